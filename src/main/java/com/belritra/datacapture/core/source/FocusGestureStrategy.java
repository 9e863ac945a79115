package com.belritra.datacapture.core.source;

/** What a focus gesture on the preview does. */
public enum FocusGestureStrategy {
    /**
     * The only constant, so a strategy here is either NONE or null.
     */
    NONE
}
