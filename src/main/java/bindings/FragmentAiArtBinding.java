/*
 * A plain holder for the three views of the layout, passed in by whoever inflated it; it looks
 * nothing up and keeps the references unchanged.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/** Views of fragment_ai_art. */
public final class FragmentAiArtBinding {
    public final ConstraintLayout rootView;
    public final LottieAnimationView lottieAdd;
    public final RecyclerView recyclerView;

    public FragmentAiArtBinding(ConstraintLayout rootView, LottieAnimationView lottieAdd, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.lottieAdd = lottieAdd;
        this.recyclerView = recyclerView;
    }
}
