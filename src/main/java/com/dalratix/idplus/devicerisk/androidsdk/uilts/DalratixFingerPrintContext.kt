/*
 * Names the screen or flow a fingerprint is collected for. Each fixed subclass carries a fixed
 * lowercase label, while Other gets its label from a caller-supplied string passed through
 * DalratixSigmaDevice.
 */
package com.dalratix.idplus.devicerisk.androidsdk.uilts

import com.dalratix.idplus.devicerisk.androidsdk.sensors.DalratixSigmaDevice

/**
 * value is a var, so a context's label can be reassigned after it is constructed.
 */
sealed class DalratixFingerPrintContext private constructor(var value: String) {
    class Home : DalratixFingerPrintContext("homepage")
    class SignUp : DalratixFingerPrintContext("signup")
    class Login : DalratixFingerPrintContext("login")
    class Password : DalratixFingerPrintContext("password")
    class CheckOut : DalratixFingerPrintContext("checkout")
    class Profile : DalratixFingerPrintContext("profile")
    class Transaction : DalratixFingerPrintContext("transaction")
    /**
     * Builds a new DalratixSigmaDevice for every Other instance.
     */
    class Other(otherValue: String) : DalratixFingerPrintContext(DalratixSigmaDevice().getOtherString(otherValue))
}
