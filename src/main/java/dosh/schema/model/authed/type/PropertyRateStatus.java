package dosh.schema.model.authed.type;

/**
 * The status of a provider rate
 */
public enum PropertyRateStatus {

  // Rate is pending.
  PENDING("PENDING"),

  // There is no availability.
  NO_AVAILABILITY("NO_AVAILABILITY"),

  // Rate request has failed.
  FAILED("FAILED"),

  // Rate request has been completed.
  COMPLETED("COMPLETED"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  PropertyRateStatus(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  public static PropertyRateStatus safeValueOf(String rawValue) {

    for (PropertyRateStatus e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    // Reached for null or unlisted strings. It stays distinct from FAILED, which only comes from
    // an exact "FAILED" match.
    return $UNKNOWN;

  }
}
