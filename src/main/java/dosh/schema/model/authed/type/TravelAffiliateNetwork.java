package dosh.schema.model.authed.type;

/**
 * Known travel affiliate networks. Missing networks will show up as $UNKNOWN
 */
public enum TravelAffiliateNetwork {
  BUTTON("BUTTON"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  TravelAffiliateNetwork(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Any value with no matching constant, including null, falls back to $UNKNOWN, so an unlisted
   * network still parses.
   */
  public static TravelAffiliateNetwork safeValueOf(String rawValue) {
    for (TravelAffiliateNetwork enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
