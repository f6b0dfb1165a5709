package dosh.schema.model.unauthed.type;

/**
 * Each constant's raw value equals its name; safeValueOf matches on that raw string.
 */
public enum ThemeColor {
  HEADER("HEADER"),
  PRIMARY("PRIMARY"),
  INTERACTIVE("INTERACTIVE"),
  /**
   * Color that is very light gray.
   */
  LIGHT_GRAY("LIGHT_GRAY"),
  /**
   * Color that is a medium gray.
   */
  MEDIUM_GRAY("MEDIUM_GRAY"),
  /**
   * Color that is a dark gray.
   */
  DARK_GRAY("DARK_GRAY"),
  /**
   * Color that is black.
   */
  BLACK("BLACK"),
  NAV_BAR_TITLE("NAV_BAR_TITLE"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");
  
  private final String rawValue;
  
  ThemeColor(String rawValue) {
    this.rawValue = rawValue;
  }
  
  public String rawValue() {
    return this.rawValue;
  }
  
  /**
   * Returns $UNKNOWN for any unrecognized or null value instead of throwing, since equals(null) is
   * always false.
   */
  public static ThemeColor safeValueOf(String rawValue) {
    for (ThemeColor enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
