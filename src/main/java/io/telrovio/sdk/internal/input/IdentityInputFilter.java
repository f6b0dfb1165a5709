/*
 * Pass-through InputFilter2: characters come back unchanged, text is turned into a String with
 * toString with null kept as null, and reset does nothing.
 */
package io.telrovio.sdk.internal.input;

public final class IdentityInputFilter implements InputFilter2 {
	@Override
	public char filterChar(char value) {
		return value;
	}

	@Override
	public String filterText(CharSequence value) {
		return value != null ? value.toString() : null;
	}

	@Override
	public void reset() {}
}
