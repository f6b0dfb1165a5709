/*
 * Names the backend target; each case carries the path segment that the URL factories put into
 * their templates.
 */
package dosh.core

sealed class Environment(val path: String) {
    object Local : Environment("")
    object Dev : Environment("dev")
    class DevAlias(alias: String) : Environment(alias.toString())
    object Prod : Environment("prod")
    class ProdAlias(val alias: String) : Environment(alias)
    data class Custom(val url: String) : Environment("")
}
