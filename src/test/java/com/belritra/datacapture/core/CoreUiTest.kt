/*
 * Covers four small core pieces. RawDataDecoder joins byte ranges, each with its own charset, into
 * one string. ContextStatusPresenterImpl forwards status and warnings to whatever view is
 * attached. OverlayFadeOutListener fades a view and hides the overlay after a delay.
 * MainThreadPostTask posts to the main looper, and if the host held by ScanModels is still
 * reachable, it queues the update through that host's runWhenReady.
 */
package com.belritra.datacapture.core

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.belritra.datacapture.core.common.ContextStatus
import com.belritra.datacapture.core.common.buffer.EncodingRange
import com.belritra.datacapture.core.internal.sdk.common.NativeError
import com.belritra.datacapture.core.internal.sdk.ui.ContextStatusView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CoreUiTest {
    private fun decode(bytes: ByteArray, vararg ranges: EncodingRange) = RawDataDecoder().decode(bytes, arrayListOf(*ranges))

    @Test
    fun decoderDecodesRangesInOrderAndRejectsBadInput() {
        val bytes = byteArrayOf(0xc3.toByte(), 0xa9.toByte(), 0xe9.toByte(), 0x41)
        // Range ends are exclusive: bytes 0..1 are read as UTF-8 and bytes 2..3 as ISO-8859-1, and
        // the pieces are joined in list order.
        assertEquals("\u00e9\u00e9A", decode(bytes, EncodingRange("UTF-8", 0, 2), EncodingRange("ISO-8859-1", 2, 4)))
        // No bytes with no ranges give an empty string, but bytes with no ranges are rejected
        // outright.
        assertEquals("", decode(byteArrayOf()))
        assertThrows(IllegalArgumentException::class.java) { decode(bytes) }
        // An unknown charset, or a range that runs past the 4-byte array to end 9, yields null
        // instead of throwing.
        assertNull(decode(bytes, EncodingRange("no-such-charset", 0, 4)))
        assertNull(decode(bytes, EncodingRange("UTF-8", 2, 9)))
    }

    @Test
    fun presenterForwardsToTheAttachedViewOnly() {
        val shown = mutableListOf<Any>()
        val presenter = ContextStatusPresenterImpl()
        // This status is sent before any view is attached, so it is dropped and never replayed
        // later.
        presenter.onStatusChanged(ContextStatus())
        presenter.view = object : ContextStatusView {
            override fun displayContextStatus(status: ContextStatus) { shown.add(status) }
            override fun displayWarnings(warnings: List<NativeError>) { shown.add(warnings) }
        }
        val status = ContextStatus()
        val warnings = arrayListOf(NativeError())
        presenter.onStatusChanged(status)
        presenter.onWarningsChanged(warnings)
        assertEquals(listOf(status, warnings), shown)
    }

    @Test
    fun overlayFadesOutThenIsHiddenAfterTheDelayAndTheFade() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity).also(activity::setContentView)
        val ended = SystemClock.uptimeMillis()
        var hiddenAt = 0L
        OverlayFadeOutListener(object : OverlayController {
            override fun hideOverlay() { hiddenAt = SystemClock.uptimeMillis() }
        }, view).onAnimationEnd(ValueAnimator())
        // Advances the looper clock by 2 s, which is enough to cover the delay and the fade, while
        // hiddenAt records when hideOverlay ran.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertTrue(hiddenAt - ended in 1200L..1240L) // the delay and the fade, ended on a frame
        assertEquals(0f, view.alpha)
    }

    @Test
    fun postTaskUpdatesOnceTheHostIsReadyAndDropsACollectedHost() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val waiting = mutableListOf<() -> Unit>()
        val view = View(activity).also(activity::setContentView)
        val host = object : CameraViewHost {
            override fun getView() = view
            override fun showMessage(message: String) {}
            override fun runWhenReady(action: () -> Unit) { waiting += action }
            override fun close() {}
        }
        var updates = 0
        val models = ScanModels(host) { updates++ }
        // Clearing the reference makes this model look as if its host was collected, so its +10
        // update must never run.
        val gone = ScanModels(host) { updates += 10 }.apply { hostReference.clear() }
        MainThreadPostTask(models).run()
        MainThreadPostTask(gone).run()
        // run() only posts, and nothing reaches the host until the main looper runs.
        assertTrue(waiting.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        // After idle() the live model has queued its update with the host, but the update has not
        // run yet. The cleared model queued nothing, so firing the queue gives 1, not 11.
        assertEquals(0, updates)
        waiting.forEach { it() }
        assertEquals(1, updates)
    }
}
