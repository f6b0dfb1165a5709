/*
 * A functional interface, so a lambda can serve as the callback that shows a ModalFragment.
 */
package com.solsaren.poweredby.ui.alerts

import com.solsaren.poweredby.ui.common.modals.ModalFragment

fun interface DoshModalFragmentLauncher {
    fun show(modal: ModalFragment)
}
