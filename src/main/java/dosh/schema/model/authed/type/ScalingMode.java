package dosh.schema.model.authed.type;

/**
 * The styles for a image to be scaled
 */
public enum ScalingMode {

  // The image should fit to the width of the container.
  FIT("FIT"),

  // The image should scale to the width and height of the container.
  FILL("FILL"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  ScalingMode(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  /**
   * A null, unlisted or differently cased string yields $UNKNOWN, so the result names neither FIT
   * nor FILL.
   */
  public static ScalingMode safeValueOf(String rawValue) {

    for (ScalingMode e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    return $UNKNOWN;

  }
}
