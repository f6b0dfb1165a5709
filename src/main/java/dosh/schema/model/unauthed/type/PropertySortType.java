package dosh.schema.model.unauthed.type;

public enum PropertySortType {
  /**
   * * Sort by highest cash back earned
   */
  MOST_CASH_BACK("MOST_CASH_BACK"),
  /**
   * * Sort by the lowest total price paid, nightly and required fees included
   */
  PRICE_LOW_TO_HIGH("PRICE_LOW_TO_HIGH"),
  /**
   * * Sort by the highest total price paid, nightly and required fees included
   */
  PRICE_HIGH_TO_LOW("PRICE_HIGH_TO_LOW"),
  /**
   * * Sort by proximity from the searched location
   */
  CLOSEST_TO_LOCATION("CLOSEST_TO_LOCATION"),
  /**
   * * Sort by percent cash back earned
   */
  PERCENT_CASH_BACK("PERCENT_CASH_BACK"),
  /**
   * * Sort based on a curated ordering.
   */
  DOSH_PICKS("DOSH_PICKS"),
  /**
   * The $UNKNOWN enum token indicates that the value of the enum is unknown to the current client. This can happen if the schema received from the server was updated with additional enum values.
   */
  $UNKNOWN("$UNKNOWN")
  ;

  /**
   * Raw schema value, identical to the constant name.
   */
  private final String rawValue;

  PropertySortType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Exact, case-sensitive match over all constants, returning $UNKNOWN for null or unlisted
   * values. valueOf would instead throw IllegalArgumentException on a sort type added to the
   * server later.
   */
  public static PropertySortType safeValueOf(String rawValue) {
    for (PropertySortType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
