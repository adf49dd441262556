// Stand-in for datatransport's Uploader as the obfuscated code names it (upload.Uploader): its event store,
// which here keeps the dropped-event counts in memory.
package upload;

import java.util.LinkedHashMap;
import java.util.Map;

public class Uploader {
    public final EventStore eventStore = new EventStore();

    /** The event store: counts of dropped events per log source and reason. */
    public static class EventStore {
        public final Map<String, Long> dropped = new LinkedHashMap<>();

        public synchronized void recordDropped(long count, events.DroppedEvent.Reason reason, String logSource) {
            String key = logSource + "/" + reason;
            Long old = dropped.get(key);
            dropped.put(key, (old == null ? 0L : old) + count);
        }
    }
}
