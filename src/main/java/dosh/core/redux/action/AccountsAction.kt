/*
 * Account actions extending BaseDoshAction directly, here carrying a failed image URL.
 */
package dosh.core.redux.action

internal sealed class AccountsAction : BaseDoshAction() {
    data class ImageLoadErrorAction(val url: String) : AccountsAction()
}
