/*
 * Carries the new account's user id, a temporary password and an optional toast.
 */
package dosh.core.model

data class CreateAccountResponse(
    val userId: String,
    val temporaryPassword: String,
    val toast: Toast?
)
