/*
 * Marker type for UI state models; it declares no members.
 */
package com.solsaren.poweredby.ui.cardlinking

interface UIModel
