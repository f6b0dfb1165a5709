package dosh.schema.model.unauthed.type;

public enum PropertyRatePriceType {
  /**
   * * Property rate will be priced on its average nightly cost
   */
  AVERAGE_NIGHTLY_COST("AVERAGE_NIGHTLY_COST"),
  AVERAGE_NIGHTLY_COST_MINUS_CASH_BACK("AVERAGE_NIGHTLY_COST_MINUS_CASH_BACK"),
  /**
   * The $UNKNOWN enum token indicates that the value of the enum is unknown to the current client. This can happen if the schema received from the server was updated with additional enum values.
   */
  $UNKNOWN("$UNKNOWN")
  ;

  /**
   * Raw schema value; equal to the constant name.
   */
  private final String rawValue;

  PropertyRatePriceType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Returns $UNKNOWN for null or any price type not listed here.
   */
  public static PropertyRatePriceType safeValueOf(String rawValue) {
    for (PropertyRatePriceType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
