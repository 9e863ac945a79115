/*
 * Declares what a camera view host provides: the View to display, a way to show a text message, a
 * deferred Kotlin callback, and closing.
 */
package com.belritra.datacapture.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("UnnecessaryInterfaceModifier")
public interface CameraViewHost {
    @NotNull
    public View getView();

    public void showMessage(@NotNull String message);

    public void runWhenReady(@NotNull Function0<Unit> action);

    public void close();
}
