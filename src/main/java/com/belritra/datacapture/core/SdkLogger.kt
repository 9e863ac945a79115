/*
 * Writes errors and info to Logcat under one tag, while exceptions go to standard error through
 * printStackTrace rather than Logcat. @JvmStatic lets Java callers skip the INSTANCE field.
 */
package com.belritra.datacapture.core

import android.util.Log

internal object SdkLogger {

    private const val SDC_LOG_TAG = "sdc-core"

    @JvmStatic
    fun logError(message: String) {
        Log.e(SDC_LOG_TAG, message)
    }

    @JvmStatic
    fun logInfo(message: String) {
        Log.i(SDC_LOG_TAG, message)
    }

    @JvmStatic
    fun logException(e: Exception) = e.printStackTrace()

    @JvmStatic
    fun logErrorWithException(message: String, e: Exception) {
        Log.e(SDC_LOG_TAG, message)
        e.printStackTrace()
    }
}
