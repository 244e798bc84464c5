package unnamed;

public class GravityStyle {

    /**
     * The content's Gravity: the data's "gravity", or def.
     */
    public static int getGravity(WidgetData data, int def) {
        return data.get("gravity", Integer.class, def);
    }
}
