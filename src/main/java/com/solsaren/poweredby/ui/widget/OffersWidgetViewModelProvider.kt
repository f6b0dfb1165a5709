/*
 * Obtains a view model of type T from a ViewModelProvider built on the given context and the
 * supplied factory. Any context that is not an activity throws.
 */
package com.solsaren.poweredby.ui.widget

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

/** Provides view models scoped to the activity behind the given context. */
class OffersWidgetViewModelProvider(val context: Context,
                                    val factory: ViewModelProvider.Factory) {


    /**
     * Reified T lets the inlined call pass T::class.java, and the same activity and factory return
     * the same instance on repeated calls.
     */
    inline fun <reified T : ViewModel> provideViewModel(): T {

        return when (context) {
            is FragmentActivity -> ViewModelProviders.of(context, factory).get(T::class.java)
            is AppCompatActivity -> ViewModelProviders.of(context, factory).get(T::class.java)
            else -> {
                // A ContextWrapper is not unwrapped here, so it lands in this branch.
                throw ClassCastException("Please ensure that the OffersWidget or ProgramEducation Context is a valid AppCompatActivity, FragmentActivity or Fragment")
            }
        }
    }
}
