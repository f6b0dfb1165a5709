package com.solsaren.poweredby.ui.common.extensions

// returns true if the average RGB channel difference of two colors (0..1) is within [tolerance], false otherwise
internal fun Int.equalTo(color: Int, tolerance: Double = 0.0) : Boolean {
    // Alpha is ignored. Example: 0xFF0000 against 0xFE0000 gives (1/255)/3 ≈ 0.0013.
    val tolerance0to1 = Math.abs((this shr 16 and 0xff) - (color shr 16 and 0xff)) / 255f +
            Math.abs((this shr 8 and 0xff) - (color shr 8 and 0xff)) / 255f +
            Math.abs((this and 0xff) - (color and 0xff)) / 255f
    return tolerance0to1/3 <= tolerance
}
