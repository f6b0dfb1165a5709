/*
 * One checklist row: its message text, current status and check type.
 */
package com.solsaren.poweredby.ui

data class Check(
    val message: String,
    val status: CheckStatus,
    val type: CheckType
)
