/*
 * Applies a tonemap curve to a Camera2 capture request builder and pushes the change through the
 * camera delegate. The last requested curve is remembered, so repeated calls with the same value
 * do nothing. NONE falls back to fast tonemapping. The three known curves switch the request to
 * contrast-curve mode, with the same point list on every color channel.
 */
package com.belritra.datacapture.core

import android.annotation.TargetApi
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.TonemapCurve
import android.os.Build

import com.belritra.datacapture.core.internal.module.source.CameraApi2Delegate
import com.belritra.datacapture.core.internal.module.source.NativeTonemapCurve

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
internal class TonemapController(private val delegate: CameraApi2Delegate) {

    /**
     * Starts as NONE, so a first call with NONE returns early without touching the request.
     */
    private var toneMappingCurve: NativeTonemapCurve = NativeTonemapCurve.NONE

    /** sets the tonemap on the given [requestBuilder].  */
    fun setToneMappingCurve2(
        requestBuilder: CaptureRequest.Builder,
        toneMappingCurve: NativeTonemapCurve
    ) {
        if (this.toneMappingCurve == toneMappingCurve) {
            return
        }
        // This is recorded before the request is applied, so if the update fails or throws, a
        // later call with the same curve still returns early.
        this.toneMappingCurve = toneMappingCurve

        if (toneMappingCurve == NativeTonemapCurve.NONE) {
            try {
                requestBuilder.set<Int>(
                    CaptureRequest.TONEMAP_MODE,
                    CaptureRequest.TONEMAP_MODE_FAST
                )
                if (!delegate.updateRequest()) {
                    SdkLogger.logError("CAMCTRL setting TONEMAP_MODE_FAST failed")
                }
            } catch (e: Exception) {
                SdkLogger.logErrorWithException("Exception caught in listener method. Rethrowing...", e)
                throw e
            }
            return
        }

        // Any other curve value maps to no points, which leaves the request unchanged while the
        // new value stays recorded.
        val points = when (toneMappingCurve) {
            NativeTonemapCurve.LINEAR -> linearCurve
            NativeTonemapCurve.GAMMA22 -> gamma22Curve
            NativeTonemapCurve.SRGB -> srgbCurve
            else -> null
        }
        val curve = points?.let {
            // One point array is shared by red, green and blue.
            TonemapCurve(it, it, it)
        }
        curve?.let {
            try {
                // The camera only uses TONEMAP_CURVE when the mode is CONTRAST_CURVE, so the mode
                // is set alongside it.
                requestBuilder.set<Int>(
                    CaptureRequest.TONEMAP_MODE,
                    CaptureRequest.TONEMAP_MODE_CONTRAST_CURVE
                )
                requestBuilder.set(CaptureRequest.TONEMAP_CURVE, it)
                if (!delegate.updateRequest()) {
                    SdkLogger.logError("CAMCTRL setToneMappingCurve() failed")
                }
            } catch (e: Exception) {
                SdkLogger.logErrorWithException("Exception caught in listener method. Rethrowing...", e)
                throw e
            }
        }
    }

    private companion object {
        /**
         * Points are interleaved (input, output) pairs in the range 0..1. Here they are (0,0) and
         * (1,1), an identity mapping.
         */
        val linearCurve = floatArrayOf(0.0f, 0.0f, 1.0f, 1.0f)
        val gamma22Curve = floatArrayOf(
            0.000f, 0.000f,
            0.0667f, 0.2920f,
            0.1333f, 0.4002f,
            0.2000f, 0.4812f,
            0.2667f, 0.5484f,
            0.3333f, 0.6069f,
            0.4000f, 0.6594f,
            0.4667f, 0.7072f,
            0.5333f, 0.7515f,
            0.6000f, 0.7928f,
            0.6667f, 0.8317f,
            0.7333f, 0.8685f,
            0.8000f, 0.9035f,
            0.8667f, 0.9370f,
            0.9333f, 0.9691f,
            1.0000f, 1.0000f
        )
        val srgbCurve = floatArrayOf(
            0.000f, 0.000f,
            0.0667f, 0.2920f,
            0.1333f, 0.4002f,
            0.2000f, 0.4812f,
            0.2667f, 0.5484f,
            0.3333f, 0.6069f,
            0.4000f, 0.6594f,
            0.4667f, 0.7072f,
            0.5333f, 0.7515f,
            0.6000f, 0.7928f,
            0.6667f, 0.8317f,
            0.7333f, 0.8685f,
            0.8000f, 0.9035f,
            0.8667f, 0.9370f,
            0.9333f, 0.9691f,
            1.0000f, 1.0000f
        )
    }
}
