package dosh.core.exceptions

/**
 * A failed slide-to-reveal activation; [cause] is the failure of the request.
 */
class ActivateSlideToRevealException(cause: Throwable) : Exception(cause)
