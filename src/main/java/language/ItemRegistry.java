/*
 * Holds one mutable, static, process-wide list of LocaleItem entries, which starts empty.
 */
package language;

import java.util.ArrayList;

public final class ItemRegistry {
    public static ArrayList<LocaleItem> items = new ArrayList<LocaleItem>();
}
