/*
 * Overwrites a caller's camera settings with a fixed profile: full HD, no focus gesture, zoom
 * gesture factor 1, and a set of named properties. The same instance is mutated and returned, so
 * its earlier values are lost for every holder of that object.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.FocusGestureStrategy
import com.belritra.datacapture.core.source.VideoResolution

internal object DefaultCameraSettingsSanitizer : CameraSettingsSanitizer {
    private val preferredResolution: VideoResolution = VideoResolution.FULL_HD
    private val focusGestureStrategy: FocusGestureStrategy = FocusGestureStrategy.NONE

    override fun sanitize(settings: CameraSettings): CameraSettings {
        settings.apply {
            // The labelled this reads this object's fields rather than any same-named member of
            // the settings receiver inside apply.
            setPreferredResolution(this@DefaultCameraSettingsSanitizer.preferredResolution)
            setFocusGestureStrategy(this@DefaultCameraSettingsSanitizer.focusGestureStrategy)
            setZoomGestureZoomFactor(1f)
            setProperty("api", 2)
            setProperty("cameraId", "2")
            setProperty("exposureDuration", 1600000)
            setProperty("sensorSensitivity", 40)
            // Try to disable post processing
            setProperty("disablePostProcessing", true)
        }

        return settings
    }
}
