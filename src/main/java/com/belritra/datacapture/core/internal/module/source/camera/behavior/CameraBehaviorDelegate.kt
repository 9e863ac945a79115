package com.belritra.datacapture.core.internal.module.source.camera.behavior

import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.TorchState

/** How a camera applies settings and handles its torch. */
internal interface CameraBehaviorDelegate {
    /**
     * The camera's current torch state, OFF or ON.
     */
    val torchState: TorchState

    /** Applies [settings]; [completionHandler] runs once the camera has applied them. */
    fun applySettings(settings: CameraSettings, completionHandler: Runnable?)

    /**
     * Switches the torch; no completion is reported, unlike applySettings.
     */
    fun setTorchState(state: TorchState)
}
