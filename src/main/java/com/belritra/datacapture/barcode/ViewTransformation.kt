package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral

/**
 * Scales view coordinates, then moves them, e.g. while the view is zoomed or panned.
 */
class ViewTransformation(
    private val scale: Float,
    private val translationX: Float,
    private val translationY: Float
) {

    companion object {
        private var identity: ViewTransformation? = null

        /**
         * Builds the shared identity ahead of its first use.
         */
        @JvmStatic
        fun prepare() {
            // Built once, then reused; identity() calls this itself, so calling prepare() only
            // moves the allocation earlier.
            if (identity == null) identity = ViewTransformation(1f, 0f, 0f)
        }

        @JvmStatic
        fun identity(): ViewTransformation {
            prepare()
            return identity!!
        }
    }

    /**
     * Each corner maps on its own and keeps its role in the result.
     */
    fun transform(quadrilateral: Quadrilateral): Quadrilateral = Quadrilateral(
        transform(quadrilateral.topLeft),
        transform(quadrilateral.topRight),
        transform(quadrilateral.bottomRight),
        transform(quadrilateral.bottomLeft)
    )

    /**
     * Scale is applied before translation: scale 2 and translation (10, 0) map (3, 4) to (16, 8).
     */
    private fun transform(point: Point) =
        Point(point.x * scale + translationX, point.y * scale + translationY)
}
