/*
 * Holds a single isReact flag, which is false unless set.
 */
package com.dalratix.idplus.devicerisk.androidsdk.model

data class ReactModel(var isReact: Boolean = false)
