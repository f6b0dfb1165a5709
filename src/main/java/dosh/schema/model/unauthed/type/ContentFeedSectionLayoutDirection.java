package dosh.schema.model.unauthed.type;

/**
 * * The direction in which the feed items are laid out
 */
public enum ContentFeedSectionLayoutDirection {
  /**
   * * Feed items will be aligned on the horizontal axis
   */
  HORIZONTAL("HORIZONTAL"),
  /**
   * * Feed items will be aligned on the vertical axis
   */
  VERTICAL("VERTICAL"),
  /**
   * The $UNKNOWN enum token indicates that the value of the enum is unknown to the current client. This can happen if the schema received from the server was updated with additional enum values.
   */
  $UNKNOWN("$UNKNOWN")
  ;

  /**
   * Raw value as spelled in the schema, same as the name.
   */
  private final String rawValue;

  ContentFeedSectionLayoutDirection(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Linear scan over all constants. Anything unmatched, including null, maps to $UNKNOWN instead
   * of throwing.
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
