/*
 * onDataChange first detaches itself from the loader, then maps the snapshot to a UserRecord. An
 * existing record with a non-empty id is put in MyApplication.sessionInfo. Any other result makes
 * it build a new record, check the write location and the value, serialize the record into a node
 * and schedule a SetValueTask on the loader's repo. It then stores the new record in sessionInfo
 * and calls onUserReady. onCancelled only turns off the LoginActivity loading state. Both paths
 * cast the stored listener back to UserDataCallback to reach its activity or onUserReady.
 */
package app.callbacks;

import com.google.android.gms.tasks.TaskCompletionSource;

import auth.LoginListener;
import auth.UserDataCallback;
import config.AppConfig;
import database.DataError;
import database.DataException;
import database.DataListener;
import database.FirestoreDocumentRef;
import database.SetValueTask;
import geeks.appz.spleeter.MyApplication;
import geeks.appz.spleeter.login.LoginActivity;
import mapping.ClassMapper;
import model.UserRecord;
import nodes.Node;
import nodes.NodeFactory;
import nodes.NodeHolder;
import nodes.PathKey;
import paths.DataPath;
import paths.PathValidator;
import snapshot.Snapshot;
import util.TaskCallbackPair;
import util.TaskCompleter;
import util.Validator;

// Looks up the user record. An existing record is reused; otherwise a new one
// is written. Then the login continues.
public final class LoginCallback implements DataListener {
    public final FirestoreDocumentRef loader;
    public final LoginListener callback;
    public final String uid;
    public final int loginType;

    /**
     * The callback arrives as a UserDataCallback but is kept as a LoginListener; the casts back to
     * UserDataCallback in both handlers depend on this constructor being the only way in.
     */
    public LoginCallback(FirestoreDocumentRef loader, UserDataCallback callback, String uid, int loginType) {
        this.loader = loader;
        this.callback = callback;
        this.uid = uid;
        this.loginType = loginType;
    }

    @Override
    public final void onCancelled(DataError error) {
        error.toException().toString();
        LoginListener listener = this.callback;
        // With no listener there is no activity to reach, so a cancelled read then does nothing
        // beyond building the exception string.
        if (listener != null) {
            LoginActivity.setLoading(((UserDataCallback) listener).activity, false);
        }
    }

    @Override
    public final void onDataChange(Snapshot snapshot) {
        // Removing the listener before anything else makes this a one-shot read, so the write
        // scheduled below cannot trigger this login path again.
        this.loader.removeListener(this);
        UserRecord existing = ClassMapper.convert(((NodeHolder) snapshot.node).content.getValue(), UserRecord.class);
        LoginListener listener = this.callback;
        if (existing != null) {
            String str = existing.id;
            // A record whose id is null or empty counts as absent and falls through to being
            // replaced by a new record with this uid.
            if (str != null && !str.isEmpty()) {
                // With a null listener the existing record is not stored in sessionInfo.
                if (listener != null) {
                    MyApplication.sessionInfo = existing;
                    ((UserDataCallback) listener).onUserReady();
                }
                return;
            }
        }
        // The new record is built from the uid and the login type.
        UserRecord userRecord = new UserRecord(this.uid, this.loginType);
        DataPath path = this.loader.path;
        Node node = AppConfig.toNode(path, null);
        PathKey lastKey = path.lastKey();
        // Writes to a location whose last key starts with a dot are refused: a path ending in
        // ".info" throws DataException here, before any node is built or scheduled.
        if (lastKey != null && lastKey.name.startsWith(".")) {
            throw new DataException("Invalid write location: " + path.toString());
        }
        // The record object is validated against the path, and its serialized form is checked
        // separately, both before NodeFactory builds the node.
        new PathValidator(path).validate(userRecord);
        Object serialized = ClassMapper.serialize(userRecord);
        Validator.checkValue(serialized);
        Node newNode = NodeFactory.create(serialized, node);
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        TaskCompleter completer = new TaskCompleter(taskCompletionSource);
        // The completion source's task is wrapped with its completer and handed to SetValueTask,
        // but nothing here waits on it or reads its result.
        TaskCallbackPair pair = new TaskCallbackPair<>(taskCompletionSource.getTask(), completer);
        SetValueTask task = new SetValueTask(this.loader, newNode, pair);
        // The write is only scheduled. sessionInfo is set and onUserReady runs without waiting for it
        // to finish.
        this.loader.repo.schedule(task);
        MyApplication.sessionInfo = userRecord;
        ((UserDataCallback) listener).onUserReady();
    }
}
