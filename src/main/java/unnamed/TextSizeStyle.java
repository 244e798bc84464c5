package unnamed;

public class TextSizeStyle {

    public static int getTextSize(WidgetData data, int def) {
        return data.get("text_size", Integer.class, def);
    }
}
