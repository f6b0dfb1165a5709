package dosh.schema.model.authed.type;

/**
 * The alignment options for text
 */
public enum TextAlignment {

  // The text should be aligned to the left.
  LEFT("LEFT"),

  // The text should be aligned to the right.
  RIGHT("RIGHT"),

  // The text should be aligned to the center.
  CENTER("CENTER"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  TextAlignment(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  /**
   * Case-sensitive match against the raw values. Null or any other string returns $UNKNOWN, which
   * names no alignment.
   */
  public static TextAlignment safeValueOf(String rawValue) {

    for (TextAlignment e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    return $UNKNOWN;

  }
}
