/*
 * Single callback with no arguments and no return value.
 */
package com.solsaren.poweredby.ui.feed

/**
 * Host hook: told when a detail feed (a feed other than the main one) opens.
 */
interface FeedViewModelUtil {
    fun detailFeedOpened()
}
