/*
 * Models activity feed entries as a sealed type of content cards and line items. A card keeps its
 * impression state in a private flag, so that updatedCardIfChanged can later return a copy marked
 * viewed.
 */
package dosh.core.model

import com.solsaren.client.model.Metadata
import dosh.core.deeplink.DeepLinkAction

sealed class ActivityItem(open val id: String) {
    data class ContentCard(
        override val id: String,
        val type: ContentCardType,
        val timestamp: Long,
        val title: String,
        val description: String,
        val imageUrl: String,
        val extras: Map<String, String>,
        val viewed: Boolean,
        val action: DeepLinkAction?,
        internal val logImpression: () -> Unit,
        val logClick: () -> Unit,
    ) : ActivityItem(id) {
        // Set once an impression is logged, so a viewed copy can be produced later
        private var viewedAfterCreated = viewed

        /**
         * Returns a copy with viewed taken from the flag only when an impression changed it, and
         * otherwise this same instance. The flag is declared in the class body, so it is outside
         * equals and copy.
         */
        fun updatedCardIfChanged(): ContentCard {
            return if (viewed != viewedAfterCreated) {
                copy(viewed = viewedAfterCreated)
            } else {
                this
            }
        }

        /**
         * Runs the logging callback first and then sets the flag. The viewed property itself stays
         * the same.
         */
        fun onImpression() {
            logImpression.invoke()
            viewedAfterCreated = true
        }
    }

    data class LineItem(override val id: String, val metadata: Metadata?) : ActivityItem(id)
}
