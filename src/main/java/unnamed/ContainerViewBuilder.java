/*
 * A ViewBuilder for a container view; it adds nothing beyond the base constructor.
 */
package unnamed;

public class ContainerViewBuilder extends ViewBuilder {

    public ContainerViewBuilder(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
