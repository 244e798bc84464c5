package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeItemWidgetPreivewBinding;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.constellation.Constellation2x2Widget;
import com.jalnezo.widget.constellation.MuYuWidget;
import com.jalnezo.widget.todo.miui.MiuiTodo4x2Widget;

public class WidgetListClickListener extends TestClickListener {
    public WidgetListClickListener(TestActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (Class<? extends BaseWidget> widgetClass : new Class[]{MuYuWidget.class, Constellation2x2Widget.class, MiuiTodo4x2Widget.class}) {
            BaseWidget widget = AppWidgetCenter.create(widgetClass, activity, 0);
            FragmentMainHomeItemWidgetPreivewBinding item = FragmentMainHomeItemWidgetPreivewBinding.inflate(activity.getLayoutInflater(), list, true);
            item.widgetName.setText(widget.getWidgetInfo().widgetName());
            item.widgetViewer.setWidget(widget);
            item.clickLayout.setVisibility(View.GONE);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        dialog("小部件列表").setView(scroll).show();
    }
}
