package com.solsaren.poweredby.core.nav

/**
 * Marker interface for fragments that require an add transaction when navigated to.
 */
internal interface RequiresAddTransaction
