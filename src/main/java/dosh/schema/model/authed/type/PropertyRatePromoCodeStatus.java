package dosh.schema.model.authed.type;

/**
 * The status of a property rate promo code
 */
public enum PropertyRatePromoCodeStatus {

  // The promo code is applied.
  APPLIED("APPLIED"),

  // The promo code was overridden.
  OVERRIDDEN("OVERRIDDEN"),

  // The promo code was rejected.
  REJECTED("REJECTED"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  PropertyRatePromoCodeStatus(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  /**
   * Exact, case-sensitive match on the raw value. Anything else, null included, maps to $UNKNOWN
   * rather than to REJECTED.
   */
  public static PropertyRatePromoCodeStatus safeValueOf(String rawValue) {

    for (PropertyRatePromoCodeStatus e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    return $UNKNOWN;

  }
}
