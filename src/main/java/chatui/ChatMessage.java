/*
 * Plain data holder for one chat line; the no-argument constructor and public fields let Gson
 * rebuild stored messages.
 */
package chatui;

/** One stored chat message, as kept (a Gson list) under the "chat_key_02" preference. */
public final class ChatMessage {
    public String text;
    /** True for the user's own message, false for the answer. */
    public boolean fromUser;

    public ChatMessage() {
    }

    public ChatMessage(String text, boolean fromUser) {
        this.text = text;
        this.fromUser = fromUser;
    }
}
