/*
 * One-method hook the host implements; what opening the map triggers is up to the implementation.
 */
package com.solsaren.poweredby.ui.offers

/**
 * Hook for the host, told when the offers map opens.
 */
interface OffersViewModelUtil {
    fun offersMapOpened()
}
