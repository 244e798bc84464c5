package unnamed;

public class ViewBuilder {
    public final BaseRemoteViews remoteViews;
    public final int viewId;

    public ViewBuilder(BaseRemoteViews remoteViews, int viewId) {
        this.remoteViews = remoteViews;
        this.viewId = viewId;
    }

    public void setVisibility(int visibility) {
        remoteViews.setViewVisibility(viewId, visibility);
    }

    public void removeAllViews() {
        remoteViews.removeAllViews(viewId);
    }
}
