/*
 * Pairs a view size with a rotation value as one immutable holder.
 */
package com.belritra.datacapture.barcode.internal.module.tracking.ui.overlay

import com.belritra.datacapture.core.common.geometry.Size2

internal class DataCaptureViewSize(
    val size: Size2,
    val rotation: Int
)
