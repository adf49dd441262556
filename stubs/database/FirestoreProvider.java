// Stand-in for Firebase Realtime Database's FirebaseDatabase (service): one in-memory JSON tree seeded from
// stubs/database/seed.json (or the file named by the system property "remotedb.seed").
package database;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import paths.DataPath;

public final class FirestoreProvider {
    private static FirestoreProvider instance;
    private static String seedJson;

    public final Repo repo;

    private FirestoreProvider(Object root) {
        repo = new Repo(root);
    }

    public static synchronized FirestoreProvider getInstance() {
        if (instance == null) {
            instance = new FirestoreProvider(JsonTree.parse(seedJson != null ? seedJson : readSeed()));
        }
        return instance;
    }

    /** Replaces the seed (JSON text) and starts a fresh tree from it, e.g. for a test; null: the seed file again. */
    public static synchronized void setSeed(String json) {
        seedJson = json;
        instance = null;
    }

    /** Drops the tree; the next getInstance() starts again from the seed. */
    public static synchronized void reset() {
        // Unlike Firebase, whose data lives on the server, dropping the instance here loses every
        // write made since the seed was read.
        instance = null;
    }

    public FirestoreDocumentRef getReference() {
        return new FirestoreDocumentRef(repo, DataPath.ROOT);
    }

    public FirestoreDocumentRef database() {
        return getReference();
    }

    public FirestoreDocumentRef getReference(String path) {
        return new FirestoreDocumentRef(repo, DataPath.parse(path));
    }

    private static String readSeed() {
        try {
            String file = System.getProperty("remotedb.seed", "stubs/database/seed.json");
            Path p = Paths.get(file);
            if (Files.exists(p)) {
                return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            }
            try (InputStream in = FirestoreProvider.class.getResourceAsStream("/database/seed.json")) {
                if (in != null) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            throw new DataException("cannot read the database seed: " + e);
        }
        return "{}";
    }
}
