/*
 * Lists the theme color names the schema supports, each constant holding its raw string.
 * safeValueOf returns the constant whose raw string matches exactly and $UNKNOWN for null or any
 * unlisted name, such as "WHITE".
 */
package dosh.schema.model.authed.type;

/**
 * A list of colors supported
 */
public enum ThemeColor {

  HEADER("HEADER"),

  PRIMARY("PRIMARY"),

  INTERACTIVE("INTERACTIVE"),

  LIGHT_GRAY("LIGHT_GRAY"),

  MEDIUM_GRAY("MEDIUM_GRAY"),

  DARK_GRAY("DARK_GRAY"),

  BLACK("BLACK"),

  NAV_BAR_TITLE("NAV_BAR_TITLE"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  ThemeColor(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  public static ThemeColor safeValueOf(String rawValue) {

    for (ThemeColor e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    return $UNKNOWN;

  }
}
