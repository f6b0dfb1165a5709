/*
 * Converts the schema's pill style enum into the core PillStyle constant of the same name.
 */
package com.solsaren.network.apollo.mappers.feed

import dosh.schema.model.authed.type.PillStyle

internal object PillStyleMapper {
    fun fromNullable(data: PillStyle?): dosh.core.model.feed.PillStyle? =
        data?.let { from(it) }

    /**
     * Every schema constant, including the $UNKNOWN fallback, is listed, so the when needs no else
     * branch.
     */
    fun from(data: PillStyle): dosh.core.model.feed.PillStyle = when (data) {
        PillStyle.`$UNKNOWN` -> dosh.core.model.feed.PillStyle.UNKNOWN
        PillStyle.GREEN -> dosh.core.model.feed.PillStyle.GREEN
        PillStyle.PURPLE -> dosh.core.model.feed.PillStyle.PURPLE
        PillStyle.DARK_PURPLE -> dosh.core.model.feed.PillStyle.DARK_PURPLE
        PillStyle.PINK -> dosh.core.model.feed.PillStyle.PINK
    }
}
