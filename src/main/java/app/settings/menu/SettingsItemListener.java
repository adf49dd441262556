package app.settings.menu;

/**
 * The listener a settings adapter holds; the settings screen's ItemClickHandler is the one in use.
 */
public interface SettingsItemListener {
}
