package com.dalratix.idplus.devicerisk.androidsdk.logger

/**
 * Declaration order fixes each constant's ordinal; reordering changes ordinal and compareTo
 * results.
 */
internal enum class Level {
    E,
    I,
    D
}
