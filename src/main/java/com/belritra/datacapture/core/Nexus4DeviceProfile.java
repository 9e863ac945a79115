/*
 * Supplies camera quirk settings for the model pattern "nexus 4": the inherited
 * GenericCameraQuirks defaults with the custom metering and focus area flag forced to true. The
 * settings are built once at class load and shared through the single instance.
 */
package com.belritra.datacapture.core;

import org.jetbrains.annotations.NotNull;

public final class Nexus4DeviceProfile extends GenericCameraQuirks {

    @NotNull
    public final static Nexus4DeviceProfile instance = new Nexus4DeviceProfile();

    @NotNull
    private final static String pattern = "nexus 4";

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

    private Nexus4DeviceProfile() {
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
