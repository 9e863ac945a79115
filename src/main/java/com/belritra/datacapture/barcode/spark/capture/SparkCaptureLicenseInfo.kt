/*
 * Read-only wrapper that exposes the set of symbologies the native Spark capture license info
 * reports as licensed.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCaptureLicenseInfo

class SparkCaptureLicenseInfo internal constructor(
    private val impl: NativeSparkCaptureLicenseInfo,
) {

    val licensedSymbologies: Set<Symbology>
        get() = impl.licensedSymbologies
}
