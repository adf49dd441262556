package app.capture

import geeks.appz.spleeter.fragments.CaptureFragment

private suspend fun CaptureFragment.initCameraFragment() {
    // Wait for the pending initialization to finish before binding
    if (initJob != null) {
        initJob!!.await()
        // Cleared after awaiting so later calls skip waiting on a finished job.
        initJob = null
    }
    setupQualityList()
    bindCaptureUsecase()
    updateDurationText()
}
