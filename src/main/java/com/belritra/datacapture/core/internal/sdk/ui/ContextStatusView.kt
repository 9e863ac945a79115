/*
 * Implemented by whatever shows context status; the presenter interface holds one of these as its
 * nullable view.
 */
package com.belritra.datacapture.core.internal.sdk.ui

import com.belritra.datacapture.core.common.ContextStatus
import com.belritra.datacapture.core.internal.sdk.common.NativeError

/** Shows a context's status and warnings. */
interface ContextStatusView {
    fun displayContextStatus(status: ContextStatus)

    fun displayWarnings(warnings: List<NativeError>)
}
