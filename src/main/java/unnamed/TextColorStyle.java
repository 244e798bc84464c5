package unnamed;

public class TextColorStyle {

    public static int getColor(RenderConfig config, int rgb, int alpha) {
        return alpha << 24 | config.data.get("text_color", Integer.class, rgb);
    }

    public static int getDefaultColor(RenderConfig config) {
        return getColor(config, config.nightMode ? 0xFFFFFF : 0x000000, 0xFF);
    }
}
