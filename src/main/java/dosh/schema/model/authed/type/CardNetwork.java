/*
 * Maps card network strings to constants. safeValueOf turns the literal "UNKNOWN" into UNKNOWN,
 * while any string with no exact match, such as lowercase "unknown" or null, becomes the separate
 * $UNKNOWN.
 */
package dosh.schema.model.authed.type;

public enum CardNetwork {
  VISA("VISA"),
  
  MASTERCARD("MASTERCARD"),
  
  AMEX("AMEX"),
  
  UNKNOWN("UNKNOWN"),
  
  /**
   * Unknown value, valid enum but is unknown
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  CardNetwork(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static CardNetwork safeValueOf(String rawValue) {
    for (CardNetwork enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
