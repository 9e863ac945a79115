package com.belritra.datacapture.core

/** Shows and hides an overlay; implemented by the overlay's host. */
internal interface OverlayController {
    /**
     * Called when the fade-out animation ends, through OverlayHideListener.
     */
    fun hideOverlay()
}
