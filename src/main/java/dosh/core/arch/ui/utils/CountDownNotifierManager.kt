/*
 * Tracks count-down notifiers grouped by level and id, and builds them for amplified cash-back
 * offers. The companion picks a builder from the details' variant and resolved state, and each
 * notifier carries a feed action: activate or remove an offer. initCashBackModifiers builds and
 * starts notifiers only for details whose state is still UNDEFINED. A returned list can be handed
 * to registerNotifiers, and the clean methods later dispose and drop it. Every method that touches
 * the map holds the instance lock.
 */
package dosh.core.arch.ui.utils

import dosh.core.deeplink.DeepLinkAction
import dosh.core.extensions.timeToEnd
import dosh.core.extensions.timeToStart
import dosh.core.model.AmplifiedState
import dosh.core.model.CashBackAmplifiedDetails
import dosh.core.model.Section
import dosh.core.redux.DoshAction
import dosh.core.redux.action.FeedAction
import java.util.concurrent.TimeUnit

@Deprecated("Instead use Fee")
open class CountDownNotifierManager {

    /**
     * The outer key is the level and the inner key is the id; each id keeps the list registered
     * for it first.
     */
    private val notifierMap = HashMap<String, HashMap<String, List<CountDownNotifier>>>()

    @Synchronized
    open fun registerNotifiers(level: String, id: String, notifiers: List<CountDownNotifier>?) {

        // A null list is ignored and creates no level entry.
        notifiers?.let {
            if (!notifierMap.containsKey(level)) {
                notifierMap[level] = HashMap()
            }

            notifierMap[level]?.let {
                // The first list registered for an id wins. A later list for the same id is
                // not stored and is disposed here.
                if (!it.containsKey(id)) {
                    it[id] = notifiers
                } else if (it[id] !== notifiers) {
                    // The identity check above means registering the same list instance twice
                    // leaves it running, so notifiers still held in the map are not disposed.
                    for (notifier in notifiers) {
                        notifier.dispose()
                    }
                }
            }
        }
    }

    open fun cleanAllNotifiers() {
            synchronized(this) {
                // Only level keys are read here; cleanNotifiersByLevel takes the same lock again,
                // which JVM monitors allow, and it clears only inner maps, so the outer map is not
                // changed while this loop iterates.
                for ((key) in notifierMap) {
                    cleanNotifiersByLevel(key)
                }

                // Outer entries are dropped only after every level's notifiers have been disposed.
                notifierMap.clear()
            }
    }

    open fun cleanNotifiersByLevel(level: String) {
        synchronized(this) {
            notifierMap[level]?.let { it ->
                for ((_, value) in it) {
                    for (notifier in value) {
                        notifier.dispose()
                    }
                }
            }
            // The level key stays with an empty inner map, so a later registration for that level
            // reuses it.
            notifierMap[level]?.clear()
        }
    }

    open fun initCashBackModifiers(
        amplified: CashBackAmplifiedDetails,
        section: Section,
        itemId: String,
        feedNavigationAction: DeepLinkAction.FeedNavigation,
        listener: ((DoshAction) -> Unit)?
    ): List<CountDownNotifier>? {

        // Any state other than UNDEFINED returns null without creating or starting anything; the
        // builders call determinateState before they read the state.
        if (amplified.state == AmplifiedState.UNDEFINED) {
            //create notifiers
            val notifiers = createNotifiers(
                amplified,
                section,
                itemId,
                feedNavigationAction,
                CountDownNotifier.NotifierType.ListenerNotifierType(listener)
            )

            //start notifiers
            notifiers?.let { it ->
                for (notifier in it) {
                    // If this list is later passed to registerNotifiers for an id that already has
                    // a list, these started notifiers are disposed there.
                    notifier.start()
                }
            }


            // This is null when the variant or the resolved state yields no notifiers.
            return notifiers
        }

        return null
    }

