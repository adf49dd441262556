package artlist;

import androidx.lifecycle.ViewModel;

/** View model of the AI-art screen; the grid's items are held by AIArtAdapter. */
public final class AIArtViewModel extends ViewModel {
}
