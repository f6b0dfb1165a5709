/*
 * Pairs a list of errors with a Result holding a nullable value.
 */
package com.dalratix.idplus.devicerisk.androidsdk.behavior.model

data class BehaviorResponse(val errors:List<Any>, val success:Result<Any?>)
