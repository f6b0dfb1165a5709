package dosh.schema.model.authed.type;

/**
 * The status of a property availability change
 */
public enum PropertyAvailabilityChangeStatus {

  // The payment authorization amount has changed.
  FAILED_PAYMENT_AUTH_AMOUNT_CHANGED("FAILED_PAYMENT_AUTH_AMOUNT_CHANGED"),

  // The rate is not available.
  RATE_NOT_AVAILABLE("RATE_NOT_AVAILABLE"),

  // The rate has increased for the property.
  RATE_CHANGED_HIGHER("RATE_CHANGED_HIGHER"),

  // The rate has decreased for the property.
  RATE_CHANGED_LOWER("RATE_CHANGED_LOWER"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  PropertyAvailabilityChangeStatus(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  /**
   * RATE_CHANGED_LOWER shares its raw string with RateChangeStatus, but the two are separate
   * types. Unmatched or null input returns $UNKNOWN here.
   */
  public static PropertyAvailabilityChangeStatus safeValueOf(String rawValue) {

    for (PropertyAvailabilityChangeStatus e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    return $UNKNOWN;

  }
}
