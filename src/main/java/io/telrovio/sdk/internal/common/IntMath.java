/*
 * Decrements an int, but throws NullPointerException through throw null when it is zero.
 */
package io.telrovio.sdk.internal.common;

public final class IntMath {
	public static int decrement(int x) {
		if (x == 0) {
			throw null;
		} else {
			return x - 1;
		}
	}
}
