package unnamed;

import android.util.TypedValue;

public class TextViewBuilder extends ViewBuilder {

    public TextViewBuilder(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    public void setText(CharSequence text) {
        remoteViews.setTextViewText(viewId, text);
    }

    public void setTextColor(int argb) {
        remoteViews.setTextColor(viewId, argb);
    }

    public void setTextSize(int sp) {
        remoteViews.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_SP, sp);
    }
}
