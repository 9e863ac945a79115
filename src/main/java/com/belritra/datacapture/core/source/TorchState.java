package com.belritra.datacapture.core.source;

/** Whether a camera's torch is lit. */
public enum TorchState {
    /**
     * AndroidCameraProxy and CameraBehaviorDelegate take only these two states.
     */
    OFF,
    ON
}
