/*
 * Picks whether the rewards activity starts on the feed or the account summary.
 */
package com.solsaren.poweredby.ui

/**
 * The screen the rewards activity opens on.
 */
enum class LandingScreen {
    REWARDS_FEED,
    ACCOUNT_SUMMARY
}
