/*
 * Reads the stored "padding" value, or def when none is set.
 */
package unnamed;

public class PaddingStyle {

    public static int getPadding(WidgetData data, int def) {
        return data.get("padding", Integer.class, def);
    }
}
