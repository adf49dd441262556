package app.capture

import geeks.appz.spleeter.fragments.CaptureFragment

/**
 * Unlike initCameraFragment, does not await enumerationDeferred or set up the quality list first.
 */
private suspend fun CaptureFragment.initializeUi() {
    bindCaptureUsecase()
}
