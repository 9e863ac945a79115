package com.belritra.datacapture.core

import android.hardware.Camera
import android.os.Build
import kotlin.math.max

/**
 * Default quirks used for any camera model.
 */
internal open class GenericCameraQuirks : CameraQuirks() {
    /**
     * Matches any model, so these quirks apply when nothing more specific does.
     */
    override val modelPattern = ".*"

    open override fun applyParameters(camParams: Camera.Parameters, fpsTarget: Float, exposureTargetBias: Float) {
        val bias = max(settings.minExposureTargetBias, exposureTargetBias)
        applyExposureTargetBias(camParams, bias)

        // A missing value or one that is not an integer counts as unknown.
        val minSharpnessValue = camParams["min-sharpness"]?.toIntOrNull()
        val maxSharpnessValue = camParams["max-sharpness"]?.toIntOrNull()
        if (minSharpnessValue == null || maxSharpnessValue == null) {
            // The supported sharpness range is unknown, so set sharpness to 0.
            camParams["sharpness"] = "0"
        } else {
            // Only set sharpness to 0 when the supported range includes it.
            if (minSharpnessValue <= 0 && maxSharpnessValue >= 0) {
                camParams["sharpness"] = "0"
            }
        }
        // Exactly one path runs. The biggest-spread fps range needs both API 23 and the setting;
        // otherwise focus and metering are applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            settings.useFpsRangeWithBiggestSpread
        ) {
            applyFpsRange(camParams, fpsTarget)
        } else {
            applyFocusAndMetering(camParams, fpsTarget, false)
        }
    }
}
