package com.belritra.datacapture.core.source;

/** The preview resolution a camera prefers. */
public enum VideoResolution {
    /**
     * The only constant; CameraSettings leaves it null until it is set.
     */
    FULL_HD
}
