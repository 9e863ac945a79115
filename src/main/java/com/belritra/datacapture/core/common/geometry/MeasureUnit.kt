package com.belritra.datacapture.core.common.geometry

/**
 * The unit a measure is given in.
 */
enum class MeasureUnit {
    PIXEL,
    /**
     * Density-independent pixels, scaled by the screen density.
     */
    DIP,
    FRACTION
}
