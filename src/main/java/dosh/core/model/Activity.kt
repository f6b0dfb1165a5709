/*
 * Holds one page of activity items with an unread-messages flag and pagination data.
 */
package dosh.core.model

data class Activity(
    val unreadMessages: Boolean,
    val results: List<ActivityItem>,
    val pagination: Pagination
)
