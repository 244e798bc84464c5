/*
 * Reads the stored "gravity" value, or def when none is set.
 */
package unnamed;

public class GravityStyle {

    public static int getGravity(WidgetData data, int def) {
        return data.get("gravity", Integer.class, def);
    }
}
