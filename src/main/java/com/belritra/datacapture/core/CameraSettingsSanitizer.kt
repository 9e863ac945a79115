package com.belritra.datacapture.core

import com.belritra.datacapture.core.source.CameraSettings

/** Adjusts camera settings before they reach the camera. */
internal interface CameraSettingsSanitizer {
    /**
     * Returns the settings to use, which may be the input itself.
     */
    fun sanitize(settings: CameraSettings): CameraSettings
}
