/*
 * Three loading states: none, dots alone, or dots with a message.
 */
package com.solsaren.poweredby.ui.feed

enum class LoadingMode {
    NOT_LOADING,
    LOADING_DOTS,
    LOADING_DOTS_MESSAGE
}
