package dosh.schema.model.unauthed.type;

/**
 * * The context under which to set the seen state
 */
public enum ContentFeedScreenIdType {
  /**
   * * The content feed id will be used
   */
  CONTENT_FEED_ID("CONTENT_FEED_ID"),
  /**
   * * The brand id will be used
   */
  BRAND_ID("BRAND_ID"),
  /**
   * The $UNKNOWN enum token indicates that the value of the enum is unknown to the current client. This can happen if the schema received from the server was updated with additional enum values.
   */
  $UNKNOWN("$UNKNOWN")
  ;

  /**
   * Raw schema value; matches the constant name.
   */
  private final String rawValue;

  ContentFeedScreenIdType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Case-sensitive lookup. Null or unrecognized input yields $UNKNOWN rather than an exception.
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
