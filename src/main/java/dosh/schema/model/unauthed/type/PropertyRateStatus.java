package dosh.schema.model.unauthed.type;

/**
 * * The status type for a rate summary.
 */
public enum PropertyRateStatus {
  /**
   * * A Rate summary request has been submitted
   */
  PENDING("PENDING"),
  /**
   * * A Rate summary was attempted, but there was no availability
   */
  NO_AVAILABILITY("NO_AVAILABILITY"),
  /**
   * * A Rate summary could not be successfully generated.
   */
  FAILED("FAILED"),
  /**
   * * A Rate summary is successfully generated and available for consumption.
   */
  COMPLETED("COMPLETED"),
  /**
   * The $UNKNOWN enum token indicates that the value of the enum is unknown to the current client. This can happen if the schema received from the server was updated with additional enum values.
   */
  $UNKNOWN("$UNKNOWN")
  ;

  /**
   * Schema spelling of the status, same as the constant name.
   */
  private final String rawValue;

  PropertyRateStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Null or unmatched strings give $UNKNOWN. Note that COMPLETED is matched by exact,
   * case-sensitive text only.
   */
  public static PropertyRateStatus safeValueOf(String rawValue) {
    for (PropertyRateStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
