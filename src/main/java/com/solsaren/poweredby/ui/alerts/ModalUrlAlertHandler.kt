/*
 * Turns a UrlAlert into deep-link navigation by passing its action to the Voyage, which defaults
 * to Voyage.instance. When there is no Voyage, handle does nothing.
 */
package com.solsaren.poweredby.ui.alerts

import com.solsaren.poweredby.core.nav.Destination
import com.solsaren.poweredby.core.nav.Voyage
import dosh.core.model.UrlAlert

internal class ModalUrlAlertHandler(
    private val voyage: Voyage? = Voyage.instance
) {
    fun handle(urlAlert: UrlAlert) {
        voyage?.setSailTo(
            Destination.DeepLink(
                urlAlert.action
            )
        )
    }
}
