/*
 * Forwards context status and warning updates to the attached view. While view is null, updates
 * are dropped rather than stored, so a view attached later sees only the changes that follow.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.common.ContextStatus
import com.belritra.datacapture.core.internal.sdk.common.NativeError
import com.belritra.datacapture.core.internal.sdk.ui.ContextStatusPresenter
import com.belritra.datacapture.core.internal.sdk.ui.ContextStatusView

internal class ContextStatusPresenterImpl : ContextStatusPresenter {

    override var view: ContextStatusView? = null

    override fun onStatusChanged(status: ContextStatus) {
        view?.displayContextStatus(status)
    }

    override fun onWarningsChanged(warnings: ArrayList<NativeError>) {
        view?.displayWarnings(warnings)
    }
}
