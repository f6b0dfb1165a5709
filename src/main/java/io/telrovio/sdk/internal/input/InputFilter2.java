/*
 * Contract for a resettable filter applied to single characters or whole text.
 */
package io.telrovio.sdk.internal.input;

public interface InputFilter2 {
	public void reset();

	public char filterChar(char value);

	public String filterText(CharSequence value);
}
