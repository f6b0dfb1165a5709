/*
 * Identifies which check a checklist row reports on.
 */
package com.solsaren.poweredby.ui

/**
 * What an integration-checklist row checks: the host theme or the session token (JWT).
 */
enum class CheckType {
    THEME,
    JWT
}
