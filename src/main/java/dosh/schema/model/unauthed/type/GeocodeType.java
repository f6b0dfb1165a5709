package dosh.schema.model.unauthed.type;

/**
 * * The Geocode type
 */
public enum GeocodeType {
  /**
   * * A Location representing a Country.
   */
  COUNTRY("COUNTRY"),
  /**
   * * A Location representing a City.
   */
  CITY("CITY"),
  /**
   * * A Location representing a Region. For example, a State.
   */
  REGION("REGION"),
  /**
   * * A Location representing a Neighborhood.
   */
  NEIGHBORHOOD("NEIGHBORHOOD"),
  /**
   * * A Location representing an Address.
   */
  ADDRESS("ADDRESS"),
  /**
   * * A Location representing a Postal Code.
   */
  POSTAL_CODE("POSTAL_CODE"),
  /**
   * * A Location representing an Airport.
   */
  AIRPORT("AIRPORT"),
  /**
   * * A Location representing a Hotel.
   */
  HOTEL("HOTEL"),
  /**
   * The $UNKNOWN enum token indicates that the value of the enum is unknown to the current client. This can happen if the schema received from the server was updated with additional enum values.
   */
  $UNKNOWN("$UNKNOWN")
  ;

  /**
   * Schema spelling of each geocode kind, identical to the constant name.
   */
  private final String rawValue;

  GeocodeType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans all nine constants. Raw values are distinct, so constant order does not affect the
   * result. A new constant needs its own raw value, or this method never returns it. Unmatched or
   * null input gives $UNKNOWN.
   */
  public static GeocodeType safeValueOf(String rawValue) {
    for (GeocodeType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
