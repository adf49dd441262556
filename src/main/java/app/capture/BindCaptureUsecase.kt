/*
 * Suspending helper that binds the camera for a CaptureFragment receiver.
 */
package app.capture

import geeks.appz.spleeter.fragments.CaptureFragment

internal suspend fun CaptureFragment.bindCaptureUsecase() {
    bindCamera()
}
