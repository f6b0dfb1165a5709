/*
 * Lazily creates one shared instance and exposes it to Java callers as a static getInstance; the
 * public constructor still allows other instances.
 */
package com.solsaren.poweredby.ui

import android.text.method.LinkMovementMethod

/**
 * Movement method that makes the links of a text view clickable (one shared instance).
 */
class DoshLinkMovementMethod : LinkMovementMethod() {

    companion object {
        private val sharedInstance by lazy { DoshLinkMovementMethod() }

        @JvmStatic
        fun getInstance(): DoshLinkMovementMethod = sharedInstance
    }
}
