/*
 * Matches the model pattern "sm-g973.*" and reports the device as high-end, while getSettings is
 * inherited unchanged; the private constructor leaves the static instance as the only object.
 */
package com.belritra.datacapture.core;

import org.jetbrains.annotations.NotNull;

/**
 * Overrides only the high-end flag; every other setting comes from GenericCameraQuirks.
 */
public final class Sm973DeviceProfile extends GenericCameraQuirks {

    @NotNull
    public final static Sm973DeviceProfile instance = new Sm973DeviceProfile();

    @NotNull
    private final static String pattern = "sm-g973.*";

    private Sm973DeviceProfile() {
    }

    @Override
    @NotNull
    public String getModelPattern() {
        return pattern;
    }

    @Override
   public boolean isHighEnd() {
      return true;
   }
}
