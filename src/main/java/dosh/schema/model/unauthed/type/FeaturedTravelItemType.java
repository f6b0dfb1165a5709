package dosh.schema.model.unauthed.type;

/**
 * * Designates whether the featured travel item is a property or location.
 */
public enum FeaturedTravelItemType {
  /**
   * * Featured travel item is a property
   */
  PROPERTY("PROPERTY"),
  /**
   * * Featured travel item is a location
   */
  LOCATION("LOCATION"),
  /**
   * The $UNKNOWN enum token indicates that the value of the enum is unknown to the current client. This can happen if the schema received from the server was updated with additional enum values.
   */
  $UNKNOWN("$UNKNOWN")
  ;

  /**
   * Schema spelling, equal to the constant name.
   */
  private final String rawValue;

  FeaturedTravelItemType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Unknown or null input returns $UNKNOWN. Matching is exact and case-sensitive.
   */
  public static FeaturedTravelItemType safeValueOf(String rawValue) {
    for (FeaturedTravelItemType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
