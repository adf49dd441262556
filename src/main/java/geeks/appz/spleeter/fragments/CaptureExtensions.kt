package geeks.appz.spleeter.fragments

import androidx.camera.video.Quality
import java.util.Locale

/** The label of a video quality in the quality list, e.g. "FHD". */
fun Quality.toDisplayString(): String = name

/** A duration in seconds as minutes:seconds, e.g. 65 -> "1:05". */
fun Long.formatTime(): String = String.format(Locale.US, "%d:%02d", this / 60, this % 60)
