/*
 * A camera behavior that keeps the torch on. The ON state is pushed to the native proxy once at
 * construction, and setTorchState ignores every request. Settings go through the sanitizer, which
 * may mutate them, before the native apply future and the completion handler are passed to
 * andThen. Listener registration is delegated to the injected holder.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.internal.module.source.camera.behavior.CameraBehaviorDelegate
import com.belritra.datacapture.core.internal.sdk.extensions.andThen
import com.belritra.datacapture.core.source.AndroidCameraProxy
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.TorchListener
import com.belritra.datacapture.core.source.TorchState
import java.lang.ref.WeakReference

internal class TorchStateController(
    private val nativeCameraProxy: AndroidCameraProxy,
    private val settingsSanitizer: CameraSettingsSanitizer,
    private val torchListenersHolder: TorchListenerHolder
) : TorchListenerHolder by torchListenersHolder, CameraBehaviorDelegate {

    override val torchState: TorchState = TorchState.ON

    init {
        nativeCameraProxy._applyTorchState(torchState)
    }

    override fun applySettings(settings: CameraSettings, completionHandler: Runnable?) {
        val sanitizedSettings = settingsSanitizer.sanitize(settings)

        andThen(
            futureToRun = nativeCameraProxy._applySettings(sanitizedSettings),
            completionHandler = completionHandler
        )
    }

    override fun setTorchState(state: TorchState) {
        // NOOP
    }
}
