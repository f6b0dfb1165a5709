/*
 * Names the booking lists (upcoming, past, canceled) by raw GraphQL string. safeValueOf scans the
 * constants for an exact match and returns $UNKNOWN for anything else, including null or a
 * lowercase "past".
 */
package dosh.schema.model.authed.type;

public enum BookingListType {
  UPCOMING("UPCOMING"),
  
  PAST("PAST"),
  
  CANCELED("CANCELED"),
  
  /**
   * Unknown value, valid enum but is unknown
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  BookingListType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static BookingListType safeValueOf(String rawValue) {
    for (BookingListType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
