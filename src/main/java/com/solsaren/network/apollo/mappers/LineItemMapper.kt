/*
 * Maps either of the two generated line item classes to LineItem by copying title and subtitle.
 * Null input returns null.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.LineItem
import dosh.schema.model.authed.fragment.ConnectedAccountDetails

internal object LineItemMapper {
  fun from(data: ConnectedAccountDetails.LineItem?): LineItem? {
    return data?.let { LineItem(title = it.title(), subtitle = it.subtitle()) }
  }

  fun from(data: ConnectedAccountDetails.LineItem1?): LineItem? {
    return data?.let { LineItem(title = it.title(), subtitle = it.subtitle()) }
  }
}
