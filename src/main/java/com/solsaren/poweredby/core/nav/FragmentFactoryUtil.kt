package com.solsaren.poweredby.core.nav

import androidx.fragment.app.FragmentFactory

/**
 * Holds a reference to the custom fragment factory.
 */
internal class FragmentFactoryUtil {

    companion object {
        /**
         * This stays null until assigned. It is a single process-wide value, and every reader sees
         * the last assignment.
         */
        var fragmentFactory: FragmentFactory? = null
    }
}
