/*
 * Maps the raw environment strings SANDBOX and LIVE to constants. safeValueOf matches exactly, so
 * "live", null or any other value returns $UNKNOWN instead of throwing.
 */
package dosh.schema.model.authed.type;

public enum MarketplaceEnvironment {

  // Sandbox environment.
  SANDBOX("SANDBOX"),

  // Live environment.
  LIVE("LIVE"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  MarketplaceEnvironment(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  public static MarketplaceEnvironment safeValueOf(String rawValue) {

    for (MarketplaceEnvironment e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    return $UNKNOWN;

  }
}
