package com.belritra.datacapture.core.internal.sdk.ui

import com.belritra.datacapture.core.common.ContextStatus
import com.belritra.datacapture.core.internal.sdk.common.NativeError

/** Hands the context's status and warnings to the attached view. */
interface ContextStatusPresenter {
    /**
     * Null while no view is attached.
     */
    var view: ContextStatusView?

    fun onStatusChanged(status: ContextStatus)

    /**
     * Takes an ArrayList, while the view accepts any List.
     */
    fun onWarningsChanged(warnings: ArrayList<NativeError>)
}
