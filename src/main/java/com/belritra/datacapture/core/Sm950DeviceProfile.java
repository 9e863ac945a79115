/*
 * Supplies camera quirk settings for the model pattern "sm-n950.*": the inherited
 * GenericCameraQuirks defaults with the disable-continuous flag forced to false. The settings are
 * built once at class load and shared through the single instance.
 */
package com.belritra.datacapture.core;

import org.jetbrains.annotations.NotNull;

public final class Sm950DeviceProfile extends GenericCameraQuirks {

    @NotNull
    public final static Sm950DeviceProfile instance = new Sm950DeviceProfile();

    @NotNull
    private final static String pattern = "sm-n950.*";

    /**
     * Placed after instance so that object exists when static initialization reaches here; the
     * second positional argument of copy is the only one changed from the default.
     */
    @NotNull
    private final static CameraQuirkSettings profile = instance.defaultProfile().copy(
        instance.defaultProfile().getDisableTorch(),
        false,
        instance.defaultProfile().getDisableMacro(),
        instance.defaultProfile().getMinExposureTargetBias(),
        instance.defaultProfile().getDisableCustomMeteringAndFocusArea(),
        instance.defaultProfile().getHasBrokenFullCropZoom(),
        instance.defaultProfile().getUseFpsRangeWithBiggestSpread()
    );

    private Sm950DeviceProfile() {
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
