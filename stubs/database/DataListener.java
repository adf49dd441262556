// Stand-in for Firebase Realtime Database's ValueEventListener (service).
package database;

import snapshot.Snapshot;

public interface DataListener {
    void onDataChange(Snapshot snapshot);

    void onCancelled(DataError error);
}
