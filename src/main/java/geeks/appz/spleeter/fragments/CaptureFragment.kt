/*
 * Shows a CameraX preview and video capture screen with camera switching, a quality picker, and
 * record, pause and stop buttons. When the fragment reaches the created state, a coroutine probes
 * the back and front cameras and fills cameraCapabilities with each one's supported UHD, FHD, HD
 * and SD qualities. onViewCreated waits for that probe before it builds the quality list and binds
 * the camera. bindCamera rebinds preview and recorder for the current cameraIndex and
 * qualityIndex, and clicks on the switch button and quality list change those indices and call it
 * again. Recording events arrive in recordEventListener, which updates recordingState, the elapsed
 * time and the button layout through showUI, updateRecordButtons and updateDurationText, and
 * reports changes to captureListener.
 */
package geeks.appz.spleeter.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.concurrent.futures.await
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import capture.CameraConfig
import capture.CaptureListener
import com.applovin.impl.a.a.b.a.d_2
import com.google.common.base.Supplier
import com.google.common.base.Suppliers
import geeks.appz.spleeter.R
import geeks.appz.spleeter.databinding.FragmentCaptureBinding
import h0.g0_2
import h0.w_2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.util.AppNavigator
import util.RecyclerAdapter
import kotlin.math.min

/**
 * Every view access goes through viewBinding, which is set only between onCreateView and
 * onDestroyView.
 */
class CaptureFragment : Fragment() {

    //region Private Fields
    internal var viewBinding: FragmentCaptureBinding? = null
    /**
     * bindCamera replaces this on each bind, so it wraps the recorder built for the last selected
     * quality. Reading it before the first bind throws.
     */
    lateinit var videoCapture: VideoCapture<Recorder>
    /**
     * The stop button clears this after stopping it, so a second stop click finds null and does
     * nothing.
     */
    @JvmField var currentRecording: g0_2? = null
    /**
     * Holds the last recording event other than a Status update. Status events arrive repeatedly
     * while recording and would otherwise overwrite Start, Pause or Resume.
     */
    @JvmField var recordingState: VideoRecordEvent? = null
    //endregion

    //region Public Fields
    lateinit var cameraConfig: CameraConfig
    /**
     * Receives camera-ready, recording-state, capture and cancel calls. Each call is null-safe, so
     * the fragment runs without a listener.
     */
    @JvmField var captureListener: CaptureListener? = null
    //endregion


