package dosh.schema.model.authed.type;

/**
 * The types for the geocode location
 */
public enum GeocodeType {

  // Country.
  COUNTRY("COUNTRY"),

  // City.
  CITY("CITY"),

  // State or region.
  REGION("REGION"),

  // Neighborhood.
  NEIGHBORHOOD("NEIGHBORHOOD"),

  // Street address.
  ADDRESS("ADDRESS"),

  // Postal Code.
  POSTAL_CODE("POSTAL_CODE"),

  // Airport.
  AIRPORT("AIRPORT"),

  // Hotel.
  HOTEL("HOTEL"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  GeocodeType(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  /**
   * Lookup never throws. Null, a differently cased name, or a string this enum lacks all map to
   * $UNKNOWN.
   */
  public static GeocodeType safeValueOf(String rawValue) {

    for (GeocodeType e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    return $UNKNOWN;

  }
}
