// Stand-in for the native location selection: a Robolectric shadow whose createRectangular keeps the rectangle's size.
package com.belritra.datacapture.engine;

import com.belritra.datacapture.core.common.geometry.MeasureUnit;
import com.belritra.datacapture.core.internal.sdk.area.NativeLocationSelection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = NativeLocationSelection.class, isInAndroidSdk = false)
public class ShadowNativeLocationSelection {

    @Implementation
    protected static NativeLocationSelection createRectangular(float width, float height,
                                                               MeasureUnit unit) {
        return new Rectangle(width, height, unit);
    }

    static final class Rectangle extends NativeLocationSelection {
        final float width;
        final float height;
        final MeasureUnit unit;

        Rectangle(float width, float height, MeasureUnit unit) {
            this.width = width;
            this.height = height;
            this.unit = unit;
        }
    }
}
