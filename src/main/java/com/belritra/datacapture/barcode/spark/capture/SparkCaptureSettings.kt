package com.belritra.datacapture.barcode.spark.capture

import com.belritra.datacapture.barcode.capture.SymbologySettings
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCaptureSettings
import com.belritra.datacapture.core.area.LocationSelection
import com.belritra.datacapture.core.area.RectangularLocationSelection
import com.belritra.datacapture.core.common.geometry.MeasureUnit
import com.belritra.datacapture.core.common.geometry.SizeWithUnit
import com.belritra.datacapture.core.internal.sdk.utils.TypeConverter
import com.belritra.datacapture.core.time.TimeInterval
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

/**
 * Settings object used to define which symbologies should be enabled.
 *
 */
class SparkCaptureSettings(impl: NativeSparkCaptureSettings) :
    SparkCaptureSettingsProxy {

        companion object {

        /**
         * Full width and 0.4 of the height, in fractions of the frame.
         */
        private val DEFAULT_LOCATION_SELECTION: RectangularLocationSelection =
            RectangularLocationSelection.withSize(SizeWithUnit(1f, 0.4f, MeasureUnit.FRACTION))
    }

    private val adapter: SparkCaptureSettingsProxyAdapter = SparkCaptureSettingsProxyAdapter(impl)

    @NativeImpl
    override fun _impl(): NativeSparkCaptureSettings {
        return adapter._impl()
    }

    /**
     * Creates a new instance of [SparkCaptureSettings] with default configuration.
     */
    constructor() : this(NativeSparkCaptureSettings.create())

    /**
     * Stored natively as whole milliseconds; values beyond Int range are truncated by toInt on
     * write.
     */
    var codeDuplicateFilter: TimeInterval
        get() = TimeInterval.millis(_impl().getCodeDuplicateFilterMilliseconds().toLong())
        set(value) {
            _impl().setCodeDuplicateFilterMilliseconds(
                value.asMillis().toInt()
            )
        }

    /**
     * The field only caches the value for reads; the default is never pushed to native settings
     * unless this setter runs.
     */
    var locationSelection: LocationSelection? = DEFAULT_LOCATION_SELECTION
        set(value) {
            field = value
            // A null value clears the native location selection.
            _impl().setLocationSelection(value?._locationSelectionImpl())
        }

    /**
     * Returns the value of a property of the SparkCaptureSettings.
     *
     * @param key Name of the property
     * @return The value of the property
     */
    fun getProperty(key: String): Any = _impl().getProperty(key)

    /**
     * Sets the value of a parameter of the SparkCaptureSettings.
     *
     * @param name Name of the property to be set
     * @param value Value of the property; ignored when it cannot be converted to an integer
     */
    fun setProperty(name: String, value: Any) {
        // Values that cannot be converted to an integer are dropped without any error.
        TypeConverter.intFromAny(value)?.let {
            _impl().setProperty(name, it.toInt())
        }
    }

    @ProxyFunction
    override fun enableSymbologies(symbologies: Set<Symbology>) {
        adapter.enableSymbologies(symbologies)
    }

    @ProxyFunction(nativeName = "setSymbologyEnabled")
    override fun enableSymbology(symbology: Symbology, enabled: Boolean) {
        adapter.enableSymbology(symbology, enabled)
    }

    @ProxyFunction(property = "enabledSymbologies")
    override fun getEnabledSymbologies(): Set<Symbology> {
        return adapter.getEnabledSymbologies()
    }

    @ProxyFunction
    override fun getSymbologySettings(symbology: Symbology): SymbologySettings {
        return adapter.getSymbologySettings(symbology)
    }
}
