package com.belritra.datacapture.core.internal.sdk.utils

/**
 * For example, 5L gives 5, 1L shl 40 gives null, and 3.0 gives null.
 */
object TypeConverter {

    /**
     * The value as an Int, or null when it is not an integral number that fits one.
     */
    @JvmStatic
    fun intFromAny(value: Any): Int? = when (value) {
        is Int -> value
        is Short -> value.toInt()
        is Byte -> value.toInt()
        is Long -> if (value in Int.MIN_VALUE..Int.MAX_VALUE) value.toInt() else null
        else -> null
    }
}
