package dosh.schema.model.unauthed.type;

public enum MarketplaceEnvironment {
  /**
   * * SANDBOX is the testing environment
   */
  SANDBOX("SANDBOX"),
  /**
   * * LIVE is the live environment
   */
  LIVE("LIVE"),
  /**
   * The $UNKNOWN enum token indicates that the value of the enum is unknown to the current client. This can happen if the schema received from the server was updated with additional enum values.
   */
  $UNKNOWN("$UNKNOWN")
  ;

  /**
   * Raw schema value, equal to the name.
   */
  private final String rawValue;

  MarketplaceEnvironment(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Returns $UNKNOWN for null or any unlisted environment string.
   */
  public static MarketplaceEnvironment safeValueOf(String rawValue) {
    for (MarketplaceEnvironment enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
