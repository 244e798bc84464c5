package unnamed;

/**
 * A widget's lasting records, kept apart from its render state in prefs.
 */
public class WidgetStorage {
    public final WidgetPrefs store;

    public WidgetStorage(WidgetPrefs store) {
        this.store = store;
    }
}
