package dosh.core.authentication

/**
 * The credentials of a signed-in session, as each sign-in kind defines them.
 */
interface SessionCredentials
