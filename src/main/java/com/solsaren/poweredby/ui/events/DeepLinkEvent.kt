/*
 * Wraps a UrlAction so it can travel as a single event object.
 */
package com.solsaren.poweredby.ui.events

import dosh.core.model.UrlAction

data class DeepLinkEvent(val action: UrlAction)
