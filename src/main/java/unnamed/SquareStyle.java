package unnamed;

public class SquareStyle {

    /**
     * Whether the square frame shows: the data's "square", or def.
     */
    public static boolean isSquare(WidgetData data, boolean def) {
        return data.get("square", Boolean.class, def);
    }
}
