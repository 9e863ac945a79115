/*
 * Runs camera quirk objects and device profiles against legacy Camera.Parameters loaded from one
 * flattened string. For a given target fps and exposure bias, it checks the exposure compensation,
 * the sharpness and related keys, the focus mode and areas, and the preview fps range that each
 * one writes. The second test compares each profile's CameraQuirkSettings with an instance built
 * with only the fields that profile changes, which shows what every profile differs in.
 */
package com.belritra.datacapture.core

import android.hardware.Camera
import com.belritra.datacapture.core.internal.module.source.NativeCameraApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraQuirksTest {
    /**
     * The base device has exposure compensation from -4 to 4 in 0.5 steps, four preview fps ranges
     * given in thousandths, three focus modes, and one focus area and one metering area.
     */
    private val base = "exposure-compensation-step=0.5;min-exposure-compensation=-4;max-exposure-compensation=4;" +
        "preview-fps-range-values=(7500,30000),(15000,30000),(30000,30000),(30000,60000);" +
        "focus-mode-values=auto,macro,continuous-video;max-num-focus-areas=1;max-num-metering-areas=1"

    /**
     * Loads the base string plus extra, which must begin with ';' to append keys, and then lets
     * the quirks rewrite the same Parameters object.
     */
    private fun apply(quirks: CameraQuirks, bias: Float, fps: Float = 30f, extra: String = "") =
        Camera.open().parameters.apply {
            unflatten(base + extra)
            quirks.applyParameters(this, fps, bias)
        }

    private fun Camera.Parameters.fps() = IntArray(2).also { getPreviewFpsRange(it) }.toList()

    @Test
    fun quirksApplyTheirBiasFloorSharpnessFocusAndFps() {
        apply(CarbonMobile5CameraQuirks, -2f).run {
            assertEquals(-2, exposureCompensation) // floor -1 in steps of 0.5
            // CarbonMobile5 also writes sharpness, mce and contrast. Macro focus is allowed
            // because its settings turn disableMacro off, and a 30 fps target picks (30000,30000).
            assertEquals(listOf("0", "disable", "0"), listOf(get("sharpness"), get("mce"), get("contrast")))
            assertEquals(Camera.Parameters.FOCUS_MODE_MACRO, focusMode)
            assertEquals(listOf(30000, 30000), fps())
        }
        apply(GenericCameraQuirks(), -2f).run {
            assertEquals(0, exposureCompensation)
            assertEquals("0", get("sharpness"))
            assertEquals(Camera.Parameters.FOCUS_MODE_AUTO, focusMode)
            assertEquals(1, focusAreas.size)
            assertEquals(1, meteringAreas.size)
        }
        // Sharpness "0" is written when no range is advertised or when the range -2..5 contains
        // it, but not when the range is 1..5.
        assertNull(apply(GenericCameraQuirks(), 0f, extra = ";min-sharpness=1;max-sharpness=5").get("sharpness"))
        assertEquals("0", apply(GenericCameraQuirks(), 0f, extra = ";min-sharpness=-2;max-sharpness=5").get("sharpness"))
        // 0.7 / 0.5 = 1.4 steps, which comes out as 1.
        apply(MotoG4CameraQuirks, 0.7f).run {
            assertEquals(1, exposureCompensation)
            assertEquals("0", get("sharpness"))
            assertEquals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO, focusMode)
        }
        // For these two quirks a 24 fps target still lands on (30000,30000) and a 120 fps target
        // on (30000,60000). Neither applies the -2 bias or writes sharpness.
        for (quirks in listOf(CoreX4CameraQuirks, NokiaCameraQuirks)) {
            apply(quirks, -2f, 24f).run {
                assertEquals(listOf(30000, 30000), fps())
                assertEquals(0, exposureCompensation)
                assertNull(get("sharpness"))
                assertEquals(listOf(30000, 60000), apply(quirks, 0f, 120f).fps())
            }
        }
        // The spreads of the four ranges are 22500, 15000, 0 and 30000, so with
        // useFpsRangeWithBiggestSpread the range (30000,60000) wins even at 24 fps. This setup
        // also leaves focus-mode unset.
        val widest = object : GenericCameraQuirks() {
            override val settings = CameraQuirkSettings(useFpsRangeWithBiggestSpread = true)
        }
        apply(widest, 0f, 24f).run {
            assertEquals(listOf(30000, 60000), fps())
            assertNull(get("focus-mode"))
        }
        // A bias of -3 is raised to the -1 floor, which is -2 steps of 0.5.
        assertEquals(-2, apply(LegacySamsungDeviceProfile.instance, -3f).exposureCompensation)
        assertNull(apply(Nexus4DeviceProfile.instance, 0f).focusAreas)
        assertEquals(
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
            apply(Sm950DeviceProfile.instance, 0f).focusMode
        )
    }

    @Test
    fun profilesKeepTheBaseExceptWhereTheirMaskSaysOtherwise() {
        assertEquals(CameraQuirkSettings(minExposureTargetBias = -1f), LegacySamsungDeviceProfile.instance.settings)
        assertEquals(CameraQuirkSettings(disableCustomMeteringAndFocusArea = true), Nexus4DeviceProfile.instance.settings)
        assertEquals(CameraQuirkSettings(disableCustomMeteringAndFocusArea = true), Sm920DeviceProfile.instance.settings)
        assertEquals(CameraQuirkSettings(disableContinuous = false), Sm950DeviceProfile.instance.settings)
        assertEquals(CameraQuirkSettings(), Sm973DeviceProfile.instance.settings)
        assertEquals(listOf(false, true), listOf(Sm950DeviceProfile.instance.isHighEnd, Sm973DeviceProfile.instance.isHighEnd))
        assertEquals(
            listOf("sm-n950.*", "sm-g973.*", "algiz_rt8"),
            listOf(Sm950DeviceProfile.instance, Sm973DeviceProfile.instance, Rt8CameraSource.instance).map { it.modelPattern }
        )
        assertEquals(NativeCameraApi.CAMERA2, Rt8CameraSource.instance.cameraApi)
        assertEquals(CameraQuirkSettings(minExposureTargetBias = -1f, disableMacro = false), CarbonMobile5CameraQuirks.settings)
    }
}
