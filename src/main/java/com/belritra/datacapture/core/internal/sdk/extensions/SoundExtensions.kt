package com.belritra.datacapture.core.internal.sdk.extensions

import android.content.Context
import com.belritra.datacapture.core.common.feedback.Feedback

/**
 * Loads the feedback's sound (and finds its vibrator) with the application's context, which the
 * running process holds.
 */
fun loadSoundResource(feedback: Feedback) {
    // Finds the process's Application by reflection because no Context is passed in; a null result
    // fails the cast and throws.
    val context = Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication")
        .invoke(null) as Context
    feedback.load(context)
}
