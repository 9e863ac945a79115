package com.belritra.datacapture.core.common.geometry

/**
 * A width and a height, both in [unit].
 */
data class SizeWithUnit(
    val width: Float,
    val height: Float,
    val unit: MeasureUnit
)
