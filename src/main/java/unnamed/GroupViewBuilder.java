package unnamed;

/**
 * A ViewBuilder for a view group; it adds nothing beyond the base constructor.
 */
public class GroupViewBuilder extends ViewBuilder {

    public GroupViewBuilder(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
