package dosh.schema.model.authed.type;

/**
 * The changes to a rate when changes have been returned
 */
public enum RateChangeStatus {

  // The rate has decreased for the property.
  RATE_CHANGED_LOWER("RATE_CHANGED_LOWER"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  RateChangeStatus(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  /**
   * Only one real value exists, so every string except "RATE_CHANGED_LOWER", null included,
   * becomes $UNKNOWN.
   */
  public static RateChangeStatus safeValueOf(String rawValue) {

    for (RateChangeStatus e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    return $UNKNOWN;

  }
}
