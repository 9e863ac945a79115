package com.belritra.datacapture.core

/**
 * Per-device camera overrides. The defaults disable continuous and macro focus, keep the torch
 * enabled and set a bias floor of 0.
 */
internal data class CameraQuirkSettings(
    /** Disables the torch. */
    val disableTorch: Boolean = false,
    /** Disables the continuous focus mode. */
    val disableContinuous: Boolean = true,
    /** Disables the macro focus mode. */
    val disableMacro: Boolean = true,
    /** The minimum exposure target bias (compensation). */
    val minExposureTargetBias: Float = 0f,
    /** Disables custom metering and focus areas. */
    val disableCustomMeteringAndFocusArea: Boolean = false,
    /** Whether zooming with the full crop is broken. */
    val hasBrokenFullCropZoom: Boolean = false,
    /** Determines whether to use the fps range that has the biggest spread. */
    val useFpsRangeWithBiggestSpread: Boolean = false
) {
    /**
     * Lists every field by name under the "Settings" prefix instead of the class name.
     */
    override fun toString(): String =
        "Settings(disableTorch=$disableTorch, disableContinuous=$disableContinuous, " +
            "disableMacro=$disableMacro, minExposureTargetBias=$minExposureTargetBias, " +
            "disableCustomMeteringAndFocusArea=$disableCustomMeteringAndFocusArea, " +
            "hasBrokenFullCropZoom=$hasBrokenFullCropZoom, " +
            "useFpsRangeWithBiggestSpread=$useFpsRangeWithBiggestSpread)"
}
