package com.belritra.datacapture.core

import com.belritra.datacapture.core.common.buffer.EncodingRange
import com.belritra.datacapture.core.internal.module.data.NativeDataDecoding
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset

internal class RawDataDecoder : NativeDataDecoding() {
    override fun decode(
        rawData: ByteArray,
        dataEncoding: ArrayList<EncodingRange>
    ): String? {
        // Non-empty data needs at least one encoding range. Empty data with no ranges decodes to
        // an empty string.
        require(!(rawData.isNotEmpty() && dataEncoding.isEmpty()))

        // Allocate a character buffer large enough for all decoded characters; the result is
        // cut at the buffer position.
        val resultBuffer = CharBuffer.allocate(rawData.size * Integer.BYTES)

        // Ranges decode in order into one shared buffer. endIndex is exclusive, so the range 2 to
        // 5 covers three bytes.
        dataEncoding.forEach { range ->
            try {
                val byteBuffer = ByteBuffer.wrap(
                    rawData,
                    range.startIndex,
                    range.endIndex - range.startIndex
                )
                val charset = Charset.forName(range.ianaName)
                val charsetDecoder = charset.newDecoder()
                // Bytes that are invalid for the charset make the whole decode return null.
                if (charsetDecoder.decode(byteBuffer, resultBuffer, true).isError) return null
            } catch (e: Exception) {
                // An unknown charset name or a bad range makes the whole decode return null.
                return null
            }
        }

        // Only the filled part of the buffer, up to its position, becomes the result.
        return String(resultBuffer.array(), 0, resultBuffer.position())
    }
}
