/*
 * Wraps a native Spark capture settings object and forwards each symbology call to it, converting
 * between public and native types where they differ. Symbology settings are returned through a
 * proxy cache keyed on the native object, so an existing wrapper can be looked up instead of a new
 * one always being built.
 */
package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.capture.SymbologySettings
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings
import com.belritra.datacapture.barcode.internal.sdk.BarcodeNativeTypeFactory
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCaptureSettings
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

// Proxy adapter for SparkCaptureSettings.
// It forwards the calls made on SparkCaptureSettings to the native settings.
class SparkCaptureSettingsProxyAdapter(
    _NativeSparkCaptureSettings: NativeSparkCaptureSettings,
    internal val proxyCache: ProxyCache = getGlobalProxyCache()
) : SparkCaptureSettingsProxy {

    private val nativeSettings: NativeSparkCaptureSettings = _NativeSparkCaptureSettings

    override fun _impl() = nativeSettings

    override fun enableSymbologies(symbologies: Set<Symbology>) {
        // The native call takes a HashSet, so the incoming set is converted first.
        nativeSettings.enableSymbologies(
            BarcodeNativeTypeFactory.convertSymbologySetToHashSet(symbologies)
        )
    }

    override fun enableSymbology(symbology: Symbology, enabled: Boolean) {
        nativeSettings.setSymbologyEnabled(symbology, enabled)
    }

    override fun getEnabledSymbologies(): Set<Symbology> =
        nativeSettings.enabledSymbologies

    override fun getSymbologySettings(symbology: Symbology): SymbologySettings {
        val symbologySettings = nativeSettings.getSymbologySettings(symbology)
        // The converter lambda runs only when the cache asks for a new wrapper for this native
        // settings object.
        return proxyCache.getOrPut(NativeSymbologySettings::class, null, symbologySettings) {
            BarcodeNativeTypeFactory.convert(symbologySettings)
        }
    }

}
