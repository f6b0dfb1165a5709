/*
 * Models an offers widget as either a populated widget or an empty placeholder, both exposing a
 * session id, with deep copying through PerformsDeepCopy.
 */
package dosh.core.model

sealed class OffersWidgetDetails: PerformsDeepCopy<OffersWidgetDetails> {

    abstract val sessionId: String?

    data class OffersWidget(
        override val sessionId: String?,
        val offerItems: List<OffersWidgetItem>?,
        val button: ActionButton?
    ) : OffersWidgetDetails() {
        override fun deepCopy(): OffersWidgetDetails {
            // Copies each item with its own deepCopy, so the new list shares no items; a null list
            // stays null.
            return copy(offerItems = offerItems?.map { item ->
                item.deepCopy()
            })
        }
    }

    data class OffersWidgetEmpty(
        override val sessionId: String?,
        val title: String?,
        val description: String?,
        val button: ActionButton?
    ) : OffersWidgetDetails() {
        override fun deepCopy(): OffersWidgetDetails {
            return copy()
        }
    }
}
