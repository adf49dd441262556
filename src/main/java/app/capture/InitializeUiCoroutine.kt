package app.capture

import geeks.appz.spleeter.fragments.CaptureFragment

/**
 * Unlike initCameraFragment, does not await initJob or set up the quality list first.
 */
private suspend fun CaptureFragment.initializeUi2() {
    bindCaptureUsecase()
}
