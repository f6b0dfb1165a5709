/*
 * Holds at most one spinner dialog per instance: show returns early while one is held, and hide
 * dismisses it and forgets it, so the loading state can toggle repeatedly.
 */
package com.solsaren.poweredby.ui.common.dialogs

import androidx.fragment.app.FragmentActivity

class LoadingDialogUtil {

    private var loadingDialog: FullScreenSpinnerDialog? = null

    fun updateLoading(loading: Boolean, activity: FragmentActivity, tag: String) {
        if (loading) {
            show(activity, tag)
        } else {
            hide()
        }
    }

    fun show(activity: FragmentActivity, tag: String) {
        if (loadingDialog != null) {
            return
        }
        loadingDialog = FullScreenSpinnerDialog.show(activity, tag)
    }

    fun hide() {
        // Dismissing with state loss allowed lets hiding go ahead even after the activity has
        // saved its state.
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }

    companion object {
        val TAG = "LoadingDialogUtil"
    }
}
