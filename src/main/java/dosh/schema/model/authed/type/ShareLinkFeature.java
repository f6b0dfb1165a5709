package dosh.schema.model.authed.type;

/**
 * The different link sharing options available
 */
public enum ShareLinkFeature {

  // Share brand.
  SHARE_BRAND("SHARE_BRAND"),

  // Share offer.
  SHARE_OFFER("SHARE_OFFER"),

  // Share travel.
  SHARE_TRAVEL("SHARE_TRAVEL"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  ShareLinkFeature(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  /**
   * Lookup never throws. Unknown or null feature strings return $UNKNOWN, so a result of $UNKNOWN
   * names none of the three share types.
   */
  public static ShareLinkFeature safeValueOf(String rawValue) {

    for (ShareLinkFeature e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    return $UNKNOWN;

  }
}
