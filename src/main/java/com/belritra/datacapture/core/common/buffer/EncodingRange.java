/*
 * An immutable value naming a charset for one span of byte indices. NativeDataDecoding.decode
 * takes a list of these to learn how the raw bytes are split among charsets.
 */
package com.belritra.datacapture.core.common.buffer;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/** The bytes from startIndex to endIndex (exclusive) are encoded in the charset ianaName. */
@DjinniGenerated()
public final class EncodingRange {
    final String ianaName;

    final int startIndex;

    final int endIndex;

    /**
     * Stores the three values exactly as given, with no range or name check.
     */
    public EncodingRange(String ianaName, int startIndex, int endIndex) {
        this.ianaName = ianaName;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public String getIanaName() {
        return ianaName;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }
}
