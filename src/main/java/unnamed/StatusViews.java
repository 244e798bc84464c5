package unnamed;

import com.example.raccoon.dialogwidget.R;

public abstract class StatusViews extends WidgetRemoteViews {
    public final int color;

    public StatusViews(BaseWidget widget, int color, int dataCount) {
        super(widget, R.layout.comm_status);
        this.color = color;
        fillStatus(dataCount);
    }

    public abstract void fillStatus(int dataCount);

    public void setTips(String tips, int dataCount) {
        setTextViewText(R.id.status_tips, tips);
        setTextColor(R.id.status_tips, color);
        setInt(R.id.status_tips, "setMaxLines", dataCount);
    }
}
