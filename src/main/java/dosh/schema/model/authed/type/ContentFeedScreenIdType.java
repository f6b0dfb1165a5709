package dosh.schema.model.authed.type;

public enum ContentFeedScreenIdType {
  /**
   * Id will be treated as a ContentFeed Id
   */
  CONTENT_FEED_ID("CONTENT_FEED_ID"),
  
  /**
   * Id will be treated as a Brand Id
   */
  BRAND_ID("BRAND_ID"),
  
  /**
   * Unknown value, valid enum but is unknown
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ContentFeedScreenIdType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching is exact and case-sensitive on rawValue. Unrecognized or null input yields $UNKNOWN,
   * so callers must handle that case.
   */
  public static ContentFeedScreenIdType safeValueOf(String rawValue) {
    for (ContentFeedScreenIdType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
