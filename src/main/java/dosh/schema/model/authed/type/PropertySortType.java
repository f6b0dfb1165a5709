package dosh.schema.model.authed.type;

/**
 * Specify a sort ordering for properties
 */
public enum PropertySortType {

  // The properties with the most cash back at the top.
  MOST_CASH_BACK("MOST_CASH_BACK"),

  // Low to high price.
  PRICE_LOW_TO_HIGH("PRICE_LOW_TO_HIGH"),

  // High to low price.
  PRICE_HIGH_TO_LOW("PRICE_HIGH_TO_LOW"),

  // Close to location in the search.
  CLOSEST_TO_LOCATION("CLOSEST_TO_LOCATION"),

  // Highest percent cash back.
  PERCENT_CASH_BACK("PERCENT_CASH_BACK"),

  // Dosh picks.
  DOSH_PICKS("DOSH_PICKS"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  PropertySortType(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  /**
   * Only the raw string is compared, so renaming a constant leaves the wire value unchanged.
   * Unmatched or null input returns $UNKNOWN, which stands for no specific ordering.
   */
  public static PropertySortType safeValueOf(String rawValue) {

    for (PropertySortType e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    return $UNKNOWN;

  }
}
