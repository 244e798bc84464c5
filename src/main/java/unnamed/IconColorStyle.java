package unnamed;

public class IconColorStyle {

    /**
     * The opaque icon colour: the data's "icon_color", or the given rgb.
     */
    public static int getColor(WidgetData data, int rgb) {
        return 0xFF000000 | data.get("icon_color", Integer.class, rgb);
    }
}
