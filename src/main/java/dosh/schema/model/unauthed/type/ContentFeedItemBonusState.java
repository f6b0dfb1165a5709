package dosh.schema.model.unauthed.type;

/**
 * * The state of the offer reward bonus presented to the user at the time the feed item was constructed
 */
public enum ContentFeedItemBonusState {
  /**
   * * Offer reward bonus is locked
   */
  LOCKED("LOCKED"),
  /**
   * * Offer reward bonus is unlocked
   */
  UNLOCKED("UNLOCKED"),
  /**
   * * Offer reward bonus is complete
   */
  COMPLETED("COMPLETED"),
  /**
   * The $UNKNOWN enum token indicates that the value of the enum is unknown to the current client. This can happen if the schema received from the server was updated with additional enum values.
   */
  $UNKNOWN("$UNKNOWN")
  ;

  /**
   * Spelling of the value in the schema; equal to the constant name.
   */
  private final String rawValue;

  ContentFeedItemBonusState(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Exact, case-sensitive match. Unmatched values, later server additions and null all give
   * $UNKNOWN, where valueOf would throw.
   */
  public static ContentFeedItemBonusState safeValueOf(String rawValue) {
    for (ContentFeedItemBonusState enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