    //region View Events
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment attaches the returned root itself.
        viewBinding = FragmentCaptureBinding.inflate(inflater, container, false)
        return viewBinding!!.root
    }

    override fun onDestroyView() {
        // Clearing this keeps the destroyed view hierarchy from being held. The null-safe accesses
        // in the status observer and showUI make late callbacks no-ops, while the !! accesses
        // elsewhere throw if they run after this.
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(
            TAG,
            "currentQuality: ${viewBinding!!.currentQuality?.text} visibility: ${viewBinding!!.currentQuality?.visibility}"
        )
        viewBinding!!.cameraButton.apply {
            setOnClickListener {
                // Cycles through the probed cameras. For example, with two cameras, index 1
                // becomes (1 + 1) % 2 = 0.
                cameraIndex = (cameraIndex + 1) % cameraCapabilities.size
                // camera device change is in progress
                isEnabled = false
                // Resetting before setupQualityList lets it clamp the default to the new camera's
                // list length.
                qualityIndex = DEFAULT_QUALITY_IDX
                setupQualityList()
                // bindCamera suspends on the camera provider future, so it runs in the view
                // lifecycle scope, which cancels it if the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    bindCamera()
                }
            }
            // disable the button until initialization is done
            isEnabled = false
        }
        viewBinding!!.recordPause?.apply {
            // Starts a recording when none is running, otherwise pauses or resumes it, following
            // the last recording event.
            setOnClickListener(d_2(this@CaptureFragment, RECORD_CLICK))
            // Stays disabled until setControlsEnabled runs after the first bind.
            isEnabled = false
        }
        viewBinding!!.stop?.apply {
            setOnClickListener {
                isEnabled = false
                currentRecording?.stop()
                currentRecording = null
            }
            // Hidden until updateRecordButtons shows it in recording or paused mode.
            visibility = View.INVISIBLE
            isEnabled = false
            clickStopIfVisible()
        }
        // Posting onto captureStatus applies the text through the view's message queue. The ?.
        // guards make a post that runs after onDestroyView a no-op.
        statusLiveData.observe(viewLifecycleOwner) { status ->
            viewBinding?.captureStatus?.post {
                viewBinding?.captureStatus?.text = status
            }
        }
        statusLiveData.value = resources.getString(R.string.idle)

        // setupQualityList and bindCamera index into cameraCapabilities, so they wait here for the
        // probe to fill it. Once the deferred is set to null, a recreated view skips the await
        // because the list is already filled.
        viewLifecycleOwner.lifecycleScope.launch {
            enumerationDeferred?.await()
            enumerationDeferred = null
            setupQualityList()
            bindCamera()
        }
    }
    //endregion

    //region Private Fields
    private var cameraIndex = 0
    /**
     * Elapsed recording time in milliseconds, refreshed from every recording event, including
     * Status updates.
     */
    private var recordDurationMs: Int = 0
    /**
     * Null counts as shown, because updateDurationText hides the view only when this equals false.
     */
    private var isDurationShown: Boolean? = false
    /**
     * Holds the text for captureStatus; the observer in onViewCreated posts each value to that
     * view.
     */
    private val statusLiveData = MutableLiveData<String>()
    private var stopPending: Boolean? = false
    private val cameraCapabilities = ArrayList<CameraCapability>()
    /**
     * A position in the current camera's filtered quality list, not a Quality constant.
     * setupQualityList clamps it and list clicks set it.
     */
    private var qualityIndex = DEFAULT_QUALITY_IDX
    @JvmField val isActive = true
    /**
     * memoize runs the lambda on the first get and returns the same executor afterwards. That
     * first get must happen while the fragment is attached, because requireContext throws
     * otherwise.
     */
    @JvmField val mainExecutor: Supplier<java.util.concurrent.Executor> =
        Suppliers.memoize { ContextCompat.getMainExecutor(requireContext()) }
    @JvmField val recordEventListener = w_2 { event ->
        // keep the last event that is not a plain status update
        if (event !is VideoRecordEvent.Status) {
            recordingState = event
        }
        // For example, recordedDurationNanos of 2_500_000_000 becomes 2500 ms.
        recordDurationMs = (event.recordingStats.recordedDurationNanos / 1_000_000L).toInt()
        when (event) {
            is VideoRecordEvent.Start -> {
                isDurationShown = true
                // Start shows the duration view and switches to the recording layout. Pause and
                // Resume change only the buttons, and the duration refresh below then picks the
                // red or gray background from the new recordState.
                showUI(CaptureState.RECORDING, "Recording")
            }
            is VideoRecordEvent.Pause -> updateRecordButtons(PAUSED_MODE)
            is VideoRecordEvent.Resume -> updateRecordButtons(RECORDING_MODE)
            is VideoRecordEvent.Finalize -> {
                // Finalize resets the buttons to idle and shows either the error code or "Saved".
                // It then tells the listener whether a file was written.
                showUI(CaptureState.FINALIZED, if (event.hasError()) "Error ${event.error}" else "Saved")
                // The activity opens the share screen for a written video.
                if (event.hasError()) captureListener?.onCancel() else captureListener?.onCapture()
            }
            else -> {}
        }
        // Runs for every event, so Status updates move the shown time forward.
        updateDurationText()
    }

    // Query the available cameras and their supported qualities once the fragment is created
    internal var enumerationDeferred: Deferred<Unit>? = lifecycleScope.async {
        whenCreated {
            val provider = ProcessCameraProvider.getInstance(requireContext()).await()
            // Clears any bound use cases before the probe binds each camera to the activity.
            provider.unbindAll()
            val cameraFaces = arrayOf(
                CameraSelector.DEFAULT_BACK_CAMERA,
                CameraSelector.DEFAULT_FRONT_CAMERA
            )
            for (face in cameraFaces) {
                try {
                    if (provider.hasCamera(face)) {
                        // bind without use cases, only to read the camera info
                        val camera = provider.bindToLifecycle(requireActivity(), face)
                        val cameraInfo = camera.cameraInfo
                        // Only these four constants are kept, so the 16:9 and SD branches in
                        // bindCamera cover every kept quality.
                        val qualities = QualitySelector.getSupportedQualities(cameraInfo)
                            .filter { quality ->
                                listOf(Quality.UHD, Quality.FHD, Quality.HD, Quality.SD)
                                    .contains(quality)
                            }

                        cameraCapabilities.add(CameraCapability(face, qualities))
                    }
                } catch (exc: Exception) {
                    Log.e(TAG, "Camera Face $face is not supported")
                }
            }
        }
    }
    private var recordState: Int = NONE
    //endregion

    //region Private Methods
    internal suspend fun bindCamera() {
        val cameraProvider = ProcessCameraProvider.getInstance(requireContext()).await()
        // With no probed camera there is nothing to bind, so the activity is closed instead.
        if (cameraCapabilities.size == 0) {
            Log.i(TAG, "Error: This device does not have any camera, bailing out")
            requireActivity().finish()
            return
        }
        // cameraIndex selects both the camera and its quality list. qualityIndex must already be
        // clamped by setupQualityList for that camera.
        val cameraSelector = cameraCapabilities[cameraIndex % cameraCapabilities.size].camSelector
        val quality = cameraCapabilities[cameraIndex].qualities[qualityIndex]
        val qualitySelector = QualitySelector.from(quality)

        // The preview's ConstraintLayout ratio follows the quality's frame shape, flipped in
        // portrait. FHD in portrait gives "V,9:16", and SD in landscape gives "H,4:3".
        viewBinding!!.previewView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            val portrait =
                resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            val ratio = when {
                arrayOf(Quality.UHD, Quality.FHD, Quality.HD).contains(quality) -> Pair(16, 9)
                quality == Quality.SD -> Pair(4, 3)
                else -> throw UnsupportedOperationException()
            }
            dimensionRatio =
                if (portrait) "V,${ratio.second}:${ratio.first}"
                else "H,${ratio.first}:${ratio.second}"
        }

        // Turns each touch into a click and returns false, so the view's own touch handling still
        // runs.
        viewBinding!!.previewView.setOnTouchListener { touchedView, _ ->
            touchedView.performClick()
            false
        }

        // The preview aspect ratio uses the same quality split as the layout ratio above, so the
        // frame matches previewView's shape.
        val preview = Preview.Builder()
            .setTargetAspectRatio(
                when {
                    arrayOf(Quality.UHD, Quality.FHD, Quality.HD).contains(quality) -> AspectRatio.RATIO_16_9
                    quality == Quality.SD -> AspectRatio.RATIO_4_3
                    else -> throw UnsupportedOperationException()
                }
            )
            .build()
        preview.setSurfaceProvider(viewBinding!!.previewView.surfaceProvider)

        val recorder = Recorder.Builder()
            .setQualitySelector(qualitySelector)
            .build()
        // Each bind builds a new recorder, so a quality change applies only to recordings started
        // after this bind.
        videoCapture = VideoCapture.withOutput(recorder)

        try {
            // Drops the previous camera's use cases before the new video and preview pair is bound
            // to the view lifecycle.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                viewLifecycleOwner,
                cameraSelector,
                videoCapture,
                preview
            )
            // Called only after a successful bind.
            captureListener?.onCameraIsReady()
        } catch (exc: Exception) {
            Log.e(TAG, "Use case binding failed", exc)
            val status = "bindToLifecycle failed: $exc"
            setControlsEnabled(true)
            showUI(CaptureState.IDLE, status)
            // After a failed bind, the indices return to the first camera and the default quality,
            // and the list is rebuilt for them, so the next bind starts from there.
            cameraIndex = 0
            qualityIndex = DEFAULT_QUALITY_IDX
            setupQualityList()
        }
        // Runs after both success and failure, which re-enables the switch button that its own
        // click disabled.
        setControlsEnabled(true)
    }

    /**
     * Always shows currentQuality and hides the list, whatever the argument. Only the enabled
     * flags follow the argument, and the one-camera and one-quality checks below can still force
     * the switch and the list off.
     */
    fun setControlsEnabled(enabled: Boolean) {
        viewBinding!!.apply {
            cameraButton.isEnabled = enabled
            qualitySelection.isEnabled = enabled
            currentQuality?.visibility = View.VISIBLE
            qualitySelection.visibility = View.INVISIBLE
            // Tapping the current quality label toggles the list between visible and invisible.
            currentQuality?.setOnClickListener {
                qualitySelection.visibility =
                    if (qualitySelection.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
            }

            recordPause?.apply {
                isEnabled = enabled
            }
            stop?.apply {
                isEnabled = enabled
            }
            // reset the record buttons to the idle state
            updateRecordButtons(IDLE_MODE)

            // if we have only one camera don't enable switch button
            if (cameraCapabilities.size <= 1) {
                cameraButton.isEnabled = false
            }
            // if we have only one quality, don't enable the quality list
            if (cameraCapabilities[cameraIndex].qualities.size <= 1) {
                qualitySelection.isEnabled = false
            }
        }
    }

    /**
     * Rebuilds the horizontal quality list for the current camera. Call it after cameraIndex
     * changes and before bindCamera, which reads qualityIndex.
     */
    internal fun setupQualityList() {
        // The default index is kept within the camera's list, e.g. a camera with only HD gets 0.
        qualityIndex = min(qualityIndex, cameraCapabilities[cameraIndex].qualities.size - 1)
        // Create an adapter for the RecyclerView and apply item selection logic
        val items: List<String> = cameraCapabilities[cameraIndex].qualities.map { it.toDisplayString() }
        val recyclerView: RecyclerView = viewBinding!!.qualitySelection
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = RecyclerAdapter(items, R.layout.video_quality_item) { holderView, qualityName, position ->
            holderView.findViewById<TextView>(R.id.qualityTextView)?.apply {
                text = qualityName
            }
            // Highlight selected item
            holderView.isSelected = (position == qualityIndex)
            if (position == qualityIndex) {
                viewBinding!!.currentQuality?.text = qualityName
            }
            // Handle item click
            holderView.setOnClickListener {
                // Tapping the already selected quality neither redraws nor rebinds.
                if (qualityIndex == position) return@setOnClickListener
                qualityIndex = position
                viewBinding!!.currentQuality?.text = items[position]
                recyclerView.adapter?.notifyDataSetChanged()
                viewLifecycleOwner.lifecycleScope.launch {
                    bindCamera()
                }
            }
        }
        // The list starts disabled; setControlsEnabled enables it after a bind when the camera has
        // more than one quality.
        recyclerView.isEnabled = false
    }

    /**
     * Sets stopPending, then clicks stop only while that button is visible, which runs its
     * listener to stop the recording.
     */
    fun clickStopIfVisible() {
        stopPending = true
        if (viewBinding!!.stop != null) {
            if (viewBinding!!.stop?.visibility == View.VISIBLE) {
                viewBinding!!.stop?.performClick()
            }
        }
    }

    /**
     * Recording and paused modes widen parentPauseStop to 140 dp and pin recordPause left and stop
     * right. They differ only in the recordPause icon and the flag sent to captureListener. Idle
     * mode shrinks the container to 70 dp, centers recordPause by pinning both of its sides, and
     * hides stop. Any other value, such as NONE, changes nothing.
     */
    fun updateRecordButtons(mode: Int) {
        if (mode == RECORDING_MODE) {
            recordState = RECORDING_MODE
            captureListener?.onRecordingStateChanged(true)
            viewBinding!!.recordPause?.setImageResource(R.drawable.ic_pause)
            viewBinding!!.parentPauseStop?.layoutParams?.width =
                AppNavigator.dpToPx(context, 140.0f)
            viewBinding!!.recordPause?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                leftToLeft = R.id.parent_pause_stop
                rightToRight = ConstraintLayout.LayoutParams.UNSET
            }
            viewBinding!!.stop?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                leftToLeft = ConstraintLayout.LayoutParams.UNSET
                rightToRight = R.id.parent_pause_stop
            }
            viewBinding!!.stop?.setImageResource(R.drawable.ic_stop)
            viewBinding!!.stop?.visibility = View.VISIBLE
        } else if (mode == PAUSED_MODE) {
            recordState = PAUSED_MODE
            captureListener?.onRecordingStateChanged(false)
            viewBinding!!.recordPause?.setImageResource(R.drawable.ic_record)
            viewBinding!!.parentPauseStop?.layoutParams?.width =
                AppNavigator.dpToPx(context, 140.0f)
            viewBinding!!.recordPause?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                leftToLeft = R.id.parent_pause_stop
                rightToRight = ConstraintLayout.LayoutParams.UNSET
            }
            viewBinding!!.stop?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                leftToLeft = ConstraintLayout.LayoutParams.UNSET
                rightToRight = R.id.parent_pause_stop
            }
            viewBinding!!.stop?.setImageResource(R.drawable.ic_stop)
            viewBinding!!.stop?.visibility = View.VISIBLE
        } else if (mode == IDLE_MODE) {
            recordState = IDLE_MODE
            captureListener?.onRecordingStateChanged(false)
            viewBinding!!.parentPauseStop?.layoutParams?.width =
                AppNavigator.dpToPx(context, 70.0f)
            viewBinding!!.recordPause?.setImageResource(R.drawable.ic_record)
            viewBinding!!.recordPause?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                leftToLeft = R.id.parent_pause_stop
                rightToRight = R.id.parent_pause_stop
            }
            viewBinding!!.stop?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                leftToLeft = ConstraintLayout.LayoutParams.UNSET
                rightToRight = R.id.parent_pause_stop
            }
            viewBinding!!.stop?.setImageResource(R.drawable.ic_stop)
            viewBinding!!.stop?.visibility = View.INVISIBLE
        }
    }

    /**
     * RECOVERY falls to the else branch, which logs and returns before the status text is set.
     * FINALIZED only resets the buttons, leaving the camera switch and quality views as RECORDING
     * left them.
     */
    private fun showUI(state: CaptureState, status: String) {
        viewBinding?.let {
            when (state) {
                CaptureState.IDLE -> {
                    updateRecordButtons(IDLE_MODE)
                    it.cameraButton.visibility = View.VISIBLE
                    it.qualitySelection.visibility = View.VISIBLE
                    it.currentQuality?.visibility = View.VISIBLE
                }

                CaptureState.RECORDING -> {
                    it.cameraButton.visibility = View.INVISIBLE
                    it.qualitySelection.visibility = View.INVISIBLE
                    it.currentQuality?.visibility = View.INVISIBLE
                    updateRecordButtons(RECORDING_MODE)
                    // Enables both buttons so the running recording can be paused or stopped.
                    it.recordPause?.isEnabled = true
                    it.stop?.isEnabled = true
                }

                CaptureState.FINALIZED -> {
                    updateRecordButtons(IDLE_MODE)
                }

                else -> {
                    Log.e(TAG, "Error: showUI($state) is not supported")
                    return
                }
            }
            it.captureStatus.text = status
        }
    }

    /**
     * Returns early on layouts without the duration view. The background is red only in recording
     * mode; paused and idle get gray.
     */
    internal fun updateDurationText() {
        if (viewBinding!!.textViewRecordDuration == null) return
        viewBinding!!.textViewRecordDuration!!.visibility =
            if (isDurationShown == false)
                View.INVISIBLE
            else
                View.VISIBLE
        if (recordState == RECORDING_MODE) {
            viewBinding!!.textViewRecordDuration!!.setBackgroundResource(R.drawable.rounded_red_record_durations)
        } else {
            viewBinding!!.textViewRecordDuration!!.setBackgroundResource(R.drawable.rounded_gray_record_durations)
        }
        // Any exception in this block, such as reading cameraConfig before it is set, leaves the
        // previous text in place.
        try {
            // The shown time is capped at the limit. For example, 65000 ms recorded against a
            // maxDurationMs of 60000 gives min(65, 60) = 60 seconds.
            val durations = min(
                recordDurationMs / 1000L,
                cameraConfig.maxDurationMs / 1000L
            )
            val durationText = durations.formatTime()
            val durationLimit =
                (cameraConfig.maxDurationMs / 1000L).formatTime()
            val textString = "$durationText / $durationLimit"
            val spannableString = SpannableString(textString)
            val matchColor = context?.let { ContextCompat.getColor(it, R.color.app_white) }
            // lastIndexOf finds the limit after the separator even when the clamped time prints
            // the same as the limit, so the span starts at the "/" before it.
            val separatorIndex = textString.lastIndexOf(durationLimit!!)
            val postIndex = separatorIndex + durationLimit.length

            try {
                // For a time text of length n, the limit starts at n + 3, so the span runs from n
                // + 1 to the end of the string. A failure here still lets the text be set without
                // colour.
                spannableString.setSpan(
                    matchColor?.let { ForegroundColorSpan(it) },
                    separatorIndex - 2, postIndex,
                    0
                )
            } catch (exc: Exception) { }
            viewBinding!!.textViewRecordDuration!!.text = spannableString
        } catch (exc: Exception) { }
    }
    //endregion

    data class CameraCapability(val camSelector: CameraSelector, val qualities: List<Quality>)

    /**
     * showUI has branches only for IDLE, RECORDING and FINALIZED.
     */
    enum class CaptureState {
        IDLE,
        RECORDING,
        FINALIZED,
        RECOVERY
    }

    //region Companion members
    companion object {
        private const val TAG = "CaptureFragment"
        /**
         * Index into a camera's filtered quality list: 1 selects its second entry, or the only
         * entry of a one-entry list (see setupQualityList).
         */
        private const val DEFAULT_QUALITY_IDX = 1
        /**
         * These are the mode codes for updateRecordButtons and recordState. NONE is only the value
         * recordState holds before the first mode is applied.
         */
        private const val RECORDING_MODE = 0
        private const val PAUSED_MODE = 1
        private const val IDLE_MODE = 2
        private const val NONE = -1
        /** Any kind id outside d_2's library cases selects its record-button handler. */
        private const val RECORD_CLICK = 6
    }
    //endregion

}
