/*
 * Posts a given message to the fragment's message view, setting its text only if that view is a
 * TextView.
 */
package app.capture

import android.widget.TextView

import geeks.appz.spleeter.fragments.CaptureFragment

class PostMessageLambda(private val fragment: CaptureFragment) : (String) -> Unit {

    override fun invoke(message: String) {
        fragment.viewBinding?.messageView?.run { post { (this as? TextView)?.text = message } }
    }
}
