/*
 * Supplies camera quirk settings for the model pattern "sm-n920.*": the inherited
 * GenericCameraQuirks defaults with the custom metering and focus area flag forced to true. The
 * settings are built once at class load and shared through the single instance.
 */
package com.belritra.datacapture.core;

import org.jetbrains.annotations.NotNull;

public final class Sm920DeviceProfile extends GenericCameraQuirks {

    @NotNull
    public final static Sm920DeviceProfile instance = new Sm920DeviceProfile();

    @NotNull
    private final static String pattern = "sm-n920.*";

    /**
     * Placed after instance so that object exists when static initialization reaches here; the
     * fifth positional argument of copy is the only one changed from the default.
     */
    @NotNull
    private final static CameraQuirkSettings profile = instance.defaultProfile().copy(
        instance.defaultProfile().getDisableTorch(),
        instance.defaultProfile().getDisableContinuous(),
        instance.defaultProfile().getDisableMacro(),
        instance.defaultProfile().getMinExposureTargetBias(),
        true,
        instance.defaultProfile().getHasBrokenFullCropZoom(),
        instance.defaultProfile().getUseFpsRangeWithBiggestSpread()
    );

    private Sm920DeviceProfile() {
    }

    @Override
    @NotNull
    public String getModelPattern() {
        return pattern;
    }

    @Override
    @NotNull
    public CameraQuirkSettings getSettings() {
        return profile;
    }

    // Parent's settings, used as the base for this device's profile.
    private CameraQuirkSettings defaultProfile() {
        return super.getSettings();
    }
}
