/*
 * Modal that shows the boost education layout and tells the store it was shown. It closes through
 * the activity's back handling when the offers button is tapped. Its view model comes from the
 * factory passed to the constructor.
 */
package com.solsaren.poweredby.ui.boost

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.modals.ModalFragment

class BoostEducationFragment(private val viewModelFactory: ViewModelProvider.Factory) : ModalFragment() {

    private val boostEducationViewModel: BoostEducationViewModel by viewModels { viewModelFactory }

    override val contentLayout: Int
        get() = R.layout.dosh_boost_education

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the shown action is dispatched again whenever the
        // view is recreated.
        boostEducationViewModel.onShown()
        this.view!!.findViewById<Button>(R.id.offersButton).setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
