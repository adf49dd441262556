/*
 * Immutable pair of a locale code and its display name; LanguageAdapter filters on both.
 */
package language;

/** One language of the picker: its locale code and the name shown. */
public final class LocaleItem {
    public final String code;
    public final String name;

    public LocaleItem(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
