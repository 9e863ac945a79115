package com.belritra.datacapture.core.capture

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.tools.internal.sdk.NativeImpl

/**
 * The context that capture modes are added to.
 */
class DataCaptureContext internal constructor(
    private val impl: NativeDataCaptureContext
) {

    constructor() : this(NativeDataCaptureContext.create())

    /**
     * Joins the mode to the native context, then tells the mode its context.
     */
    fun addMode(mode: DataCaptureMode) {
        // The native side joins first, so the mode learns its context only after the native add
        // has returned.
        impl.addMode(mode._dataCaptureModeImpl())
        mode._setDataCaptureContext(this)
    }

    @NativeImpl
    fun _impl(): NativeDataCaptureContext = impl
}
