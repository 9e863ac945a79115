package com.belritra.datacapture.core.area

import com.belritra.datacapture.core.internal.sdk.area.NativeLocationSelection

/**
 * The part of the frame in which codes are recognised.
 */
interface LocationSelection {

    /**
     * The native form, handed to native settings such as setLocationSelection.
     */
    fun _locationSelectionImpl(): NativeLocationSelection
}
