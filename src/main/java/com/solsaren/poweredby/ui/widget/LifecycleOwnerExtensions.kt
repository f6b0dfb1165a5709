/*
 * Resolves a LifecycleOwner from a Context, falling back to the base context of a single
 * ContextWrapper layer.
 */
@file:JvmName("OffersWidgetViewModelProviderKt")

package com.solsaren.poweredby.ui.widget

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

fun Context.getLifecycleOwner(): LifecycleOwner = try {
    this as LifecycleOwner
} catch (e: ClassCastException) {
    (this as ContextWrapper).baseContext as LifecycleOwner
}
