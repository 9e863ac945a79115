/*
 * Checks where two augmenter implementations put a tracked barcode's view, going by its
 * translation and visibility. The host posts to the main looper and doubles frame points, and
 * idle() advances the looper's clock so that posted and delayed tasks run. around() builds a
 * barcode rectangle and view() builds an overlay view of known size.
 */
package com.belritra.datacapture.barcode.internal.module.tracking.ui.overlay

import android.os.Handler
import android.os.Looper
import android.view.View
import com.belritra.datacapture.barcode.Augmentation
import com.belritra.datacapture.barcode.ViewTransformation
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode
import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.engine.EngineTrackedBarcode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BarcodeViewAugmenterTest {

    // Frame to view doubles the coordinates
    private val handler = Handler(Looper.getMainLooper())
    private val host = object : TrackedBarcodeAugmenter.Host {
        override fun post(task: () -> Unit) { handler.post(task) }
        override fun postDelayed(delayMillis: Long, task: () -> Unit) { handler.postDelayed(task, delayMillis) }
        override fun mapFramePointToView(point: Point) = Point(point.x * 2, point.y * 2)
        override fun mapFrameQuadrilateralToView(quadrilateral: Quadrilateral) = quadrilateral.run {
            Quadrilateral(mapFramePointToView(topLeft), mapFramePointToView(topRight),
                mapFramePointToView(bottomRight), mapFramePointToView(bottomLeft))
        }
    }

    // A 10x4 frame rectangle centred on (x, y)
    private fun around(x: Float, y: Float) =
        Quadrilateral(Point(x - 5, y - 2), Point(x + 5, y - 2), Point(x + 5, y + 2), Point(x - 5, y + 2))

    /**
     * Starts hidden so a test can see the augmenter show it; its half size is (width/2, 1).
     */
    private fun view(width: Int) = View(RuntimeEnvironment.getApplication()).apply {
        visibility = View.INVISIBLE
        layout(0, 0, width, 2)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun assertAt(view: View, x: Float, y: Float) {
        assertEquals(x, view.translationX, 0.001f)
        assertEquals(y, view.translationY, 0.001f)
    }

    @Test
    fun placesViewsAtAnchorsAndFollowsTransformationAndReplacedViews() {
        // Corners in view: (0,0) (20,0) (20,8) (0,8); a 4x2 view is centred there, moved by (1,3)
        val expected = listOf(0f to 0f, 10f to 0f, 20f to 0f, 0f to 4f, 10f to 4f, 20f to 4f,
            0f to 8f, 10f to 8f, 20f to 8f)
        val barcode = TrackedBarcode(EngineTrackedBarcode(7, around(5f, 2f)))
        lateinit var augmenter: TrackedBarcodeAugmenter
        lateinit var shown: View
        // After the loop, both the augmenter and the view refer to the last anchor, whose point is
        // (20, 8).
        Anchor.values().forEachIndexed { i, anchor ->
            augmenter = BarcodeViewAugmenter.AugmenterFactory().create(host)
            shown = view(4)
            augmenter.addAugmentation(Augmentation(barcode, shown, anchor, Point(1f, 3f)))
            assertEquals(View.INVISIBLE, shown.visibility)
            // Placement is posted: the view stays hidden until the queued task runs.
            idle(0)
            assertEquals(View.VISIBLE, shown.visibility)
            // The point (10, 4) minus the half size (2, 1) plus the offset (1, 3) gives (9, 6).
            assertAt(shown, expected[i].first - 1, expected[i].second + 2)
        }
        augmenter.onTransformationChanged(ViewTransformation(2f, 5f, 0f))
        // 44 is 2·20+5−1 and 18 is 2·8+2: the point (20, 8) taken through the transformation's 2
        // and 5, then the same (−1, +2) shift.
        assertAt(shown, 44f, 18f)

        val replacement = view(4)
        augmenter.setViewForTrackedBarcode(barcode, replacement)
        // The replacement lands at (19, 10), the position before the transformation, without
        // idling, and the old view keeps its place.
        augmenter.updateAugmentation(7)
        assertAt(replacement, 19f, 10f)
        assertAt(shown, 44f, 18f)

        augmenter.removeAugmentation(7)
        // Once removed, the augmentation no longer follows transformation changes.
        augmenter.onTransformationChanged(ViewTransformation(2f, 5f, 0f))
        assertAt(replacement, 19f, 10f)
    }

    @Test
    fun showsViewOnceSizedAndRepositionsWhileActive() {
        val native = EngineTrackedBarcode(7, around(5f, 5f))
        val augmenter = BarcodeViewAugmenter2.BarcodeViewAugmenterFactory().create(host)
        val shown = View(RuntimeEnvironment.getApplication()).apply { visibility = View.INVISIBLE }
        augmenter.addAugmentation(Augmentation(TrackedBarcode(native), shown, Anchor.CENTER, Point(1f, 3f)))
        shown.layout(3, 3, 3, 3)
        assertEquals(View.INVISIBLE, shown.visibility)
        shown.layout(0, 0, 4, 2)
        // Shown as soon as it has a size, without idling: the centre (10, 10) gives (10−2+1,
        // 10−1+3) = (9, 12).
        assertEquals(View.VISIBLE, shown.visibility)
        assertAt(shown, 9f, 12f)
        shown.visibility = View.INVISIBLE
        // Shown only once: the relaid view stays hidden, and its width 6 now gives a half width of
        // 3.
        shown.layout(0, 0, 6, 2)
        assertEquals(View.INVISIBLE, shown.visibility)

        native.moveTo(around(10f, 10f))
        augmenter.activate()
        // The move made before activate is not applied until 30 ms have passed.
        idle(29)
        assertAt(shown, 9f, 12f)
        idle(1)
        // Centre (20, 20) with the 6-wide view gives (20−3+1, 20−1+3).
        assertAt(shown, 18f, 22f)
        native.moveTo(around(20f, 10f))
        idle(30)
        // Repositions again 30 ms later: the centre (40, 20) gives (38, 22).
        assertAt(shown, 38f, 22f)
        augmenter.deactivate()
        native.moveTo(around(0f, 0f))
        idle(100)
        assertAt(shown, 38f, 22f)
        // After deactivate nothing moves the view and no task stays queued.
        assertEquals(true, shadowOf(Looper.getMainLooper()).isIdle)
    }
}
