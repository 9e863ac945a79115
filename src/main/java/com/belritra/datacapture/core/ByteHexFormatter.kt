package com.belritra.datacapture.core

/**
 * To be used with the [joinToString] call to ensure a zero byte (0x00) is formatted as "00"
 */
internal object ByteHexFormatter : (Byte) -> CharSequence {
    /**
     * Negative bytes also print as two digits, so -1 becomes "ff".
     */
    override fun invoke(byte: Byte) = "%02x".format(byte)
}
