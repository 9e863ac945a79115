/*
 * Posts holder.performUpdate to the host view once the host is ready, and is skipped when the host
 * or its view is null.
 */
package com.belritra.datacapture.core

internal class MainThreadPostTask(private val holder: ScanModels) : Runnable {

    override fun run() {
        val cameraViewHost = holder.hostReference.get()
        cameraViewHost?.view?.post {
            cameraViewHost.runWhenReady {
                holder.performUpdate()
            }
        }
    }

}
