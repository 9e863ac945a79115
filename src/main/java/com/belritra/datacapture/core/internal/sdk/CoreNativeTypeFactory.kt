package com.belritra.datacapture.core.internal.sdk

import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData

/**
 * Turns native core values into their public types.
 */
object CoreNativeTypeFactory {

    @JvmStatic
    fun convert(frameData: NativeFrameData): FrameData = FrameData(frameData)
}
