/*
 * Remote views for a widget background with a color layer and an image layer, each shown or hidden
 * when it is constructed.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;

public class BackgroundViews extends WidgetRemoteViews {
    public final Layer colorLayer;
    public final Layer imageLayer;

    public BackgroundViews(BaseWidget widget, RenderConfig config, boolean colorLayer, boolean imageLayer) {
        super(widget, R.layout.comm_background);
        this.colorLayer = new Layer(R.id.bg_color, colorLayer);
        this.imageLayer = new Layer(R.id.bg_image, imageLayer);
    }

    public void applyColor(Layer layer, RenderConfig config, int rgb, int alpha, BackgroundMode mode, boolean followNight, float radius) {
        // With followNight on and night mode active, the default becomes black, but a bg_color
        // value stored in the widget data still takes priority.
        int defaultRgb = followNight && config.nightMode ? 0x000000 : rgb;
        // The alpha value fills the top byte above the RGB, e.g. alpha 0x80 with 0x336699 gives
        // 0x80336699; alpha must be in 0 to 255 and the stored color must have no alpha bits, or
        // the two overlap.
        setInt(layer.viewId, "setBackgroundColor", alpha << 24 | config.data.get("bg_color", Integer.class, defaultRgb));
    }

    public class Layer {
        public final int viewId;

        /**
         * Declared as an inner class so it can call setViewVisibility on the enclosing views while
         * it is being constructed.
         */
        Layer(int viewId, boolean shown) {
            this.viewId = viewId;
            setViewVisibility(viewId, shown ? View.VISIBLE : View.GONE);
        }

        public void apply(RenderConfig config, float radius, int drawableRes) {
            setImageViewResource(viewId, drawableRes);
        }
    }
}
