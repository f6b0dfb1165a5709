package dosh.schema.model.unauthed.type;

/**
 * * The search context in which geo search is performed.
 */
public enum GeoSearchContext {
  /**
   * * Travel context
   */
  TRAVEL("TRAVEL"),
  /**
   * * Offers context
   */
  OFFERS("OFFERS"),
  /**
   * The $UNKNOWN enum token indicates that the value of the enum is unknown to the current client. This can happen if the schema received from the server was updated with additional enum values.
   */
  $UNKNOWN("$UNKNOWN")
  ;

  /**
   * Raw value in the schema; same as the constant name.
   */
  private final String rawValue;

  GeoSearchContext(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Null or unmatched strings give $UNKNOWN instead of an exception.
   */
  public static GeoSearchContext safeValueOf(String rawValue) {
    for (GeoSearchContext enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
