package unnamed;

public class PaddingStyle {

    /**
     * The padding in dp: the data's "padding", or def.
     */
    public static int getPadding(WidgetData data, int def) {
        return data.get("padding", Integer.class, def);
    }
}
