package com.belritra.datacapture.core.capture

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode

/**
 * A mode that a DataCaptureContext runs; the context tells the mode when it joins it.
 */
interface DataCaptureMode {

    /**
     * Set by DataCaptureContext.addMode after the native add.
     */
    val dataCaptureContext: DataCaptureContext?

    fun _setDataCaptureContext(dataCaptureContext: DataCaptureContext?)

    fun _dataCaptureModeImpl(): NativeDataCaptureMode
}
