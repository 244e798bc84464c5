package unnamed;

public class ProgressViewBuilder extends ViewBuilder {

    public ProgressViewBuilder(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    /**
     * The bar runs from 0 to 100.
     */
    public void setProgress(int progress) {
        remoteViews.setProgressBar(viewId, 100, progress, false);
    }
}
