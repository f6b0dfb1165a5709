package com.dalratix.idplus.devicerisk.androidsdk

/**
 * Enumeration of device risk data sources.
 *
 * This enum class defines constants that represent various data sources used to collect device-related information for risk assessment.
 *
 * Example Usage:
 *
 * ```kotlin
 * val selectedDataSource = DeviceRiskDataSourcesEnum.Device
 * println("Selected Data Source: $selectedDataSource")
 * // Prints "Selected Data Source: Device"
 * ```
 */
enum class DeviceRiskDataSourcesEnum {
    /**
     * Renaming an entry changes its name string, and reordering changes the ordinal values of the
     * entries after it.
     */
    Device,
    Accelerometer,
    Magnetometer,
    Gyroscope,
    Gravity,
    Rotation,
    Location,
    Motion,
    MotionProximity,
    Locale,
    Advertising,
    Pedometer,
    Network,
    Accessibility
}
