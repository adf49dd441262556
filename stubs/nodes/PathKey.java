// Stand-in for Firebase Realtime Database's ChildKey (service): one key of a path.
package nodes;

public final class PathKey {
    public final String name;

    public PathKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
