/*
 * Single-method source of the InputFilter2 to use.
 */
package io.telrovio.sdk.internal.input;

public interface InputFilterProvider {
	public InputFilter2 getFilter();
}
