package dosh.schema.model.authed.type;

public enum AccountType {
  /**
   * BANK ACCOUNT
   */
  BANK("BANK"),
  
  /**
   * Paypal Account
   */
  PAYPAL("PAYPAL"),
  
  /**
   * TOPUP ACCOUNT
   */
  TOPUP("TOPUP"),
  
  /**
   * VENMO account
   */
  VENMO("VENMO"),
  
  /**
   * PLAID ACCOUNT
   */
  PLAID("PLAID"),
  
  /**
   * Unknown value, valid enum but is unknown
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AccountType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching is exact and case-sensitive on rawValue. Any string with no match, null included,
   * returns $UNKNOWN instead of throwing.
   */
  public static AccountType safeValueOf(String rawValue) {
    for (AccountType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
