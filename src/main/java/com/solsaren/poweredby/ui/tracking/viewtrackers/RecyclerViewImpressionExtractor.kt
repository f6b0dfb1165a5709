package com.solsaren.poweredby.ui.tracking.viewtrackers

import com.solsaren.poweredby.ui.tracking.ImpressionExtractor

/**
 * Impressions of a list's item by its adapter position.
 */
interface RecyclerViewImpressionExtractor : ImpressionExtractor<Int>
