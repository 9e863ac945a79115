/*
 * Drives a capture under Robolectric, feeding frames with recognize() and recording what listeners
 * receive. Recorder logs each callback in order and keeps the distinct objects handed to it, and
 * capture() drains the main looper after creating a capture. The tests cover the listener and
 * enabled state, feedback release, the settings completion handler, collection of the wrapper,
 * settings reaching the native settings, session counters and licence info.
 */
package com.belritra.datacapture.barcode.spark.capture

import android.os.Looper.getMainLooper
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.data.Symbology.*
import com.belritra.datacapture.barcode.spark.feedback.SparkCaptureFeedback
import com.belritra.datacapture.barcode.tracking.capture.BarcodeTrackingLicenseInfo
import com.belritra.datacapture.core.area.RectangularLocationSelection
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.geometry.MeasureUnit.FRACTION
import com.belritra.datacapture.core.common.geometry.SizeWithUnit
import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.time.TimeInterval
import com.belritra.datacapture.engine.ShadowNativeSparkCapture.Barcode
import com.belritra.datacapture.engine.ShadowNativeSparkCapture.recognize
import com.belritra.datacapture.engine.ShadowNativeSparkCaptureLicenseInfo.trackingLicenseInfo
import com.belritra.datacapture.engine.ShadowNativeSparkCaptureSettings.locationSelection
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class SparkCaptureTest {

    private class Recorder : SparkCaptureListener {
        val events = mutableListOf<String>()
        /**
         * A set, so the same capture, session or frame data object handed over twice counts once.
         */
        val seen = mutableSetOf<Any>()
        override fun onObservationStarted(sparkCapture: SparkCapture) { events += "started" }
        override fun onObservationStopped(sparkCapture: SparkCapture) { events += "stopped" }
        override fun onBarcodeScanned(sparkCapture: SparkCapture, session: SparkCaptureSession, data: FrameData) {
            events += "scan " + session.newlyRecognizedBarcodes.map { it.data }
            seen.addAll(listOf(sparkCapture, session, data))
        }
        override fun onSessionUpdated(sparkCapture: SparkCapture, session: SparkCaptureSession, data: FrameData) {
            events += "update ${session.frameSequenceId}"
            seen.addAll(listOf(sparkCapture, session, data))
        }
    }

    private fun idle() = shadowOf(getMainLooper()).idle()

    private fun capture(context: DataCaptureContext?, vararg symbologies: Symbology) =
        SparkCapture.forDataCaptureContext(context, settings(*symbologies)).also { idle() }

    private fun settings(vararg symbologies: Symbology) =
        SparkCaptureSettings().apply { enableSymbologies(symbologies.toSet()) }

    @Test
    fun scansReachListenersOnceWhileEnabled() {
        val context = DataCaptureContext()
        val capture = capture(context, QR)
        assertSame(context, capture.dataCaptureContext)
        assertSame(context._impl(), capture._impl().context)
        val listener = Recorder()
        val absent = Recorder()
        capture.addListener(listener)
        // Adding the same listener twice still yields one event per callback.
        capture.addListener(listener)
        // Only QR is enabled, so the EAN8 barcode is not reported.
        recognize(capture._impl(), Barcode(QR, "a"), Barcode(EAN8, "b"))
        // The scan played the success beep through the feedback's sound pool.
        assertTrue(shadowOf(capture.feedback.success.soundPool).wasResourcePlayed(R.raw.spark_success_beep))
        assertTrue(capture.isEnabled)
        capture.isEnabled = false
        assertFalse(capture.isEnabled)
        // Disabled: this frame reaches no listener.
        recognize(capture._impl(), Barcode(QR, "c"))
        // Removing a listener that was never added changes nothing.
        capture.removeListener(absent)
        capture.removeListener(listener)
        // Frame 1 gives one scan and one update; the disabled frame adds nothing.
        assertEquals(listOf("started", "scan [a]", "update 1", "stopped"), listener.events)
        // Three objects in total: the scan and update of the frame get the same capture, session
        // and frame data.
        assertEquals(3, listener.seen.size)
        assertTrue(capture in listener.seen && absent.events.isEmpty())
    }

    @Test
    fun replacedFeedbackIsReleased() {
        val capture = capture(null, QR)
        assertNull(capture.dataCaptureContext)
        val old = capture.feedback.success
        // The pool is taken first, since the old feedback's sound pool is nulled once the feedback
        // is replaced.
        val pool = shadowOf(old.soundPool)
        capture.feedback = SparkCaptureFeedback()
        recognize(capture._impl(), Barcode(QR, "a"))
        // Replacing the feedback freed the old one's resources, and the later scan did not play
        // through its pool.
        assertNull(old.soundPool)
        assertFalse(pool.wasResourcePlayed(R.raw.spark_success_beep))
    }

    @Test
    fun whenDoneRunsOnceSettingsApply() {
        val capture = capture(null, QR)
        val listener = Recorder()
        capture.addListener(listener)
        // The handler runs once the new settings apply, and it feeds an EAN8 frame that the old
        // QR-only settings would drop.
        capture.applySettings(settings(EAN8)) { recognize(capture._impl(), Barcode(EAN8, "b")) }
        // Not yet run: the completion is delivered through the main looper.
        assertEquals(listOf("started"), listener.events)
        idle()
        assertEquals(listOf("started", "scan [b]", "update 1"), listener.events)
    }

    @Test
    fun collectedCaptureDropsEvents() {
        var capture: SparkCapture? = SparkCapture.forDataCaptureContext(null, settings(QR))
        val native = capture!!._impl()
        val listener = Recorder()
        capture.addListener(listener)
        idle()
        recognize(native, Barcode(QR, "a"))
        // seen holds the capture itself, a strong reference that would keep it from being
        // collected.
        listener.seen.clear()
        val ref = WeakReference(capture)
        capture = null
        // Up to 100 rounds of gc followed by a 10 ms sleep, skipped once the wrapper is gone.
        repeat(100) { if (ref.get() != null) { System.gc(); Thread.sleep(10) } }
        assertNull(ref.get())
        // The native object alone does not keep the wrapper alive, and frames after its collection
        // reach no listener.
        recognize(native, Barcode(QR, "b"))
        assertEquals(listOf("started", "scan [a]", "update 1"), listener.events)
    }

    @Test
    fun settingsReachTheNativeSettings() {
        val settings = settings(QR, EAN8)
        settings.enableSymbology(EAN8, false)
        settings.enableSymbology(CODE128, true)
        // Turning EAN8 off and CODE128 on leaves {QR, CODE128}.
        assertEquals(setOf(QR, CODE128), settings.getEnabledSymbologies())
        // Per-symbology settings come back as the same object each time.
        assertSame(settings.getSymbologySettings(QR), settings.getSymbologySettings(QR))
        settings.codeDuplicateFilter = TimeInterval.millis(500)
        assertEquals(500L, settings.codeDuplicateFilter.asMillis())
        val area = settings.locationSelection as RectangularLocationSelection
        assertEquals(SizeWithUnit(1f, 0.4f, FRACTION), area.size)
        // The default 1 × 0.4 fraction rectangle is not set on the native settings, which read
        // null.
        assertNull(locationSelection(settings._impl()))
        val full = RectangularLocationSelection.withSize(SizeWithUnit(1f, 1f, FRACTION))
        settings.locationSelection = full
        // Setting a selection passes its native object on; setting null clears it again.
        assertSame(full._locationSelectionImpl(), locationSelection(settings._impl()))
        settings.locationSelection = null
        assertNull(locationSelection(settings._impl()))
        settings.setProperty("k", 3)
        settings.setProperty("k", "4")
        settings.setProperty("k", 1L shl 40)
        // Neither a String nor a Long outside Int range (2^40 = 1099511627776 > 2147483647)
        // replaces the Int 3.
        assertEquals(3, settings.getProperty("k"))
    }

    @Test
    fun sessionCountsFramesAndResets() {
        val capture = capture(null, QR, EAN8)
        recognize(capture._impl(), Barcode(QR, "a"))
        recognize(capture._impl(), Barcode(EAN8, "b"), Barcode(QR, "c"))
        val session = capture._session()
        // One per recognize() call: two calls give 2.
        assertEquals(2L, session.frameSequenceId)
        // Only the last frame's barcodes, in the order given.
        assertEquals(listOf("b", "c"), session.newlyRecognizedBarcodes.map { it.data })
        session.reset()
        assertTrue(session.newlyRecognizedBarcodes.isEmpty())
    }

    @Test
    fun licenceInfosRefuse() {
        // Both licence infos report no licensed symbology.
        assertEquals(emptySet<Symbology>(), capture(null, QR).getSparkCaptureLicenseInfo()!!.licensedSymbologies)
        assertEquals(emptySet<Symbology>(), BarcodeTrackingLicenseInfo(trackingLicenseInfo()).getLicensedSymbologies())
    }
}
