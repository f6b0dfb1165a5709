/*
 * Holds display options for the powered-by UI; every constructor value except feedTitle has a
 * default.
 */
package com.solsaren.poweredby.ui

data class PoweredByUiOptions(

    @Deprecated("Deprecated in favor of PoweredByDosh.rewardsProgramName property",
        ReplaceWith("PoweredByDosh.rewardsProgramName", "com.solsaren.poweredby.PoweredByDosh.rewardsProgramName")
    )
    val feedTitle: String,
    val logoStyle: DoshLogoStyle = DoshLogoStyle.RECTANGLE,
    val brandDetailsHeaderStyle: DoshBrandDetailsHeaderStyle = DoshBrandDetailsHeaderStyle.DIAGONAL,
    val enterAnimationId: Int? = null,
    val exitAnimationId: Int? = null
) {

    /**
     * Body properties are left out of equals, hashCode, toString and copy, so a copy resets them
     * to these defaults.
     */
    var avatarStyle: DoshLogoStyle =
        DoshLogoStyle.CIRCLE;

    var landingScreen = LandingScreen.REWARDS_FEED;

    var showPoweredByDoshMessage = true;
}
