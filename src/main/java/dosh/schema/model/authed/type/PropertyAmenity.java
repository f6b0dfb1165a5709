package dosh.schema.model.authed.type;

/**
 * Represents an amenity enum.
 */
public enum PropertyAmenity {

  // Airport shuttle.
  AIRPORT_SHUTTLE("AIRPORT_SHUTTLE"),

  // Social hour.
  SOCIAL_HOUR("SOCIAL_HOUR"),

  // Fitness center.
  FITNESS_CENTER("FITNESS_CENTER"),

  // Internet access.
  INTERNET_ACCESS("INTERNET_ACCESS"),

  // Free breakfast.
  FREE_BREAKFAST("FREE_BREAKFAST"),

  // Pets are allowed.
  PETS_ALLOWED("PETS_ALLOWED"),

  // A pool is available.
  POOL("POOL"),

  // A restaurant is available.
  RESTAURANT("RESTAURANT"),

  // A kitchen is available.
  KITCHEN("KITCHEN"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  PropertyAmenity(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  /**
   * Scans all constants in declaration order and returns the first exact match. An amenity string
   * missing here becomes $UNKNOWN, so amenity lists can contain repeated $UNKNOWN entries.
   */
  public static PropertyAmenity safeValueOf(String rawValue) {

    for (PropertyAmenity e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    return $UNKNOWN;

  }
}
