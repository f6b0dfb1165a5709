/*
 * Plays a bundled raw video, looping, as a feed header. The source is set once per holder.
 * Playback starts on bind and resumes on the lifecycle start callback. It is stopped on the stop
 * callback and on recycle.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata

class VideoHeaderViewHolder(itemView: View) :
  ImpressionTrackingViewHolder<FeedItemWrapper.VideoHeader, FeedListener>(itemView),
  ViewHolderLifeCycleListener {
  private val videoView: VideoView = itemView.findViewById(R.id.videoView)

  init {
    val context = itemView.context
    val uri = Uri.parse(
      "android.resource://" +
        context.packageName + "/raw/" + R.raw.nearby_video_header,
    )

    videoView.setVideoURI(uri)
    // Looping has to be set on the player, which exists only once preparation has finished.
    videoView.setOnPreparedListener {
      it.isLooping = true
    }
  }

  override fun bind(wrapperItem: FeedItemWrapper.VideoHeader, listener: FeedListener) {
    super.bind(wrapperItem, listener)
    videoView.start()
  }

  override fun onStart() {
    // Needed because stopPlayback in onStop or recycle releases the player. resume reopens the URI
    // set in init, after which start plays it.
    videoView.resume()
    videoView.start()
  }

  override fun onStop() {
    videoView.stopPlayback()
  }

  override fun recycle() {
    super.recycle()
    videoView.stopPlayback()
  }

  companion object {
    fun create(layoutInflater: LayoutInflater, parent: ViewGroup): VideoHeaderViewHolder {
      val itemView =
        layoutInflater.inflate(R.layout.dosh_feed_section_video_header, parent, false)
      return VideoHeaderViewHolder(itemView)
    }
  }

  override fun getVisibleImpressions(): List<ImpressionMetadata>? {
    // The header never reports impressions.
    return null
  }
}
