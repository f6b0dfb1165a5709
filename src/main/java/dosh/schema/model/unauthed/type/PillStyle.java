package dosh.schema.model.unauthed.type;

public enum PillStyle {
  /**
   * * GREEN is a green style
   */
  GREEN("GREEN"),
  /**
   * * PURPLE is a purple style
   */
  PURPLE("PURPLE"),
  /**
   * * DARK_PURPLE is a dark purple style
   */
  DARK_PURPLE("DARK_PURPLE"),
  /**
   * * PINK is a pink style
   */
  PINK("PINK"),
  /**
   * The $UNKNOWN enum token indicates that the value of the enum is unknown to the current client. This can happen if the schema received from the server was updated with additional enum values.
   */
  $UNKNOWN("$UNKNOWN")
  ;

  /**
   * Schema spelling of the style, same as the name.
   */
  private final String rawValue;

  PillStyle(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Unmatched or null style strings return $UNKNOWN. The match is case-sensitive.
   */
  public static PillStyle safeValueOf(String rawValue) {
    for (PillStyle enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
