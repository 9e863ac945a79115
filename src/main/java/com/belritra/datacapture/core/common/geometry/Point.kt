package com.belritra.datacapture.core.common.geometry

/**
 * A point in pixels, in frame or view coordinates depending on where it comes from.
 */
data class Point(val x: Float, val y: Float)
