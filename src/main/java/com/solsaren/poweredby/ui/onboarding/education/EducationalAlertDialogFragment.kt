package com.solsaren.poweredby.ui.onboarding.education

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.solsaren.poweredby.R

@Suppress("SpellCheckingInspection")
class EducationalAlertDialogFragment : DialogFragment(), EducationalAlertFragment.EducationalAlertListener {

    companion object {
        /**
         * Argument key for the alert id; the dialog's arguments are passed to the child fragment
         * unchanged.
         */
        const val ARG_ALERT_ID = "alertId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DoshEducationalAlertDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dosh_fragment_educational_alert_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after inflation because the child is placed into a container from the inflated
        // layout. Replacing lets a fresh alert take the place of one restored after a rotation,
        // whose view model has already delivered its one-time model, instead of stacking on it.
        childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            replace(R.id.educationalAlertDialogContainer, EducationalAlertFragment::class.java, arguments)
        }.commit()
    }

    /**
     * The embedded alert reports through this listener that it is done, and the whole dialog
     * closes.
     */
    override fun onShouldDismiss() {
        dismiss()
    }
}