    companion object {
        /**
         * The builder is chosen by the variant of the details, and the plain CashBackAmplified
         * variant gets null. itemId and notifierType default to null.
         */
        fun createNotifiers(amplified: CashBackAmplifiedDetails,
                            section: Section,
                            itemId: String? = null,
                            feedNavigationAction: DeepLinkAction.FeedNavigation,
                            notifierType: CountDownNotifier.NotifierType? = null): List<CountDownNotifier>? {
            return when (amplified) {
                is CashBackAmplifiedDetails.CashBackAmplifiedTimeRange -> createNotifiersForTimeRange(
                    amplified,
                    section,
                    itemId,
                    feedNavigationAction,
                    notifierType
                )
                is CashBackAmplifiedDetails.CashBackAmplifiedCountDown -> createNotifiersForCountDown(
                    amplified,
                    section,
                    itemId,
                    feedNavigationAction,
                    notifierType
                )
                is CashBackAmplifiedDetails.CashBackAmplified -> null //todo: add other notifiers
            }
        }

        private fun createNotifiersForTimeRange(
            amplified: CashBackAmplifiedDetails.CashBackAmplifiedTimeRange,
            section: Section,
            itemId: String?,
            feedNavigationAction: DeepLinkAction.FeedNavigation,
            notifierType: CountDownNotifier.NotifierType?
        ): List<CountDownNotifier>? {

            // This is called before state is read, so the branch below depends on whatever state
            // it leaves.
            amplified.determinateState()

            val rc: MutableList<CountDownNotifier> = ArrayList()

            when (amplified.state) {
                // For an upcoming offer, one notifier activates the offer after timeToStart.
                // Unless the section shows expired items, a second removes it after timeToEnd. For
                // example, with timeToStart 60 and timeToEnd 3600, the list holds an activate at
                // 60 and a remove at 3600.
                AmplifiedState.UPCOMING -> {
                    //check if the amplified state is already turned on or about to be - if so then create both one for
                    //amplified and not amplified
                    rc.add(
                        createNotifier(
                            FeedAction.ActivateOfferAction(section.id, itemId, feedNavigationAction),
                            amplified.interval.timeToStart(),
                            TimeUnit.SECONDS,
                            notifierType
                        )
                    )

                    // Sections that show expired items keep the offer, so no removal is scheduled.
                    if (!section.showsExpiredItems)
                        rc.add(
                            createNotifier(
                                FeedAction.RemoveOfferAction(
                                    section.id,
                                    itemId,
                                    feedNavigationAction
                                ),
                                amplified.interval.timeToEnd(),
                                TimeUnit.SECONDS,
                                notifierType
                            )
                        )
                }
                // Once started, only the removal at the end remains, and the list stays empty when
                // the section shows expired items.
                AmplifiedState.STARTED -> {
                    if (!section.showsExpiredItems)

                        rc.add(
                            createNotifier(
                                FeedAction.RemoveOfferAction(
                                    section.id,
                                    itemId,
                                    feedNavigationAction
                                ),
                                amplified.interval.timeToEnd(),
                                TimeUnit.SECONDS,
                                notifierType
                            )
                        )
                }
                else -> return null
            }

            // The result is non-null even when empty; null comes only from states other than
            // UPCOMING and STARTED.
            return rc
        }

        private fun createNotifiersForCountDown(
            amplified: CashBackAmplifiedDetails.CashBackAmplifiedCountDown,
            section: Section,
            itemId: String?,
            feedNavigationAction: DeepLinkAction.FeedNavigation,
            notifierType: CountDownNotifier.NotifierType?
        ): List<CountDownNotifier>? {
            amplified.determinateState()

            val rc: MutableList<CountDownNotifier> = ArrayList()

            when (amplified.state) {
                // Count-down offers get at most one removal notifier and only once started; every
                // other state returns null.
                AmplifiedState.STARTED -> {
                    if (!section.showsExpiredItems)
                        rc.add(
                            createNotifier(
                                FeedAction.RemoveOfferAction(
                                    section.id,
                                    itemId,
                                    feedNavigationAction
                                ),
                                amplified.interval.timeToEnd(),
                                TimeUnit.SECONDS,
                                notifierType
                            )
                        )
                }
                else -> {
                    return null
                }
            }

            // As with time ranges, a started offer in a section that shows expired items yields an
            // empty list, not null.
            return rc
        }

        /**
         * Every builder here passes SECONDS; getTicks turns the unit into the tick value the
         * notifier gets.
         */
        protected fun createNotifier(
            action: FeedAction,
            duration: Long,
            tickInterval: TimeUnit? = null,
            notifierType: CountDownNotifier.NotifierType?
        ): CountDownNotifier {
            return CountDownNotifier(
                action,
                duration,
                CountDownNotifier.getTicks(tickInterval),
                notifierType
            )
        }
    }
}
