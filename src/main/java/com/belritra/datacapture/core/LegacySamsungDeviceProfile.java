/*
 * Supplies camera quirk settings for a fixed set of older Samsung model identifiers, given as one
 * pipe-separated lowercase pattern string. Its settings are the inherited GenericCameraQuirks
 * defaults with only the minimum exposure target bias replaced by -1.0F. They are computed once
 * when the class loads and returned by every getSettings call.
 */
package com.belritra.datacapture.core;

import org.jetbrains.annotations.NotNull;

public final class LegacySamsungDeviceProfile extends GenericCameraQuirks {

    @NotNull
    public final static LegacySamsungDeviceProfile instance = new LegacySamsungDeviceProfile();

    @NotNull
    private final static String pattern = "gt-i9500|gt-i9502|gt-i9505|sc-04e|sch-i545|sch-i959|sch-r970|sgh-i337|sgh-m919|shv-e300k|shv-e300s|sph-l720";

    /**
     * Must stay below instance, because static fields initialize in source order; above it,
     * instance.defaultProfile() would dereference null and class loading would fail. The copy
     * arguments are positional, in the getter order shown, and only the fourth differs.
     */
    @NotNull
    private final static CameraQuirkSettings profile = instance.defaultProfile().copy(
        instance.defaultProfile().getDisableTorch(),
        instance.defaultProfile().getDisableContinuous(),
        instance.defaultProfile().getDisableMacro(),
        -1.0F,
        instance.defaultProfile().getDisableCustomMeteringAndFocusArea(),
        instance.defaultProfile().getHasBrokenFullCropZoom(),
        instance.defaultProfile().getUseFpsRangeWithBiggestSpread()
    );

    private LegacySamsungDeviceProfile() {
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
