/*
 * A plain mutable holder: each setter stores its value unchecked and each getter returns it as
 * stored, so unset fields read as null and the zoom factor reads as 0. Named properties live in a
 * map beside the typed fields.
 */
package com.belritra.datacapture.core.source;

import java.util.HashMap;
import java.util.Map;

/** Settings applied to a camera: preferred resolution, gestures and named properties. */
public final class CameraSettings {
    private VideoResolution preferredResolution;
    private FocusGestureStrategy focusGestureStrategy;
    private float zoomGestureZoomFactor;
    /**
     * One value per name: setting a name again replaces the old value, and HashMap accepts a null
     * name or value.
     */
    private final Map<String, Object> properties = new HashMap<>();

    public VideoResolution getPreferredResolution() {
        return preferredResolution;
    }

    public void setPreferredResolution(VideoResolution preferredResolution) {
        this.preferredResolution = preferredResolution;
    }

    public FocusGestureStrategy getFocusGestureStrategy() {
        return focusGestureStrategy;
    }

    public void setFocusGestureStrategy(FocusGestureStrategy focusGestureStrategy) {
        this.focusGestureStrategy = focusGestureStrategy;
    }

    public float getZoomGestureZoomFactor() {
        return zoomGestureZoomFactor;
    }

    public void setZoomGestureZoomFactor(float zoomGestureZoomFactor) {
        this.zoomGestureZoomFactor = zoomGestureZoomFactor;
    }

    /** The value set for the property [name], or null. */
    public Object getProperty(String name) {
        return properties.get(name);
    }

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }
}
