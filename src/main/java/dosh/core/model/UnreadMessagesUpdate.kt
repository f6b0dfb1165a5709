package dosh.core.model

/**
 * Carries a single flag saying whether any unread messages exist.
 */
data class UnreadMessagesUpdate(val unreadMessages: Boolean)
