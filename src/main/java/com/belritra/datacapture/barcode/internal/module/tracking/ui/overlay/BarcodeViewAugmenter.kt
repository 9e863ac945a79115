/*
 * Places client-supplied views over tracked barcodes by wrapping each augmentation's view in an
 * AugmentationView and moving it to an anchor point on the barcode. The add, update and
 * transformation callbacks all go through updateAugmentationView, which creates the wrapper on
 * first use and then repositions it. A position comes from the barcode's predicted frame location,
 * which the host maps to view coordinates. It is then passed through a ViewTransformation and
 * reduced to one point by the anchor. Wrappers are cached per augmentation and dropped when the
 * augmentation is removed or its barcode's view is replaced.
 */
package com.belritra.datacapture.barcode.internal.module.tracking.ui.overlay

import android.view.View
import com.belritra.datacapture.barcode.Augmentation
import com.belritra.datacapture.barcode.AugmentationView
import com.belritra.datacapture.barcode.ViewTransformation
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode
import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.common.geometry.Point

internal class BarcodeViewAugmenter(
    host: TrackedBarcodeAugmenter.Host
) : TrackedBarcodeAugmenter(host) {

    /**
     * Creates one augmenter for each host it is given.
     */
    class AugmenterFactory : TrackedBarcodeAugmenter.Factory {
        override fun create(host: TrackedBarcodeAugmenter.Host): TrackedBarcodeAugmenter =
            BarcodeViewAugmenter(host)
    }

    /**
     * Holds entries only for augmentations that had a non-null view when they were updated.
     */
    private val augmentationViews: MutableMap<Augmentation, AugmentationView> = mutableMapOf()

    override fun onAugmentationRemoved(augmentation: Augmentation) {
        augmentationViews.remove(augmentation)
    }

    override fun onAugmentationUpdated(augmentation: Augmentation) {
        updateAugmentationView(augmentation, ViewTransformation.identity())
    }

    private fun updateAugmentationView(
        augmentation: Augmentation,
        viewTransformation: ViewTransformation
    ) {
        // An augmentation without a view gets no wrapper and no position.
        if (augmentation.view == null) return

        if (augmentationViews[augmentation] == null) {
            val anchorPosition = computeAnchorPoint(augmentation, viewTransformation)
            augmentationViews[augmentation] = AugmentationView(
                augmentation.view!!,
                anchorPosition
            )
        }

        // Runs on every call, so an existing wrapper follows the barcode's latest predicted
        // location.
        augmentationViews[augmentation]?.setPosition(
            computeAnchorPoint(augmentation, viewTransformation)
        )
    }

    override fun setViewForTrackedBarcode(trackedBarcode: TrackedBarcode, view: View?) {
        super.setViewForTrackedBarcode(trackedBarcode, view)
        // Dropping the cached wrapper makes the next update build a new AugmentationView from
        // augmentation.view instead of reusing the old one.
        augmentations()[trackedBarcode.identifier]?.let {
            augmentationViews.remove(it)
        }
    }

    override fun onAugmentationAdded(augmentation: Augmentation) {
        // Visibility and first placement happen in the task posted through the host, not during
        // this callback.
        host().post {
            augmentation.view?.visibility = View.VISIBLE
            updateAugmentationView(augmentation, ViewTransformation.identity())
        }
    }

    override fun onTransformationChanged(viewTransformation: ViewTransformation) {
        // Each known augmentation is moved with the new transformation, while the add and update
        // callbacks use identity.
        augmentations().values.forEach {
            updateAugmentationView(it, viewTransformation)
        }
    }

    // Maps the predicted frame location to view coordinates and picks the point for the anchor.
    private fun computeAnchorPoint(
        augmentation: Augmentation,
        viewTransformation: ViewTransformation
    ): Point {
        val predictedLocation = augmentation.trackedBarcode._impl().predictedLocationIgnoringLicense
        val quadrilateral = viewTransformation.transform(
            host().mapFrameQuadrilateralToView(predictedLocation)
        )
        return offsetPoint(
            when (augmentation.anchor) {
                Anchor.TOP_LEFT -> averagePoint(quadrilateral.topLeft)
                Anchor.TOP_CENTER -> averagePoint(quadrilateral.topLeft, quadrilateral.topRight)
                Anchor.TOP_RIGHT -> averagePoint(quadrilateral.topRight)
                Anchor.CENTER_LEFT -> averagePoint(quadrilateral.topLeft, quadrilateral.bottomLeft)
                Anchor.CENTER -> averagePoint(
                    quadrilateral.topRight,
                    quadrilateral.topLeft,
                    quadrilateral.bottomLeft,
                    quadrilateral.bottomRight
                )
                Anchor.CENTER_RIGHT -> {
                    averagePoint(
                        quadrilateral.topRight, quadrilateral.bottomRight
                    )
                }
                Anchor.BOTTOM_LEFT -> averagePoint(quadrilateral.bottomLeft)
                Anchor.BOTTOM_CENTER -> {
                    averagePoint(
                        quadrilateral.bottomLeft, quadrilateral.bottomRight
                    )
                }
                Anchor.BOTTOM_RIGHT -> averagePoint(quadrilateral.bottomRight)
            },
            augmentation.offset,
            getViewSize(augmentation.view)
        )
    }

    /**
     * Sums x and y separately and divides each by the point count, so a single point comes back
     * unchanged.
     */
    private fun averagePoint(vararg points: Point): Point {
        return Point(
            points.fold(0f) { sum, point -> sum + point.x } / points.size,
            points.fold(0f) { sum, point -> sum + point.y } / points.size
        )
    }
}
