// Stand-in for Firebase Realtime Database's DatabaseError (service).
package database;

public final class DataError {
    public final String message;

    public DataError(String message) {
        this.message = message;
    }

    public DataException toException() {
        return new DataException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DataError: " + message;
    }
}
