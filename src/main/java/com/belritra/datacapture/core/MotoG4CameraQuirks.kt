/*
 * Quirks for models matching the pattern, whose escaped parentheses match literally. Of the copied
 * settings, only continuous focus differs from the base defaults, being enabled.
 */
package com.belritra.datacapture.core

import android.hardware.Camera
import kotlin.math.max

internal object MotoG4CameraQuirks : CameraQuirks() {
    override val modelPattern = "moto g \\(4\\)|motog3"
    override val settings: CameraQuirkSettings = super.settings.copy(
        disableTorch = false,
        disableContinuous = false,
        disableMacro = true,
        minExposureTargetBias = 0f,
        disableCustomMeteringAndFocusArea = false
    )

    override fun applyParameters(camParams: Camera.Parameters, fpsTarget: Float, exposureTargetBias: Float) {
        // Disable sharpening.
        camParams.set("sharpness", "0")
        // Use at least the minimum exposure target bias from `settings`.
        val bias = max(settings.minExposureTargetBias, exposureTargetBias)
        applyExposureTargetBias(camParams, bias)

        applyFocusAndMetering(camParams, fpsTarget, false)
    }

}
