/*
 * Applies device-specific camera parameters for the model named in deviceModel. Its settings keep
 * the base defaults, except that macro focus stays enabled and the exposure bias floor is -1.
 */
package com.belritra.datacapture.core

import android.hardware.Camera
import kotlin.math.max

internal object CarbonMobile5CameraQuirks : CameraQuirks() {
    override val modelPattern = deviceModel
    override val settings: CameraQuirkSettings = super.settings.copy(
        disableContinuous = true,
        disableMacro = false,
        minExposureTargetBias = -1f
    )

    override fun applyParameters(camParams: Camera.Parameters, fpsTarget: Float, exposureTargetBias: Float) {
        // The requested bias is raised to the floor, so -2 becomes -1 while 0.5 stays 0.5.
        val bias = max(settings.minExposureTargetBias, exposureTargetBias)

        camParams.set("sharpness", 0)
        camParams.set("mce", "disable")
        camParams.set("contrast", 0)
        applyExposureTargetBias(camParams, bias)
        applyFocusAndMetering(camParams, fpsTarget, false)
    }

    private const val deviceModel = "carbon mobile 5"
}
