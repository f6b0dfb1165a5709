/*
 * Shows a modal that describes one feed bonus, with its artwork, colours and reward text chosen by
 * the bonus state and award type. The bonus and its section id come from the arguments bundle and
 * are read lazily. onViewCreated calls bind, which has one of three factory methods build a
 * StateAwardResources object. bind then passes that object's properties to one update method per
 * view. The action button forwards the bonus to the activity-scoped BonusViewModel and closes the
 * modal.
 */
package com.solsaren.poweredby.ui.feed.viewholders.bonus

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.invisible
import com.solsaren.poweredby.ui.common.extensions.setFormattedText
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.modals.ModalFragment
import dosh.cae.analytics.FeedAnalyticsService
import dosh.core.SectionContentItem
import dosh.core.model.CashBackRepresentableDetails.CashBackFixedDetails
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.Bonus.ContentFeedItemBonusAwardReward
import dosh.core.model.feed.Bonus.ContentFeedItemBonusAwardShare
import dosh.core.model.feed.Bonus.ContentFeedItemBonusAwardStart
import dosh.core.model.feed.Bonus.ContentFeedItemBonusAwardTransact
import dosh.core.model.feed.BonusMetadata
import dosh.core.model.feed.ContentFeedItemBonusAlert
import dosh.core.model.feed.ContentFeedItemBonusState

