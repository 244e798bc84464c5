/*
 * Reads "icon_color" and forces full opacity, so 0x464141 becomes 0xFF464141.
 */
package unnamed;

public class IconColorStyle {

    public static int getColor(WidgetData data, int rgb) {
        return 0xFF000000 | data.get("icon_color", Integer.class, rgb);
    }
}
