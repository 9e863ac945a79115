package com.belritra.datacapture.barcode.capture

import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings

/**
 * The settings of one symbology.
 */
class SymbologySettings internal constructor(
    internal val impl: NativeSymbologySettings
)
