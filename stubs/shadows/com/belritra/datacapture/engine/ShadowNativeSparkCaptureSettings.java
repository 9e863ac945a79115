// Stand-in for the native spark capture settings: a Robolectric shadow whose create hands out the engine's settings.
package com.belritra.datacapture.engine;

import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings;
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkCaptureSettings;
import com.belritra.datacapture.core.internal.sdk.area.NativeLocationSelection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

@Implements(value = NativeSparkCaptureSettings.class, isInAndroidSdk = false)
public class ShadowNativeSparkCaptureSettings {

    @Implementation
    protected static NativeSparkCaptureSettings create() {
        return new Settings();
    }

    /** The location selection that the engine holds for these settings. */
    public static NativeLocationSelection locationSelection(NativeSparkCaptureSettings settings) {
        return ((Settings) settings).locationSelection;
    }

    /** No symbology enabled, no duplicate filter, no properties set (a property never set reads 0). */
    static final class Settings extends NativeSparkCaptureSettings {
        private final HashSet<Symbology> enabled = new HashSet<>();
        private final Map<Symbology, NativeSymbologySettings> symbologySettings =
                new EnumMap<>(Symbology.class);
        private final Map<String, Integer> properties = new HashMap<>();
        private int duplicateFilter;
        NativeLocationSelection locationSelection;

        @Override
        public int getCodeDuplicateFilterMilliseconds() {
            return duplicateFilter;
        }

        @Override
        public void setCodeDuplicateFilterMilliseconds(int milliseconds) {
            duplicateFilter = milliseconds;
        }

        @Override
        public void setLocationSelection(NativeLocationSelection selection) {
            locationSelection = selection;
        }

        @Override
        public int getProperty(String key) {
            return properties.getOrDefault(key, 0);
        }

        @Override
        public void setProperty(String key, int value) {
            properties.put(key, value);
        }

        @Override
        public void enableSymbologies(HashSet<Symbology> symbologies) {
            enabled.addAll(symbologies);
        }

        @Override
        public void setSymbologyEnabled(Symbology symbology, boolean isEnabled) {
            if (isEnabled) {
                enabled.add(symbology);
            } else {
                enabled.remove(symbology);
            }
        }

        @Override
        public HashSet<Symbology> getEnabledSymbologies() {
            return new HashSet<>(enabled);
        }

        @Override
        public NativeSymbologySettings getSymbologySettings(Symbology symbology) {
            return symbologySettings.computeIfAbsent(symbology, s -> new NativeSymbologySettings() {});
        }
    }
}
