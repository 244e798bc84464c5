package unnamed;

public class ProgressViewBuilder extends ViewBuilder {

    public ProgressViewBuilder(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    public void setProgress(int progress) {
        remoteViews.setProgressBar(viewId, 100, progress, false);
    }
}
