package dosh.schema.model.authed.type;

public enum BookingRateType {
  /**
   * Use the recommended booking rate
   */
  RECOMMENDED("RECOMMENDED"),
  
  /**
   * Set the booking rate explicitly
   */
  EXPLICIT("EXPLICIT"),
  
  /**
   * Unknown value, valid enum but is unknown
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  BookingRateType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching is exact and case-sensitive on rawValue. A value with no match, including null,
   * returns $UNKNOWN instead of throwing.
   */
  public static BookingRateType safeValueOf(String rawValue) {
    for (BookingRateType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
