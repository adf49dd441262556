/*
 * The constructor loads the stored list once, then registers a change listener that reloads it and
 * notifies the whole list whenever chat_key_02 changes, so writers need only update the
 * preference. load always clears first and skips null entries. A missing key, a cleared chat or
 * null items therefore leave the list empty or shorter instead of failing. The gravity and bubble
 * of each row follow the message's fromUser flag.
 */
package chatui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import geeks.appz.spleeter.R;

/**
 * Lists the chat stored in the default preferences under "chat_key_02" (a Gson list of
 * ChatMessage), oldest first. Reloads when that preference changes (e.g. Clear chat).
 */
public final class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageViewHolder> {
    public static final String CHAT_KEY = "chat_key_02";

    public final Context context;
    /**
     * messages is refilled in place on each load and never reassigned, so the adapter always reads
     * the same list object.
     */
    public final ArrayList<ChatMessage> messages = new ArrayList<>();
    /** Held here because the preferences keep only a weak reference to it. */
    private final SharedPreferences.OnSharedPreferenceChangeListener chatChanged;

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout row;
        public final AppCompatTextView message;

        public MessageViewHolder(View view) {
            super(view);
            row = (LinearLayout) view;
            message = view.findViewById(R.id.text_view_message);
        }
    }

    public ChatAdapter(Context context) {
        this.context = context;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        load(prefs);
        // The listener gets the preferences that changed and load reads from those; changes to any
        // other key are ignored.
        chatChanged = (changed, key) -> {
            if (CHAT_KEY.equals(key)) {
                load(changed);
                notifyDataSetChanged();
            }
        };
        prefs.registerOnSharedPreferenceChangeListener(chatChanged);
    }

    private void load(SharedPreferences prefs) {
        messages.clear();
        String json = prefs.getString(CHAT_KEY, null);
        // With no stored chat, the list stays empty after the clear above.
        if (json == null) {
            return;
        }
        // A cleared chat is stored as the JSON text "null", which Gson reads back as null.
        List<ChatMessage> stored = new Gson().fromJson(json, new TypeToken<ArrayList<ChatMessage>>() {}.getType());
        if (stored != null) {
            for (ChatMessage m : stored) {
                if (m != null) {
                    messages.add(m);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        ChatMessage m = messages.get(position);
        // Text, gravity and background are all set on every bind because recycled holders move
        // between user rows and answer rows.
        holder.message.setText(m.text);
        // The user's messages on the right, the answers on the left.
        holder.row.setGravity(m.fromUser ? Gravity.END : Gravity.START);
        holder.message.setBackgroundResource(m.fromUser ? R.drawable.chat_bubble_user : R.drawable.chat_bubble_answer);
    }
}
