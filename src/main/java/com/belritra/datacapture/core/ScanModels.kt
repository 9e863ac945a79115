package com.belritra.datacapture.core

import java.lang.ref.WeakReference

/**
 * A pending update for a camera view host. The host is held weakly, so a host that is gone can be
 * collected and its update dropped.
 */
class ScanModels(host: CameraViewHost, private val update: () -> Unit) {
    /**
     * Weak, so a pending update does not keep a finished host alive; get() returns null once it is
     * collected.
     */
    val hostReference: WeakReference<CameraViewHost> = WeakReference(host)

    fun performUpdate() {
        update()
    }

    /** What a scan was asked for. */
    interface ScanRequest

    /** One item of a scan's result. */
    interface ScanItem
}