internal class BonusStateModalFragment(
	private val feedAnalyticsService: FeedAnalyticsService
) : ModalFragment() {

	/**
	 * Scoped to the host activity, so activationClicked reaches the view model instance the
	 * activity shares, not one owned by this modal.
	 */
	private val bonusViewModel: BonusViewModel by activityViewModels()
	/**
	 * Read on first access, which is bind during onViewCreated, so a missing bonus argument throws
	 * while the view is being built rather than at construction.
	 */
	private val contentFeedItemBonus by lazy {
		arguments?.getParcelable<SectionContentItem.ContentFeedItemBonus>(ARG_CONTENT_FEED_ITEM_BONUS)
		?: throw IllegalArgumentException("No bonus sent as part of the fragment initialization")
	}
	/**
	 * Only read inside the action button's click listener, so a missing section id throws only
	 * when that button is tapped.
	 */
	private val contentFeedSectionId by lazy {
		arguments?.getString(ARG_CONTENT_FEED_SECTION_ID)
			?: throw IllegalArgumentException("No bonus sent as part of the fragment initialization")
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Runs on every onCreate, so a fragment re-created by the system reports the modal as
		// shown again.
		feedAnalyticsService.trackBonusDescriptionModalShown()
	}

	override val contentLayout = R.layout.dosh_bonus_modal

	override val topLeftLabelString: String
		get() = getString(R.string.dosh_cancel)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		draggable = false

		bind()

		// Called after bind, so the base modal finishes setup on views that already hold their
		// final text and visibility.
		onContentSetupFinished(view)
	}

	/**
	 * A null bonus, or a state other than the three handled, skips every update and leaves the
	 * layout's defaults in place. For example, a COMPLETED share bonus gets the completed_share
	 * icon, the completed background, white reward text, the check mark and no sparkles.
	 */
	private fun bind() {
		contentFeedItemBonus.bonus?.let { bonus ->
			when (bonus.metadata.state) {
				ContentFeedItemBonusState.LOCKED -> createLockedStateResources(bonus)
				ContentFeedItemBonusState.UNLOCKED -> createUnlockedStateResources(bonus)
				ContentFeedItemBonusState.COMPLETED -> createCompletedStateResources(bonus)
				else -> null
			}?.let { statelistAwardResources ->
				updateBackground(statelistAwardResources)
				updateActionIcon(statelistAwardResources)
				updateReward(statelistAwardResources)
				updateSparkle(statelistAwardResources)
				updateLock(statelistAwardResources)
				updateTitle(bonus.metadata, statelistAwardResources)
				updateSubtitle(bonus.metadata)
				updateActionButton(bonus.metadata)
			}
		}
	}

	private fun updateBackground(stateAwardResources: StateAwardResources) =
		requireView().findViewById<ImageView>(R.id.awardBackground)
			.setImageResource(stateAwardResources.bgResId)

	/**
	 * Reward awards use a bias of .64 (locked, unlocked) or .55 (completed); every other award
	 * uses the default .5, which centres the icon between its constraints.
	 */
	private fun updateActionIcon(stateAwardResources: StateAwardResources) {
		val actionIcon = requireView().findViewById<ImageView>(R.id.actionIcon).apply {
			setImageResource(stateAwardResources.actionIconResId)
		}
		(actionIcon.layoutParams as ConstraintLayout.LayoutParams).verticalBias = stateAwardResources.actionIconVerticalBias
	}

	private fun updateReward(stateAwardResources: StateAwardResources) {
		requireView().findViewById<AppCompatTextView>(R.id.reward).run {
			// rewardText defaults to an empty string, so only reward awards show an amount here.
			text = stateAwardResources.rewardText
			setTextColor(ContextCompat.getColor(context, stateAwardResources.rewardTextColorResId))
		}
	}

	private fun updateSparkle(stateAwardResources: StateAwardResources) {
		// invisible rather than gone keeps the sparkle's space, so toggling it does not move
		// neighbouring views.
		if (stateAwardResources.showSparkles) {
			requireView().findViewById<ImageView>(R.id.sparkle).run {
				visible()
			}
		} else {
			requireView().findViewById<ImageView>(R.id.sparkle).run {
				invisible()
			}
		}
	}

	/**
	 * lockResId is null only for unlocked resources, which hides the view. Locked resources show
	 * the lock image and completed resources show the check.
	 */
	private fun updateLock(stateAwardResources: StateAwardResources) {
		requireView().findViewById<ImageView>(R.id.lock).let { lock ->
			stateAwardResources.lockResId?.let { lockResId ->
				lock.visible()
				lock.setImageResource(lockResId)
			} ?: lock.gone()
		}
	}

	private fun updateTitle(metadata: BonusMetadata, stateAwardResources: StateAwardResources) =
		requireView().findViewById<TextView>(R.id.title).run {
			val bonusAlert: ContentFeedItemBonusAlert? = metadata.alert
			// With no alert the title is set to null, which clears any text from the layout.
			text = bonusAlert?.title
			setTextColor(ContextCompat.getColor(context, stateAwardResources.titleTextColorResId))
		}

	/**
	 * The subtitle is visible only when an alert exists; its body goes through setFormattedText
	 * rather than plain text assignment.
	 */
	private fun updateSubtitle(metadata: BonusMetadata) =
		requireView().findViewById<TextView>(R.id.subtitle).let { subtitle ->
			metadata.alert?.let { alert ->
				subtitle.visible()
				subtitle.setFormattedText(alert.body)
			} ?: subtitle.gone()
		}

	/**
	 * The button shows only when the alert has an actionButton. A tap first reports activation to
	 * the view model, then dismisses the modal.
	 */
	private fun updateActionButton(metadata: BonusMetadata) =
		requireView().findViewById<TextView>(R.id.actionButton).let { actionButton ->
			if (metadata.alert?.actionButton != null) {
				actionButton.visible()
				actionButton.text = metadata.alert!!.actionButton?.title ?: ""
				actionButton.setOnClickListener {
					bonusViewModel.activationClicked(contentFeedSectionId, contentFeedItemBonus)
					dismiss()
				}
			} else {
				actionButton.gone()
			}
		}

	/**
	 * A locked start bonus reuses the unlocked resources, so it never shows a lock. Reward bonuses
	 * must carry CashBackFixedDetails, because the cast throws for any other details type.
	 */
	private fun createLockedStateResources(bonus: Bonus): StateAwardResources =
		when (bonus) {
			is ContentFeedItemBonusAwardStart ->
				createUnlockedStateResources(bonus) // a locked start bonus is shown as unlocked
			is ContentFeedItemBonusAwardShare ->
				LockedStateAwardResources(R.drawable.dosh_modal_bonus_locked_share)
			is ContentFeedItemBonusAwardTransact ->
				LockedStateAwardResources(R.drawable.dosh_modal_bonus_locked_shop)
			is ContentFeedItemBonusAwardReward ->
				LockedStateAwardResources(
					R.drawable.dosh_modal_bonus_locked_reward,
					.64f,
					(bonus.cashBack as CashBackFixedDetails).getDetailsDisplay()
				)
		}

	/**
	 * Same per-award icon choice as the locked case, but with the unlocked background, purple text
	 * and sparkles from UnlockedStateAwardResources.
	 */
	private fun createUnlockedStateResources(bonus: Bonus): StateAwardResources =
		when (bonus) {
			is ContentFeedItemBonusAwardStart ->
				UnlockedStateAwardResources(R.drawable.dosh_modal_bonus_unlocked_start)
			is ContentFeedItemBonusAwardShare ->
				UnlockedStateAwardResources(R.drawable.dosh_modal_bonus_unlocked_share)
			is ContentFeedItemBonusAwardTransact ->
				UnlockedStateAwardResources(R.drawable.dosh_modal_bonus_unlocked_shop)
			is ContentFeedItemBonusAwardReward ->
				UnlockedStateAwardResources(
					R.drawable.dosh_bonus_unlocked_reward,
					.64f,
					(bonus.cashBack as CashBackFixedDetails).getDetailsDisplay()
				)
		}

	/**
	 * Only the reward award replaces the default completed background, and it passes its bias and
	 * reward text after that background argument.
	 */
	private fun createCompletedStateResources(bonus: Bonus): StateAwardResources =
		when (bonus) {
			is ContentFeedItemBonusAwardStart ->
				CompletedStateAwardResources(R.drawable.dosh_modal_bonus_completed_activated)
			is ContentFeedItemBonusAwardShare ->
				CompletedStateAwardResources(R.drawable.dosh_modal_bonus_completed_share)
			is ContentFeedItemBonusAwardTransact ->
				CompletedStateAwardResources(R.drawable.dosh_modal_bonus_completed_shop)
			is ContentFeedItemBonusAwardReward ->
				CompletedStateAwardResources(
					R.drawable.dosh_modal_bonus_completed_shield,
					R.drawable.dosh_modal_bonus_completed_bg_reward,
					.55f,
					(bonus.cashBack as CashBackFixedDetails).getDetailsDisplay()
				)
		}

	/**
	 * Holds everything bind needs for one state: the three subclasses below fix the state-wide
	 * values, while the factories pass only what varies by award type.
	 */
	private abstract class StateAwardResources {
		@get:DrawableRes
		abstract val actionIconResId: Int
		@get:DrawableRes
		abstract val bgResId: Int
		abstract val rewardText: String
		@get:ColorRes
		abstract val rewardTextColorResId: Int
		@get:DrawableRes
		abstract val lockResId: Int?
		abstract val showSparkles: Boolean
		@get:ColorRes
		abstract val titleTextColorResId: Int
		abstract val actionIconVerticalBias: Float
	}

	/**
	 * Every locked award shares one background and the lock image and has no sparkles; only the
	 * icon, bias and reward text vary.
	 */
	private class LockedStateAwardResources(
		override val actionIconResId: Int,
		override val actionIconVerticalBias: Float = .5f,
		override val rewardText: String = ""
	) : StateAwardResources() {
		@DrawableRes
		override val bgResId: Int = R.drawable.dosh_modal_bonus_locked_bg
		@ColorRes
		override val rewardTextColorResId: Int = R.color.dosh_bonus_locked_reward_text
		@DrawableRes
		override val lockResId: Int = R.drawable.dosh_modal_bonus_locked_lock
		override val showSparkles: Boolean = false
		@ColorRes
		override val titleTextColorResId: Int = R.color.dosh_feed_item_card_title
	}

	private class UnlockedStateAwardResources(
		override val actionIconResId: Int,
		override val actionIconVerticalBias: Float = .5f,
		override val rewardText: String = ""
	) : StateAwardResources() {
		@DrawableRes
		override val bgResId: Int = R.drawable.dosh_modal_bonus_unlocked_bg
		@ColorRes
		override val rewardTextColorResId: Int = R.color.dosh_purple
		@DrawableRes
		override val lockResId: Int? = null
		override val showSparkles: Boolean = true
		@ColorRes
		override val titleTextColorResId: Int = R.color.dosh_purple
	}

	/**
	 * Unlike the other two, this class takes the background as a parameter, so an award can
	 * override the shared completed background.
	 */
	private class CompletedStateAwardResources(
		override val actionIconResId: Int,
		override val bgResId: Int = R.drawable.dosh_modal_bonus_completed_bg,
		override val actionIconVerticalBias: Float = .5f,
		override val rewardText: String = ""
	) : StateAwardResources() {
		@ColorRes
		override val rewardTextColorResId: Int = android.R.color.white
		@DrawableRes
		override val lockResId: Int = R.drawable.dosh_modal_bonus_completed_check
		override val showSparkles: Boolean = false
		@ColorRes
		override val titleTextColorResId: Int = R.color.dosh_purple
	}

	/**
	 * These keys must match the ones used when the arguments bundle for this fragment is built, or
	 * the lazy reads above throw.
	 */
	companion object {
		private const val ARG_CONTENT_FEED_ITEM_BONUS = "contentFeedItemBonus"
		private const val ARG_CONTENT_FEED_SECTION_ID = "contentFeedSectionId"
	}
}
