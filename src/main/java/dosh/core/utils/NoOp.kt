package dosh.core.utils

/**
 * Does nothing; marks a branch or body that is meant to be empty.
 */
fun noOp() = Unit
