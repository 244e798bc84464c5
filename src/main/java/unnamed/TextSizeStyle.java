package unnamed;

public class TextSizeStyle {

    /**
     * The text size in sp: the data's "text_size", or def.
     */
    public static int getTextSize(WidgetData data, int def) {
        return data.get("text_size", Integer.class, def);
    }
}
