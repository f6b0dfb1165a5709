/*
 * Light or dark colour theme of a toast.
 */
package dosh.core.model

enum class ToastTheme {
    LIGHT, DARK
}
