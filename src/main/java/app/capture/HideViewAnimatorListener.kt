/*
 * Hides the fragment's overlay when an animation ends or is cancelled; start and repeat events are
 * ignored.
 */
package app.capture

import android.animation.Animator
import android.view.View

import geeks.appz.spleeter.fragments.CaptureFragment

class HideViewAnimatorListener(private val fragment: CaptureFragment) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        // If the view binding or overlay is null, nothing happens.
        fragment.viewBinding?.overlay?.run {
            visibility = View.GONE
        }
    }

    /**
     * Cancel hides too, so an interrupted animation never leaves the overlay showing.
     */
    override fun onAnimationCancel(animator: Animator) {
        fragment.viewBinding?.overlay?.run {
            visibility = View.GONE
        }
    }

    override fun onAnimationRepeat(animator: Animator) {}
}
