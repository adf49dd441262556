package chatui;

import androidx.lifecycle.ViewModel;

/** View model of the chat screen; the messages themselves are read by ChatAdapter. */
public final class ChatViewModel extends ViewModel {
}
