// Stand-in for Firebase Realtime Database's Validation (service): keys may not hold . # $ [ ] or control chars.
package util;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import database.DataException;

public final class Validator {
    public static final Pattern keyPattern = Pattern.compile("[\\[\\]\\.#$/\\u0000-\\u001F\\u007F]");

    private Validator() {
    }

    public static void checkValue(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(e.getKey());
                if (keyPattern.matcher(key).find()) {
                    throw new DataException("Invalid key: " + key);
                }
                checkValue(e.getValue());
            }
        } else if (value instanceof List) {
            for (Object o : (List<?>) value) checkValue(o);
        }
    }
}
