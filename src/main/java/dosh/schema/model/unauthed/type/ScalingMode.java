package dosh.schema.model.unauthed.type;

/**
 * Scaling mode used by an image
 */
public enum ScalingMode {
  /**
   * * FIT the image to fulfill a given width and height window, the image is not cropped but might have margins (letterbox/pillarbox).
   */
  FIT("FIT"),
  /**
   * * FILL the image to fulfill a given width and height window, the image is cropped if needed to match the aspect ratio.
   */
  FILL("FILL"),
  /**
   * The $UNKNOWN enum token indicates that the value of the enum is unknown to the current client. This can happen if the schema received from the server was updated with additional enum values.
   */
  $UNKNOWN("$UNKNOWN")
  ;

  /**
   * Raw schema value of the mode; same as the name.
   */
  private final String rawValue;

  ScalingMode(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Unknown or null input maps to $UNKNOWN, so a mode added to the schema later does not throw.
   */
  public static ScalingMode safeValueOf(String rawValue) {
    for (ScalingMode enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
