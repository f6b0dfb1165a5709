/*
 * Chooses the mask shape applied when drawing logos and avatars.
 */
package com.solsaren.poweredby.ui

/**
 * Shape of the mask around brand logos and avatars.
 */
enum class DoshLogoStyle {
    CIRCLE,
    RECTANGLE
}
