package dosh.schema.model.unauthed.type;

/**
 * * The selections mode that determines whether combobox-style ContentFeedItemOptions pick list can have multiple selections.
 */
public enum OptionsSelectionsMode {
  /**
   * * Combobox-style ContentFeedItemOptions is single-select
   */
  SINGLE("SINGLE"),
  /**
   * * Combobox-style ContentFeedItemOptions is multi-select
   */
  MULTIPLE("MULTIPLE"),
  /**
   * The $UNKNOWN enum token indicates that the value of the enum is unknown to the current client. This can happen if the schema received from the server was updated with additional enum values.
   */
  $UNKNOWN("$UNKNOWN")
  ;

  /**
   * Raw schema value; matches the constant name.
   */
  private final String rawValue;

  OptionsSelectionsMode(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Exact match only. Null and values unknown to this client map to $UNKNOWN rather than throwing.
   */
  public static OptionsSelectionsMode safeValueOf(String rawValue) {
    for (OptionsSelectionsMode enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
