/*
 * Holds the single feedback played on a successful Spark scan and emits it when capture reports a
 * scan. Equality and hash follow the wrapped feedback.
 */
package com.belritra.datacapture.barcode.spark.feedback

import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.core.common.feedback.Feedback
import com.belritra.datacapture.core.common.feedback.ResourceSound

/**
 * Settings for feedback triggered during SparkCapture.
 */
class SparkCaptureFeedback private constructor(
    private var feedback: Feedback
) {

    /**
     * The feedback that is played when barcodes are recognized in SparkCapture.
     */
    var success: Feedback
        get() = feedback
        set(value) {
            // The replaced feedback is released before the new one takes its place.
            feedback.release()
            feedback = value
        }

    /**
     * The public constructor wraps a feedback built with both arguments null, unlike
     * defaultFeedback, which adds the success beep sound.
     */
    constructor() : this(Feedback(null, null))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SparkCaptureFeedback) return false
        return feedback == other.feedback
    }

    override fun hashCode(): Int = feedback.hashCode()

    internal fun onScannedSuccessfully() {
        feedback.emit()
    }

    companion object {
        @JvmStatic
        fun defaultFeedback(): SparkCaptureFeedback =
            SparkCaptureFeedback(Feedback(null, ResourceSound(R.raw.spark_success_beep)))
    }
}
