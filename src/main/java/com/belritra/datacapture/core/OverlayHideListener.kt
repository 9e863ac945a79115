package com.belritra.datacapture.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Hides the overlay through its controller once the fade-out has ended. */
internal class OverlayHideListener(private val controller: OverlayController) : AnimatorListenerAdapter() {
    /**
     * Also runs after a cancelled animation, since Android calls onAnimationEnd after
     * onAnimationCancel.
     */
    override fun onAnimationEnd(animation: Animator) {
        controller.hideOverlay()
    }
}
