/*
 * Groups the drawable resource IDs for a camera control's primary and secondary images, each with
 * a pressed variant and a bundled default.
 */
package com.belritra.datacapture.core

import androidx.annotation.DrawableRes

data class CameraControlDefaults(
    @DrawableRes val primaryImage: Int = R.drawable.ic_camera_primary,
    @DrawableRes val primaryPressedImage: Int = R.drawable.ic_camera_primary_pressed,
    @DrawableRes val secondaryImage: Int = R.drawable.ic_camera_secondary,
    @DrawableRes val secondaryPressedImage: Int = R.drawable.ic_camera_secondary_pressed
)
