package unnamed;

public class SquareStyle {

    public static boolean isSquare(WidgetData data, boolean def) {
        return data.get("square", Boolean.class, def);
    }
}
