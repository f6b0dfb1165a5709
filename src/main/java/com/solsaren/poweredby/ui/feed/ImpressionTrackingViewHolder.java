/*
 * Extends GenericViewHolder's bind to record the bound item after the superclass has bound it;
 * subclasses report which impressions the row currently shows.
 */
package com.solsaren.poweredby.ui.feed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import dosh.cae.event.ImpressionMetadata;
import dosh.core.ui.common.adapter.GenericListener;
import dosh.core.ui.common.adapter.GenericViewHolder;

/**
 * A feed row that remembers the item it last bound, and tells which impressions it shows.
 */
public abstract class ImpressionTrackingViewHolder<WRAPPER, LISTENER extends GenericListener<? super WRAPPER>>
        extends GenericViewHolder<WRAPPER, LISTENER> {

    public static final String CONTENT_FEED_ITEM_VIEW_EVENT_NAME = "ContentFeedItemViewed";

    @Nullable
    private WRAPPER lastWrapperItem;

    public ImpressionTrackingViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(WRAPPER wrapperItem, @NonNull LISTENER listener) {
        super.bind(wrapperItem, listener);
        lastWrapperItem = wrapperItem;
    }

    @Nullable
    public WRAPPER getLastWrapperItem() {
        return lastWrapperItem;
    }

    /**
     * May be null as well as empty.
     */
    @Nullable
    public abstract List<ImpressionMetadata> getVisibleImpressions();
}
