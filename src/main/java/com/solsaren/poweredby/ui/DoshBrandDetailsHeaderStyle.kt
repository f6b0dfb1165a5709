/*
 * Selects how the brand offers header lays out its logo and banner.
 */
package com.solsaren.poweredby.ui

/**
 * Header of a brand's offers screen: logo on a diagonal cut of the banner, or on a static banner.
 */
enum class DoshBrandDetailsHeaderStyle {
    DIAGONAL,
    STATIC
}
