package dosh.schema.model.authed.type;

public enum GeoSearchContext {

  // Results related to travel context, i.e. hotels.
  TRAVEL("TRAVEL"),

  // Results related to offer context, i.e. local offers.
  OFFERS("OFFERS"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  GeoSearchContext(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  public static GeoSearchContext safeValueOf(String rawValue) {

    // A null rawValue matches nothing because equals(null) is false, so it falls through to
    // $UNKNOWN.
    for (GeoSearchContext e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    return $UNKNOWN;

  }
}
