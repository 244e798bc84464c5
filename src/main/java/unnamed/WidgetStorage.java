package unnamed;

public class WidgetStorage {
    public final WidgetPrefs store;

    public WidgetStorage(WidgetPrefs store) {
        this.store = store;
    }
}
