package com.belritra.datacapture.barcode.internal.module.tracking.ui.overlay

import android.view.View
import com.belritra.datacapture.core.internal.sdk.common.geometry.SIZE_2_ZERO

/**
* A [View.OnLayoutChangeListener] that executes the [callback] only once the view has a non-[SIZE_2_ZERO] size,
* then removes itself.
*/
internal class SizeReadyLayoutListener(
    private val augmenter: BarcodeViewAugmenter2,
    private val callback: (View) -> Unit
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // If the size is SIZE_2_ZERO, wait for the next layout
        if (augmenter.getViewSize(view) == SIZE_2_ZERO) return

        callback(view)
        // Removed after the first non-zero size, so the callback runs at most once per listener.
        view.removeOnLayoutChangeListener(this)
    }
}
