package app.util;

import java.util.ArrayList;

import app.typetoken.TypeToken;
import historyui.HistoryItem;

/** The stored history list's type, for reading pref history_key with Gson. */
public final class HistoryListType extends TypeToken<ArrayList<HistoryItem>> {
}
