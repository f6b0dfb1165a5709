package dosh.schema.model.authed.type;

public enum Platform {

  // Android platform.
  ANDROID("ANDROID"),

  // IOS platform.
  IOS("IOS"),

  // Web platform.
  WEB("WEB"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  Platform(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  /**
   * Never throws. Any string other than the three platform raw values, null included, returns
   * $UNKNOWN.
   */
  public static Platform safeValueOf(String rawValue) {

    for (Platform e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    return $UNKNOWN;

  }
}
