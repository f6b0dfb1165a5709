package dosh.schema.model.authed.type;

/**
 * The different pill styles
 */
public enum PillStyle {

  // Green style.
  GREEN("GREEN"),

  // Purple style.
  PURPLE("PURPLE"),

  // Dark purple style.
  DARK_PURPLE("DARK_PURPLE"),

  // Pink style.
  PINK("PINK"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  PillStyle(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  /**
   * Case-sensitive lookup. "green" or null yields $UNKNOWN, as does the literal string "$UNKNOWN".
   */
  public static PillStyle safeValueOf(String rawValue) {

    for (PillStyle e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    return $UNKNOWN;

  }
}
