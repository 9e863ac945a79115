package com.belritra.datacapture.core.internal.module.data;

import com.belritra.datacapture.core.common.buffer.EncodingRange;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

import java.util.ArrayList;

/** Java face of the decoder the native side uses to turn raw bytes into text. */
@DjinniGenerated()
public abstract class NativeDataDecoding {
    /**
     * Decodes the raw data.
     *
     * @param rawData the bytes to decode
     * @param dataEncoding the encoding of each range of the bytes, in order
     * @return the text, or null when it cannot be decoded
     */
    public abstract String decode(byte[] rawData, ArrayList<EncodingRange> dataEncoding);
}
