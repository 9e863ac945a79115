/*
 * Declares symbology operations in the public Set and SymbologySettings types, where the native
 * settings use HashSet and NativeSymbologySettings.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.capture.SymbologySettings
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCaptureSettings

/**
 * The calls that SparkCaptureSettings forwards to the native settings.
 */
interface SparkCaptureSettingsProxy {

    fun _impl(): NativeSparkCaptureSettings

    fun enableSymbologies(symbologies: Set<Symbology>)

    fun enableSymbology(symbology: Symbology, enabled: Boolean)

    /**
     * The returned set carries no particular order.
     */
    fun getEnabledSymbologies(): Set<Symbology>

    fun getSymbologySettings(symbology: Symbology): SymbologySettings
}
