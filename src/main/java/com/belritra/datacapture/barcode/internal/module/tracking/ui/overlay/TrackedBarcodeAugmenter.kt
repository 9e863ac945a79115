package com.belritra.datacapture.barcode.internal.module.tracking.ui.overlay

import android.view.View
import com.belritra.datacapture.barcode.Augmentation
import com.belritra.datacapture.barcode.ViewTransformation
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.common.geometry.Size2
import com.belritra.datacapture.core.internal.sdk.common.geometry.SIZE_2_ZERO

/**
 * Keeps the augmentations by tracked-barcode identifier and tells the subclass of each change.
 */
internal abstract class TrackedBarcodeAugmenter(private val host: Host) {

    /**
     * Handed in by the overlay that creates the augmenter: runs tasks on its thread and maps frame
     * coordinates to view coordinates.
     */
    interface Host {
        /**
         * Tasks run on the host's thread, not the caller's.
         */
        fun post(task: () -> Unit)

        fun postDelayed(delayMillis: Long, task: () -> Unit)

        /**
         * Tracked-barcode locations come in frame coordinates; pass them through here before
         * placing views.
         */
        fun mapFrameQuadrilateralToView(quadrilateral: Quadrilateral): Quadrilateral

        fun mapFramePointToView(point: Point): Point
    }

    interface Factory {
        fun create(host: Host): TrackedBarcodeAugmenter
    }

    /**
     * Keyed by identifier, so each tracked barcode has at most one augmentation.
     */
    private val augmentations: MutableMap<Int, Augmentation> = mutableMapOf()

    protected fun host(): Host = host

    /**
     * The live map seen read-only; it reflects later adds and removes.
     */
    protected fun augmentations(): Map<Int, Augmentation> = augmentations

    fun addAugmentation(augmentation: Augmentation) {
        // Replaces any earlier augmentation of the same barcode without calling
        // onAugmentationRemoved for it.
        augmentations[augmentation.trackedBarcode.identifier] = augmentation
        // Runs after the map holds the augmentation, so the subclass can already look it up.
        onAugmentationAdded(augmentation)
    }

    fun updateAugmentation(identifier: Int) {
        // An unknown identifier is ignored and no callback runs.
        augmentations[identifier]?.let { onAugmentationUpdated(it) }
    }

    fun removeAugmentation(identifier: Int) {
        // Only an augmentation that was present is reported as removed.
        augmentations.remove(identifier)?.let { onAugmentationRemoved(it) }
    }

    open fun setViewForTrackedBarcode(trackedBarcode: TrackedBarcode, view: View?) {
        // Swaps the view in place with no callback; does nothing when the barcode has no
        // augmentation.
        augmentations[trackedBarcode.identifier]?.view = view
    }

    open fun onAugmentationAdded(augmentation: Augmentation) {}

    open fun onAugmentationUpdated(augmentation: Augmentation) {}

    open fun onAugmentationRemoved(augmentation: Augmentation) {}

    /**
     * Receives the new scale and translation; the default ignores them.
     */
    open fun onTransformationChanged(viewTransformation: ViewTransformation) {}

    /**
     * activate and deactivate do nothing by default.
     */
    open fun activate() {}

    open fun deactivate() {}

    /**
     * The laid-out size of the view; [SIZE_2_ZERO] without a view.
     */
    fun getViewSize(view: View?): Size2 =
        if (view == null) SIZE_2_ZERO else Size2(view.width.toFloat(), view.height.toFloat())

    /**
     * The position that centres a view of [size] on [point] moved by [offset].
     */
    protected fun offsetPoint(point: Point, offset: Point, size: Size2): Point =
        Point(point.x + offset.x - size.width / 2, point.y + offset.y - size.height / 2)
}
