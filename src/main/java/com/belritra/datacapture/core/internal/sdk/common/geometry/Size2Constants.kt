package com.belritra.datacapture.core.internal.sdk.common.geometry

import com.belritra.datacapture.core.common.geometry.Size2

/**
 * The empty size, e.g. of a view that has not been laid out yet.
 */
val SIZE_2_ZERO = Size2(0f, 0f)
