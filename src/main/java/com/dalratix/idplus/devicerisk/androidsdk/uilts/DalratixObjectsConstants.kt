/*
 * Holds the text forms of true and false as compile-time constants.
 */
package com.dalratix.idplus.devicerisk.androidsdk.uilts

object DalratixObjectsConstants {

    const val DALRATIX_TRUE = "true"
    const val DALRATIX_FALSE = "false"
}
