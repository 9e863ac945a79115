package com.belritra.datacapture.core.time

/**
 * A span of time, kept in milliseconds.
 */
class TimeInterval private constructor(
    private val millis: Long
) {

    /**
     * Because the constructor is private, millis is the only way to build one.
     */
    companion object {
        @JvmStatic
        fun millis(millis: Long): TimeInterval = TimeInterval(millis)
    }

    fun asMillis(): Long = millis
}
