package com.belritra.datacapture.core

import android.graphics.Rect
import android.hardware.Camera
import com.belritra.datacapture.core.internal.module.source.NativeCameraApi
import kotlin.math.roundToInt

/**
 * Base of the per-model camera quirks: the model pattern they apply to, their settings, the camera
 * API to use and the adjustments they make to the camera parameters.
 */
internal abstract class CameraQuirks {
    /** A regex matched against the device model. */
    abstract val modelPattern: String

    /** The base settings; quirks override only the fields that differ. */
    open val settings: CameraQuirkSettings = CameraQuirkSettings()

    open val cameraApi: NativeCameraApi = NativeCameraApi.CAMERA1

    open val isHighEnd: Boolean = false

    /** Adjusts [camParams]; the base leaves them as they are. */
    open fun applyParameters(camParams: Camera.Parameters, fpsTarget: Float, exposureTargetBias: Float) {
    }

    /**
     * Sets the exposure compensation nearest to [bias], in steps of the parameters' compensation
     * step and within their supported range. Nothing is set when compensation is unsupported.
     */
    protected fun applyExposureTargetBias(camParams: Camera.Parameters, bias: Float) {
        // Bias is in EV and the index counts steps: bias 1.0 with step 0.5 gives 2.
        val step = camParams.exposureCompensationStep
        // Android reports step 0 when compensation is unsupported; a zero bias over it would be
        // NaN, which roundToInt rejects.
        if (step <= 0f) {
            return
        }
        // E.g. bias 3.0, step 0.5, range -4..4: index 6 is clamped to 4.
        camParams.exposureCompensation = (bias / step).roundToInt()
            .coerceIn(camParams.minExposureCompensation, camParams.maxExposureCompensation)
    }

    /**
     * Picks a supported preview fps range that reaches [fpsTarget] (or, when none does, one with
     * the highest maximum). With useFpsRangeWithBiggestSpread the widest such range is taken,
     * otherwise the lowest maximum, then the highest minimum, for the steadiest frame rate.
     */
    protected fun applyFpsRange(camParams: Camera.Parameters, fpsTarget: Float) {
        // Ranges are in thousandths of a frame per second; a null list counts as empty.
        val ranges = camParams.supportedPreviewFpsRange.orEmpty()
        // E.g. a target of 30f becomes 30000, the scale of the ranges.
        val target = (fpsTarget * 1000).roundToInt()
        // With no supported range, the preview fps stays unchanged.
        val highest = ranges.maxOfOrNull { it[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] } ?: return
        // When no range reaches the target, the threshold drops to the highest maximum, so this
        // list is never empty.
        val reaching = ranges.filter { it[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] >= minOf(target, highest) }
        val range = if (settings.useFpsRangeWithBiggestSpread) {
            reaching.maxBy { it[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] - it[Camera.Parameters.PREVIEW_FPS_MIN_INDEX] }
        } else {
            // E.g. target 30000 with [15000,30000], [30000,30000] and [7000,60000]: the lowest
            // maximum is 30000, then the higher minimum picks [30000,30000].
            reaching.minWith(
                compareBy({ it[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] }, { -it[Camera.Parameters.PREVIEW_FPS_MIN_INDEX] })
            )
        }
        camParams.setPreviewFpsRange(
            range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
            range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]
        )
    }

    /**
     * Applies the fps range for [fpsTarget], then the first supported focus mode of continuous
     * (video, then picture), macro and auto that the settings allow (macro first when
     * [preferMacro]), then a centred focus and metering area, or none when custom areas are
     * disabled.
     */
    protected fun applyFocusAndMetering(camParams: Camera.Parameters, fpsTarget: Float, preferMacro: Boolean) {
        applyFpsRange(camParams, fpsTarget)

        val continuous = if (settings.disableContinuous) emptyList() else listOf(
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        )
        val macro = if (settings.disableMacro) emptyList() else listOf(Camera.Parameters.FOCUS_MODE_MACRO)
        // Auto comes last as the fallback, even when continuous and macro are disabled.
        val preferred = (if (preferMacro) macro + continuous else continuous + macro) +
            Camera.Parameters.FOCUS_MODE_AUTO
        val supported = camParams.supportedFocusModes.orEmpty()
        // When no preferred mode is supported, the focus mode stays unchanged.
        preferred.firstOrNull { it in supported }?.let { camParams.focusMode = it }

        val areas = if (settings.disableCustomMeteringAndFocusArea) {
            // Null lets the camera choose its own areas.
            null
        } else {
            // Area coordinates span -1000..1000, so this is the middle quarter of the frame, at
            // the maximum weight of 1000.
            listOf(Camera.Area(Rect(-250, -250, 250, 250), 1000))
        }
        if (camParams.maxNumFocusAreas > 0) {
            camParams.focusAreas = areas
        }
        if (camParams.maxNumMeteringAreas > 0) {
            camParams.meteringAreas = areas
        }
    }
}
