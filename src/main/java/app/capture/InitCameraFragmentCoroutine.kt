package app.capture

import geeks.appz.spleeter.fragments.CaptureFragment

private suspend fun CaptureFragment.initCameraFragment() {
    // Wait for the pending initialization to finish before binding
    if (enumerationDeferred != null) {
        enumerationDeferred!!.await()
        // Cleared after awaiting so later calls skip waiting on a finished job.
        enumerationDeferred = null
    }
    setupQualityList()
    bindCaptureUsecase()
    updateDurationText()
}
