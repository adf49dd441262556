// Stand-in for Firebase Realtime Database's PushIdGenerator character table (service).
package util;

public final class CharTable {
    public static final char[] chars =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".toCharArray();
}
