package com.belritra.datacapture.core;

import org.jetbrains.annotations.NotNull;

public final class Sm950DeviceProfile extends PatternDeviceProfile {

    /**
     * Must precede profile: static initializers run top to bottom and profile reads instance.
     */
    @NotNull
    public final static Sm950DeviceProfile instance = new Sm950DeviceProfile();

    @NotNull
    private final static String pattern = "sm-n950.*";

    @NotNull
    private final static CameraQuirkSettings profile = CameraQuirkSettings.copy(
        instance.defaultProfile(),
        false,
        false,
        false,
        0.0F,
        false,
        false,
        false,
        125,
        null
    );

    private Sm950DeviceProfile() {
    }

    @Override
    @NotNull
    public String getPattern() {
        return pattern;
    }

    @Override
    @NotNull
    public CameraQuirkSettings getProfile() {
        return profile;
    }

    // Parent's settings, used as the base for this device's profile.
    private CameraQuirkSettings defaultProfile() {
        return super.getProfile();
    }
}
