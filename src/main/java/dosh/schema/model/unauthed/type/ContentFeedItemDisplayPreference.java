package dosh.schema.model.unauthed.type;

/**
 * * The display preference for a feed item.
 */
public enum ContentFeedItemDisplayPreference {
  /**
   * * Displays whether the offer is favorited by the user
   */
  FAVORITE_STATUS("FAVORITE_STATUS"),
  /**
   * * Displays the dollar amount and percentage of cashback for the offer
   */
  CASHBACK("CASHBACK"),
  /**
   * The $UNKNOWN enum token indicates that the value of the enum is unknown to the current client. This can happen if the schema received from the server was updated with additional enum values.
   */
  $UNKNOWN("$UNKNOWN")
  ;

  /**
   * Schema spelling, identical to the constant name.
   */
  private final String rawValue;

  ContentFeedItemDisplayPreference(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Falls back to $UNKNOWN for null or any unmatched string, so a value the server adds later does
   * not throw.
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
