/*
 * load must run before emit. It fetches the system Vibrator when there is a vibration and builds
 * the SoundPool when there is a sound. emit plays through whatever load set up. release frees the
 * pool, and a later load builds a new one.
 */
package com.belritra.datacapture.core.common.feedback

import android.content.Context
import android.media.SoundPool
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * A vibration and a sound, each optional, emitted together. The sound plays only once it has been
 * loaded, and no longer after release.
 */
class Feedback(
    val vibration: VibrationEffect?,
    val sound: ResourceSound?
) {

    /**
     * Non-null only between load and release.
     */
    internal var soundPool: SoundPool? = null
        private set

    private var soundId = 0

    private var vibrator: Vibrator? = null

    internal fun load(context: Context) {
        // Set again on each load, and left null when there is no vibration.
        vibrator = vibration?.let { context.getSystemService(Vibrator::class.java) }
        // The null check stops a repeated load from building a second pool.
        if (sound != null && soundPool == null) {
            soundPool = SoundPool.Builder().build().also {
                soundId = it.load(context, sound.resourceId, 1)
            }
        }
    }

    fun emit() {
        // Plays at full volume on both channels, with priority 1, no loop and normal rate.
        soundPool?.play(soundId, 1f, 1f, 1, 0, 1f)
        vibration?.let { vibrator?.vibrate(it) }
    }

    fun release() {
        soundPool?.release()
        soundPool = null
    }

    /**
     * Only vibration and sound count here, so instances that differ only in load state are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Feedback && vibration == other.vibration && sound == other.sound

    override fun hashCode(): Int = 31 * (vibration?.hashCode() ?: 0) + (sound?.hashCode() ?: 0)
}
