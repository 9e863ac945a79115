package com.belritra.datacapture.barcode.tracking.data

import com.belritra.datacapture.barcode.tracking.internal.module.data.NativeTrackedBarcode

/**
 * A barcode followed across frames; its location is read from the native object on each call.
 */
class TrackedBarcode(private val impl: NativeTrackedBarcode) {

    /**
     * Read from the native object on each access; augmenters key their maps by it.
     */
    val identifier: Int
        get() = impl.identifier

    fun _impl(): NativeTrackedBarcode = impl
}
