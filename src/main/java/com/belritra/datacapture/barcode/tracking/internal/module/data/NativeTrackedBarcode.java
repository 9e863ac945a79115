package com.belritra.datacapture.barcode.tracking.internal.module.data;

import com.belritra.datacapture.core.common.geometry.Anchor;
import com.belritra.datacapture.core.common.geometry.Point;
import com.belritra.datacapture.core.common.geometry.Quadrilateral;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Java view of a native tracked barcode; the recognition engine supplies the implementation and
 * its locations are in frame coordinates.
 */
@DjinniGenerated()
public abstract class NativeTrackedBarcode {
    /**
     * TrackedBarcodeAugmenter keys its augmentations by this identifier.
     */
    public abstract int getIdentifier();

    /**
     * Both locations are in frame coordinates; map them through the augmenter host before placing
     * views.
     */
    public abstract Quadrilateral getPredictedLocationIgnoringLicense();

    public abstract Point getAnchorPositionIgnoringLicense(Anchor anchor);
}
