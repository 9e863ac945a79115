package com.belritra.datacapture.core.internal.sdk.area;

import com.belritra.datacapture.core.common.geometry.MeasureUnit;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Java face of a native location selection.
 */
@DjinniGenerated()
public abstract class NativeLocationSelection {
    /**
     * Implemented natively; builds a rectangular selection of the given size, centred in the frame.
     */
    public static native NativeLocationSelection createRectangular(float width, float height,
                                                                   MeasureUnit unit);
}
