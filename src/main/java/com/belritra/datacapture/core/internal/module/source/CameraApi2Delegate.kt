package com.belritra.datacapture.core.internal.module.source

/** Owner of a Camera2 capture request. */
interface CameraApi2Delegate {
    /** Resubmits the capture request after a change; false when that failed. */
    fun updateRequest(): Boolean
}
