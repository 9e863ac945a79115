package com.belritra.datacapture.barcode

import android.view.View
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode
import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.common.geometry.Point

/**
 * A view shown on a tracked barcode at one of its anchors, moved by an offset in view pixels.
 * Compared by identity, so it stays the same map key when its view is replaced.
 */
class Augmentation(
    val trackedBarcode: TrackedBarcode,
    var view: View?,
    val anchor: Anchor,
    val offset: Point
)
