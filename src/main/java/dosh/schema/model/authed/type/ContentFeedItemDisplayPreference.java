package dosh.schema.model.authed.type;

public enum ContentFeedItemDisplayPreference {
  /**
   * content feed item should prioritize showing the favorite status
   */
  FAVORITE_STATUS("FAVORITE_STATUS"),
  
  /**
   * content feed item should prioritize showing the cashback
   */
  CASHBACK("CASHBACK"),
  
  /**
   * Unknown value, valid enum but is unknown
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ContentFeedItemDisplayPreference(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching is exact and case-sensitive on rawValue. Any value not listed, including null, falls
   * back to $UNKNOWN instead of raising an exception.
   */
  public static ContentFeedItemDisplayPreference safeValueOf(String rawValue) {
    for (ContentFeedItemDisplayPreference enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
