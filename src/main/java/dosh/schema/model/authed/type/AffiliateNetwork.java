/*
 * Lists the affiliate networks with their raw GraphQL strings. safeValueOf matches the exact,
 * case-sensitive string, so "button" or null yields $UNKNOWN.
 */
package dosh.schema.model.authed.type;

public enum AffiliateNetwork {
  /**
   * Button
   */
  BUTTON("BUTTON"),
  
  /**
   * Unknown value, valid enum but is unknown
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AffiliateNetwork(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static AffiliateNetwork safeValueOf(String rawValue) {
    for (AffiliateNetwork enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
