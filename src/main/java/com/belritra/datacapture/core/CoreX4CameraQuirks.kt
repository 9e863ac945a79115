/*
 * Keeps the base settings and applies only the frame-rate range, so the exposure bias argument has
 * no effect.
 */
package com.belritra.datacapture.core

import android.hardware.Camera

internal object CoreX4CameraQuirks : CameraQuirks() {
    override val modelPattern = deviceModel

    override fun applyParameters(camParams: Camera.Parameters, fpsTarget: Float, exposureTargetBias: Float) {
        applyFpsRange(camParams, fpsTarget)
    }

    private const val deviceModel = "core-x4"
}
