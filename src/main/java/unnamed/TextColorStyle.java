package unnamed;

/**
 * The text colour: the data's "text_color" or the given rgb, with the given alpha.
 */
public class TextColorStyle {

    public static int getColor(RenderConfig config, int rgb, int alpha) {
        return alpha << 24 | config.data.get("text_color", Integer.class, rgb);
    }

    /**
     * Black text by day, white by night, unless the data names a colour.
     */
    public static int getDefaultColor(RenderConfig config) {
        return getColor(config, config.nightMode ? 0xFFFFFF : 0x000000, 0xFF);
    }
}
