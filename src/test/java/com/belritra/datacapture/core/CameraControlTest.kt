/*
 * Checks three camera pieces under Robolectric. TorchStateController forwards torch changes to an
 * EngineCameraProxy. Its applySettings rewrites a CameraSettings object in place, and work queued
 * on the main looper then hands that same object to the camera and runs the completion callback.
 * TonemapController writes tonemap curves into a Camera2 CaptureRequest.Builder and calls its
 * delegate's updateRequest only when the curve changes. CameraControlDefaults must supply four
 * image ids that each resolve to a drawable in the application context.
 */
package com.belritra.datacapture.core

import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.impl.CameraMetadataNative
import android.os.Looper
import com.belritra.datacapture.core.internal.module.source.CameraApi2Delegate
import com.belritra.datacapture.core.internal.module.source.NativeTonemapCurve
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.FocusGestureStrategy
import com.belritra.datacapture.core.source.TorchState
import com.belritra.datacapture.core.source.VideoResolution
import com.belritra.datacapture.engine.EngineCameraProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraControlTest {
    @Test
    fun torchControllerPushesTorchAndSanitizedSettingsThenCompletes() {
        val camera = EngineCameraProxy()
        val controller = TorchStateController(camera, DefaultCameraSettingsSanitizer, object : TorchListenerHolder {})
        controller.setTorchState(TorchState.OFF)
        assertEquals(listOf(TorchState.ON), camera.torchStates)
        assertEquals(TorchState.ON, controller.torchState)

        // Only cameraId is set, as the string "0". Every other value asserted below comes from the
        // sanitizer, which runs synchronously inside applySettings and changes this very instance.
        val settings = CameraSettings().apply { setProperty("cameraId", "0") }
        var done = false
        controller.applySettings(settings) { done = true }
        assertEquals(VideoResolution.FULL_HD, settings.preferredResolution)
        assertEquals(FocusGestureStrategy.NONE, settings.focusGestureStrategy)
        assertEquals(1f, settings.zoomGestureZoomFactor)
        assertEquals(
            listOf(2, "2", 1600000, 40, true),
            listOf("api", "cameraId", "exposureDuration", "sensorSensitivity", "disablePostProcessing").map(settings::getProperty)
        )
        // This is still false because the handoff and the callback wait on the main looper instead
        // of running inline. idle() drains them, and assertSame shows that the camera receives
        // this exact instance rather than a copy.
        assertFalse(done)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(settings, camera.appliedSettings)
        assertTrue(done)
    }

    @Test
    fun tonemapSetsTheCurveOnceAndFastModeForNone() {
        var updates = 0
        val controller = TonemapController(object : CameraApi2Delegate {
            override fun updateRequest() = true.also { updates++ }
        })
        val builder = CaptureRequest.Builder(CameraMetadataNative(), false, -1, "0", null)
        controller.setToneMappingCurve2(builder, NativeTonemapCurve.NONE)
        assertEquals(0, updates) // NONE is where it starts
        // Trace of the update counter: NONE to LINEAR is a change (1), LINEAR again is not (still
        // 1), LINEAR to SRGB is (2), and SRGB to NONE is (3). LINEAR sets a contrast curve with 2
        // points on channel 0, SRGB has 16 points on channel 2, and NONE switches back to FAST
        // mode instead of a curve.
        controller.setToneMappingCurve2(builder, NativeTonemapCurve.LINEAR)
        assertEquals(CaptureRequest.TONEMAP_MODE_CONTRAST_CURVE, builder.get(CaptureRequest.TONEMAP_MODE))
        assertEquals(2, builder.get(CaptureRequest.TONEMAP_CURVE)!!.getPointCount(0))
        controller.setToneMappingCurve2(builder, NativeTonemapCurve.LINEAR)
        assertEquals(1, updates)
        controller.setToneMappingCurve2(builder, NativeTonemapCurve.SRGB)
        assertEquals(16, builder.get(CaptureRequest.TONEMAP_CURVE)!!.getPointCount(2))
        controller.setToneMappingCurve2(builder, NativeTonemapCurve.NONE)
        assertEquals(CaptureRequest.TONEMAP_MODE_FAST, builder.get(CaptureRequest.TONEMAP_MODE))
        assertEquals(3, updates)
    }

    @Test
    fun cameraControlDefaultsLoadTheirDrawables() {
        val context = RuntimeEnvironment.getApplication()
        // All four ids, including the pressed variants, must resolve.
        CameraControlDefaults().run { listOf(primaryImage, primaryPressedImage, secondaryImage, secondaryPressedImage) }
            .forEach { assertNotNull(context.getDrawable(it)) }
    }
}
