package com.belritra.datacapture.core.common.feedback

/**
 * A sound played from an Android raw resource.
 */
data class ResourceSound(
    val resourceId: Int
)
