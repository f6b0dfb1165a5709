package dosh.schema.model.authed.type;

public enum ContentFeedSectionLayoutDirection {
  /**
   * The items will be laid out horizontally
   */
  HORIZONTAL("HORIZONTAL"),
  
  /**
   * The items will be laid out vertically
   */
  VERTICAL("VERTICAL"),
  
  /**
   * Unknown value, valid enum but is unknown
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ContentFeedSectionLayoutDirection(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching is exact and case-sensitive on rawValue. A string matching neither direction, or
   * null, returns $UNKNOWN instead of throwing.
   */
  public static ContentFeedSectionLayoutDirection safeValueOf(String rawValue) {
    for (ContentFeedSectionLayoutDirection enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
