package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

class LinkPayPalSpec {
  interface Screen {
    val name: String
  }

  interface Event {
    val name: String
  }

  interface Error {
    val name: String

    val severity: String

    val message: String
  }

  class PaypalAccountsAddAccountModal() : LinkPayPalSpec.Screen {
    override val name: String = "Paypal Accounts - Add Account Modal"
  }

  /**
   * Event that is sent on successful Paypal linking
   */
  class LinkPayPalSuccess(
    /**
     * Which location the source was in
     */
    fromLocation: FromLocation,
  ) : LinkPayPalSpec.Event {
    override val name: String = "LinkPayPalSuccess"

    val attributes: Array<Pair<String, Any?>> = arrayOf(
      Pair("fromLocation", fromLocation)
    )
  }

  /**
   * Which location the source was in
   */
  enum class FromLocation {
    /**
     * Gson writes these constants by their SerializedName values, so ACCOUNT_LIST is written as
     * "accountList". Renaming a constant keeps that value; changing the annotation changes it.
     */
    @SerializedName("accountList")
    ACCOUNT_LIST,
    @SerializedName("transferList")
    TRANSFER_LIST,
  }
}
