/*
 * Lists the transaction kinds, each carrying a raw string equal to its constant name, and maps
 * incoming strings back to constants.
 */
package dosh.schema.model.authed.type;

/**
 * Used to denote what type of transaction this is.
 */
public enum TransactionType {
  CLO("CLO"),
  CARDLINK_BONUS("CARDLINK_BONUS"),
  MULTIPLIER("MULTIPLIER"),
  TRAVEL("TRAVEL"),
  REFERRAL_BONUS("REFERRAL_BONUS"),
  GENERIC("GENERIC"),
  OFFLINE("OFFLINE"),
  BENEVITY("BENEVITY"),
  PAYPAL("PAYPAL"),
  VENMO("VENMO"),
  ACH("ACH"),
  FEE("FEE"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  TransactionType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching uses exact, case-sensitive equality, so "fee" and null both fall through to $UNKNOWN
   * instead of throwing as Enum.valueOf would.
   */
  public static TransactionType safeValueOf(String rawValue) {
    for (TransactionType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
