package dosh.schema.model.authed.type;

/**
 * The status of a property booking.
 */
public enum PropertyBookingStatus {

  // The booking failed validation.
  FAILED_VALIDATION("FAILED_VALIDATION"),

  // Booking is pending.
  PENDING("PENDING"),

  // Availability has changed.
  AVAILABILITY_CHANGED("AVAILABILITY_CHANGED"),

  // Booking has failed.
  FAILED("FAILED"),

  // The status of the booking is unknown.
  UNDETERMINED("UNDETERMINED"),

  // Booking has been confirmed.
  CONFIRMED("CONFIRMED"),

  // Booking is able to be booked.
  BOOKABLE("BOOKABLE"),

  // The booking has been canceled.
  CANCELED("CANCELED"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  PropertyBookingStatus(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  public static PropertyBookingStatus safeValueOf(String rawValue) {

    for (PropertyBookingStatus e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    // $UNKNOWN is the fallback for unmatched or null strings. It differs from UNDETERMINED, which
    // is a status the server itself sends and is matched like any other.
    return $UNKNOWN;

  }
}
