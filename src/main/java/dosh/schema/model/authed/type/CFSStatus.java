/*
 * Gives the verified and unverified status values with their raw GraphQL strings. safeValueOf
 * checks each rawValue in declaration order and returns $UNKNOWN when none matches, null included.
 */
package dosh.schema.model.authed.type;

public enum CFSStatus {
  /**
   * Verified
   */
  VERIFIED("VERIFIED"),
  
  /**
   * Not yet verified
   */
  UNVERIFIED("UNVERIFIED"),
  
  /**
   * Unknown value, valid enum but is unknown
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  CFSStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static CFSStatus safeValueOf(String rawValue) {
    for (CFSStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
