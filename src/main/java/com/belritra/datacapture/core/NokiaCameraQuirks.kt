/*
 * The escaped dot in the pattern matches literally. Continuous focus is enabled, and applying
 * parameters sets only the frame-rate range, ignoring the exposure bias.
 */
package com.belritra.datacapture.core

import android.hardware.Camera

internal object NokiaCameraQuirks : CameraQuirks() {
    override val modelPattern = "nokia 7\\.2"
    override val settings: CameraQuirkSettings = super.settings.copy(
        disableTorch = false,
        disableContinuous = false,
        disableMacro = true,
        minExposureTargetBias = 0f,
        disableCustomMeteringAndFocusArea = false,
    )

    override fun applyParameters(camParams: Camera.Parameters, fpsTarget: Float, exposureTargetBias: Float) {
        applyFpsRange(camParams, fpsTarget)
    }
}
