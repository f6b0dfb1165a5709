/*
 * Turns the server's raw strings for a featured travel item into constants. safeValueOf compares
 * case-sensitively, so "PROPERTY" maps to PROPERTY, while "property", null or any other value
 * yields $UNKNOWN.
 */
package dosh.schema.model.authed.type;

/**
 * The get item type
 */
public enum FeaturedTravelItemType {

  // Property.
  PROPERTY("PROPERTY"),

  // Location.
  LOCATION("LOCATION"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  FeaturedTravelItemType(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  public static FeaturedTravelItemType safeValueOf(String rawValue) {

    for (FeaturedTravelItemType e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    return $UNKNOWN;

  }
}
