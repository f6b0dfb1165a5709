package dosh.schema.model.authed.type;

/**
 * Determines how a user's selections get handled in an option
 */
public enum OptionsSelectionsMode {

  // The user can only select one of the options
  SINGLE("SINGLE"),

  // The user can select multiple options
  MULTIPLE("MULTIPLE"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  OptionsSelectionsMode(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  /**
   * Looks up by raw value, not by name(). Unmatched or null input gives $UNKNOWN, which means
   * neither single nor multiple selection.
   */
  public static OptionsSelectionsMode safeValueOf(String rawValue) {

    for (OptionsSelectionsMode e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    return $UNKNOWN;

  }
}
