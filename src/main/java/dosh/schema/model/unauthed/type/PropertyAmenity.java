package dosh.schema.model.unauthed.type;

public enum PropertyAmenity {
  /**
   * * AIRPORT_SHUTTLE details whether the property offers an airport shuttle
   */
  AIRPORT_SHUTTLE("AIRPORT_SHUTTLE"),
  /**
   * * SOCIAL_HOUR details whether the property offers social-hour amenities
   */
  SOCIAL_HOUR("SOCIAL_HOUR"),
  /**
   * * FITNESS_CENTER details whether the property contains a fitness center
   */
  FITNESS_CENTER("FITNESS_CENTER"),
  /**
   * * INTERNET_ACCESS details whether the property offers internet access
   */
  INTERNET_ACCESS("INTERNET_ACCESS"),
  /**
   * * FREE_BREAKFAST details whether the property offers a free breakfast
   */
  FREE_BREAKFAST("FREE_BREAKFAST"),
  /**
   * * PETS_ALLOWED details whether the property allows pets to stay
   */
  PETS_ALLOWED("PETS_ALLOWED"),
  /**
   * * POOL details whether the property offers a pool
   */
  POOL("POOL"),
  /**
   * * RESTAURANT details whether the property offers a restaurant
   */
  RESTAURANT("RESTAURANT"),
  /**
   * * KITCHEN details whether the property offers a kitchen
   */
  KITCHEN("KITCHEN"),
  /**
   * The $UNKNOWN enum token indicates that the value of the enum is unknown to the current client. This can happen if the schema received from the server was updated with additional enum values.
   */
  $UNKNOWN("$UNKNOWN")
  ;

  /**
   * Raw schema value of the amenity, identical to the constant name.
   */
  private final String rawValue;

  PropertyAmenity(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Case-sensitive scan of every constant, with null and unmatched input falling back to $UNKNOWN.
   * The literal string "$UNKNOWN" also maps to $UNKNOWN, so it cannot be told apart from an
   * unrecognized amenity.
   */
  public static PropertyAmenity safeValueOf(String rawValue) {
    for (PropertyAmenity enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
