package com.belritra.datacapture.barcode.internal.module.tracking.ui.overlay

import android.view.View
import com.belritra.datacapture.barcode.Augmentation
import com.belritra.datacapture.barcode.ViewTransformation

internal class BarcodeViewAugmenter2(
    host: TrackedBarcodeAugmenter.Host,
) : TrackedBarcodeAugmenter(host) {

    companion object {
        @JvmStatic
        internal fun repositionAll(
            viewAugmenter: BarcodeViewAugmenter2,
            repeat: Boolean = true
        ) {
            // Augmentations are only repositioned here while the augmenter is active
            if (!viewAugmenter.isActive) {
                // Returning here also ends the repeat chain, so deactivating stops the 30 ms
                // reposition loop at its next tick.
                return
            }

            viewAugmenter.augmentations().forEach { (_, augmentation) ->
                repositionAugmentation(viewAugmenter, augmentation)
            }

            // When repeat is true, this reschedules itself every 30 ms for as long as the
            // augmenter stays active.
            if (repeat) {
                viewAugmenter.host().postDelayed(
                    30L,
                    viewAugmenter.repositionTask,
                )
            }
        }

        @JvmStatic
        private fun repositionAugmentation(
            viewAugmenter: BarcodeViewAugmenter2,
            augmentation: Augmentation
        ) {
            viewAugmenter.positionAugmentation(augmentation)
        }
    }

    init {
        ViewTransformation.prepare()
    }

    /**
     * A single stored reference, so every post hands the host the same task object.
     */
    private val repositionTask: () -> Unit = ::repositionAllRepeatedly

    private var isActive = true

    private fun repositionAllRepeatedly() {
        repositionAll(this)
    }

    private fun positionAugmentation(augmentation: Augmentation) {
        // Augmentations without a view are skipped and keep their previous translation.
        val view = augmentation.view ?: return
        val barcodePosition = augmentation.trackedBarcode
            ._impl()
            .getAnchorPositionIgnoringLicense(augmentation.anchor)

        val augmentationOffset = augmentation.offset
        val viewSize = getViewSize(view)

        // The anchor is in frame coordinates; it is mapped to view coordinates before the view
        // offset is computed from it.
        val absoluteViewCoordinates = host()
            .mapFramePointToView(barcodePosition)
        val augmentationPosition = offsetPoint(
            absoluteViewCoordinates,
            augmentationOffset,
            viewSize,
        )

        view.translationX = augmentationPosition.x
        view.translationY = augmentationPosition.y
    }

    override fun onTransformationChanged(viewTransformation: ViewTransformation) {
        // no op
    }

    override fun onAugmentationAdded(
        augmentation: Augmentation
    ) {
        // Position and show the view once it has been laid out with a non-zero size
        augmentation.view?.addOnLayoutChangeListener(
            SizeReadyLayoutListener(this, callback = { view ->
                repositionAugmentation(
                    this,
                    augmentation
                )
                view.visibility = View.VISIBLE
            })
        )
    }

    override fun onAugmentationUpdated(
        augmentation: Augmentation
    ) {
        // no op
    }

    override fun onAugmentationRemoved(
        augmentation: Augmentation
    ) {
        // no op
    }

    /**
     * Only sets the flag; a loop already scheduled stops the next time repositionAll runs.
     */
    override fun deactivate() {
        isActive = false
    }

    /**
     * Marks the augmenter active and starts the 30 ms reposition loop that repositionAll keeps
     * going.
     */
    override fun activate() {
        isActive = true
        host().postDelayed(30L, repositionTask)
    }

    internal class BarcodeViewAugmenterFactory : TrackedBarcodeAugmenter.Factory {
        override fun create(host: TrackedBarcodeAugmenter.Host) =
            BarcodeViewAugmenter2(host)
    }
}
