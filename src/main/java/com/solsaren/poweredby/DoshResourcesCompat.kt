/*
 * Thin wrapper that loads a font resource through AndroidX ResourcesCompat and returns the
 * resulting Typeface.
 */
package com.solsaren.poweredby

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

object DoshResourcesCompat {

    fun getFont(context: Context, id: Int): Typeface? {
        return ResourcesCompat.getFont(context, id)
    }
}
