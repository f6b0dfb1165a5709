package dosh.schema.model.authed.type;

/**
 * The status of the transaction
 */
public enum TransactionStatus {

  // Transaction succeeded.
  SUCCEEDED("SUCCEEDED"),

  // Transaction pending.
  PENDING("PENDING"),

  // Transaction failed.
  FAILED("FAILED"),
  // Constant for unknown enum values
  $UNKNOWN("$UNKNOWN"),
  ;

  private final String rawValue;

  TransactionStatus(String rawValue) {

    this.rawValue = rawValue;

  }

  public String rawValue() {

    return rawValue;

  }

  /**
   * A null or unmatched status returns $UNKNOWN, which is neither SUCCEEDED, PENDING nor FAILED.
   */
  public static TransactionStatus safeValueOf(String rawValue) {

    for (TransactionStatus e : values()) {

      if (e.rawValue.equals(rawValue)) {

        return e;

      }

    }

    return $UNKNOWN;

  }
}
