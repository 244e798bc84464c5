/*
 * A ViewBuilder for a layout; it adds nothing beyond the base constructor.
 */
package unnamed;

public class LayoutViewBuilder extends ViewBuilder {

    public LayoutViewBuilder(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
