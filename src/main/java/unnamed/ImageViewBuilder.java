/*
 * A ViewBuilder for images that sets a drawable and a tint on one remote view.
 */
package unnamed;

public class ImageViewBuilder extends ViewBuilder {

    public ImageViewBuilder(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    public void setImageResource(int resId) {
        remoteViews.setImageViewResource(viewId, resId);
    }

    public void setTint(int argb) {
        // The tint goes through BaseRemoteViews.setImageColor, which is a remote setColorFilter
        // call.
        remoteViews.setImageColor(viewId, argb);
    }
}
