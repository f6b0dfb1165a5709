package dosh.schema.model.authed.type;

/**
 * The price type for a provider rate
 */
public enum PropertyRatePriceType {

  // The price is the average nightly cost.
  AVERAGE_NIGHTLY_COST("AVERAGE_NIGHTLY_COST"),

  // The price is the average nightly cost minus the cash back.
  AVERAGE_NIGHTLY_COST_MINUS_CASH_BACK("AVERAGE_NIGHTLY_COST_MINUS_CASH_BACK"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  PropertyRatePriceType(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  /**
   * Returns $UNKNOWN for null or any unlisted string. In that case it is not known whether the
   * cash back has been subtracted from the price.
   */
  public static PropertyRatePriceType safeValueOf(String rawValue) {

    for (PropertyRatePriceType e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    return $UNKNOWN;

  }
}
