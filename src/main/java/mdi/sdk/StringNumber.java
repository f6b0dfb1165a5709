/*
 * Holds a numeric string as a Number, parsing the text again on each conversion while equality,
 * hashing and toString use the raw text. When serialized, writeReplace substitutes a BigDecimal
 * built from the same text.
 */
package mdi.sdk;

import java.io.ObjectStreamException;
import java.math.BigDecimal;

public final class StringNumber extends Number {
  public final String value;

  public StringNumber(String value) {
    this.value = value;
  }

  private Object writeReplace() throws ObjectStreamException {
    // Invalid text makes the BigDecimal constructor throw NumberFormatException during
    // serialization.
    return new BigDecimal(value);
  }

  @Override
  public double doubleValue() {
    return Double.parseDouble(value);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof StringNumber) {
      StringNumber that = (StringNumber) obj;
      // Compares text exactly, so "1" and "1.0" are unequal even though they hold the same number.
      return this.value == that.value
          || this.value.equals(that.value);
    }
    return false;
  }

  @Override
  public float floatValue() {
    return Float.parseFloat(value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public int intValue() {
    try {
      return Integer.parseInt(value);
    } catch (final NumberFormatException nfe0) {
      try {
        // Text too big for int but valid as long keeps only the low 32 bits, for example
        // "4294967297" gives 1.
        return (int) Long.parseLong(value);
      } catch (final NumberFormatException nfe1) {
      }
    }
    // Reached for decimal or exponent text; for example "2.5" gives 2 because BigDecimal.intValue
    // drops the fraction.
    return new BigDecimal(value).intValue();
  }

  @Override
  public long longValue() {
    try {
      return Long.parseLong(value);
    } catch (final NumberFormatException e) {
      // Handles text Long.parseLong rejects, for example "1e3" gives 1000 and "7.9" gives 7.
      return new BigDecimal(value).longValue();
    }
  }

  @Override
  public String toString() {
    return value;
  }
}
