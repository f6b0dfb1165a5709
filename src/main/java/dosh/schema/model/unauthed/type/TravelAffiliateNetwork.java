package dosh.schema.model.unauthed.type;

/**
 * Travel Affiliate network providers
 */
public enum TravelAffiliateNetwork {
  /**
   * Travel Affiliate Network: Button
   */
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
    return this.rawValue;
  }
  
  /**
   * Unrecognized or null raw values map to $UNKNOWN, so newer server values do not throw.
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
