/*
 * When the animation it listens to ends, strips that animation's listeners and then fades the view
 * to fully transparent after one second over 200 ms, handing off to a hide listener for the host.
 */
package com.belritra.datacapture.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class OverlayFadeOutListener(
    private val host: OverlayController,
    private val view: View
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animation.removeAllListeners()
        view.animate()
            .alpha(0f)
            .setStartDelay(1000L)
            .setDuration(200L)
            .setListener(OverlayHideListener(host))
            .start()
    }
}
