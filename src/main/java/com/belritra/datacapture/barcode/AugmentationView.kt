package com.belritra.datacapture.barcode

import android.view.View
import com.belritra.datacapture.core.common.geometry.Point

/**
 * Wraps the view of an augmentation and places it at a position in view coordinates.
 */
class AugmentationView(private val view: View, position: Point) {

    /**
     * Positions the view on construction, so no separate call is needed before it first shows.
     */
    init {
        setPosition(position)
    }

    fun setPosition(position: Point) {
        view.translationX = position.x
        view.translationY = position.y
    }
}
