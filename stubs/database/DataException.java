// Stand-in for Firebase Realtime Database's DatabaseException (service).
package database;

public class DataException extends RuntimeException {
    public DataException(String message) {
        super(message);
    }
}
