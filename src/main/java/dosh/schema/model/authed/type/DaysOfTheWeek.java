/*
 * Maps the schema's weekday strings to constants; rawValue() gives the string back, and
 * safeValueOf turns a string into its constant.
 */
package dosh.schema.model.authed.type;

/**
 * The days of the week
 */
public enum DaysOfTheWeek {

  SUNDAY("SUNDAY"),

  MONDAY("MONDAY"),

  TUESDAY("TUESDAY"),

  WEDNESDAY("WEDNESDAY"),

  THURSDAY("THURSDAY"),

  FRIDAY("FRIDAY"),

  SATURDAY("SATURDAY"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  DaysOfTheWeek(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  public static DaysOfTheWeek safeValueOf(String rawValue) {

    for (DaysOfTheWeek e : values()) {

      // equals is case-sensitive and false for null, so safeValueOf("MONDAY") gives MONDAY, while
      // "monday" or null falls through to $UNKNOWN.
      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    return $UNKNOWN;

  }
}
