package com.belritra.datacapture.barcode.tracking.capture

import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.tracking.internal.module.capture.NativeBarcodeTrackingLicenseInfo

/**
 * The license information for BarcodeTracking.
 */
class BarcodeTrackingLicenseInfo(
    private val impl: NativeBarcodeTrackingLicenseInfo
) {

    /**
     * The symbologies that are licensed.
     */
    fun getLicensedSymbologies(): Set<Symbology> = impl.licensedSymbologies

}
