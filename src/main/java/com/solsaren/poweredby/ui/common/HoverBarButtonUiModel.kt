/*
 * Pairs the two texts of a hover bar button: the outer message and the inner one.
 */
package com.solsaren.poweredby.ui.common

data class HoverBarButtonUiModel(
    val buttonMessage: String,
    val innerButtonMessage: String
)
