/*
 * Describes a rectangle by a SizeWithUnit and builds its native counterpart only on first request,
 * at most once per instance.
 */
package com.belritra.datacapture.core.area

import com.belritra.datacapture.core.common.geometry.SizeWithUnit
import com.belritra.datacapture.core.internal.sdk.area.NativeLocationSelection

/**
 * A rectangle of the given size, centred in the frame.
 */
class RectangularLocationSelection private constructor(
    val size: SizeWithUnit
) : LocationSelection {

    /**
     * With the constructor private, withSize is the only way to make one.
     */
    companion object {
        @JvmStatic
        fun withSize(size: SizeWithUnit): RectangularLocationSelection =
            RectangularLocationSelection(size)
    }

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still create a single
     * native selection.
     */
    private val impl: NativeLocationSelection by lazy {
        NativeLocationSelection.createRectangular(size.width, size.height, size.unit)
    }

    override fun _locationSelectionImpl(): NativeLocationSelection = impl
}
