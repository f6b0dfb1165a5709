/*
 * Lists a content feed item's bonus states (locked, unlocked, completed) with their raw GraphQL
 * strings. safeValueOf returns the constant whose rawValue equals the argument exactly and
 * otherwise $UNKNOWN, so a null or lowercase value never throws.
 */
package dosh.schema.model.authed.type;

public enum ContentFeedItemBonusState {
  /**
   * Bonus Locked
   */
  LOCKED("LOCKED"),
  
  /**
   * Bonus Available
   */
  UNLOCKED("UNLOCKED"),
  
  /**
   * Bonus Completed
   */
  COMPLETED("COMPLETED"),
  
  /**
   * Unknown value, valid enum but is unknown
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ContentFeedItemBonusState(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ContentFeedItemBonusState safeValueOf(String rawValue) {
    for (ContentFeedItemBonusState enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
