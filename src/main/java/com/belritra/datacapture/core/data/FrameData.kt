package com.belritra.datacapture.core.data

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData

/**
 * A frame that the capture processed.
 */
class FrameData internal constructor(
    internal val impl: NativeFrameData
)
