package com.example.raccoon.dialogwidget;

import static com.example.raccoon.dialogwidget.TestSupport.app;
import static com.example.raccoon.dialogwidget.TestSupport.idle;
import static com.example.raccoon.dialogwidget.TestSupport.place;
import static com.example.raccoon.dialogwidget.TestSupport.tap;
import static com.example.raccoon.dialogwidget.TestSupport.text;
import static com.example.raccoon.dialogwidget.TestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.config.MiuiWidgetEnum;
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeItemWidgetPreivewBinding;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.constellation.MuYuWidget;
import com.jalnezo.widget.todo.miui.MiuiTodo4x2Widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.MiuiTodo4x2WidgetProvider;
import unnamed.MuYuWidgetProvider;
import unnamed.SoundPlayer;
import unnamed.WidgetData;

@RunWith(RobolectricTestRunner.class)
public class WidgetFrameworkTest {

    private static WidgetDesignActivity openDesign(int widgetId) {
        Intent configure = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return Robolectric.buildActivity(WidgetDesignActivity.class, configure).setup().get();
    }

    @Test
    public void muyuCountsTodaysKnocksAndShowsThemInDetail() {
        int id = place(MuYuWidgetProvider.class, R.layout.appwidget_constellation_muyu);
        assertEquals("今日功德：0", text(view(id), R.id.knock_count_tv));

        tap(id, R.id.muyu_layout);
        assertEquals("今日功德：1", text(view(id), R.id.knock_count_tv));
        assertTrue(shadowOf(SoundPlayer.Holder.INSTANCE.soundPool).wasResourcePlayed(R.raw.muyu));

        tap(id, R.id.detail_img);
        Intent detail = shadowOf(app()).getNextStartedActivity();
        SDKFunctionActivity activity = Robolectric.buildActivity(SDKFunctionActivity.class, detail).setup().get();
        View count = activity.getSupportFragmentManager().findFragmentById(R.id.root).getView();
        assertEquals("今日功德：1", ((TextView) count).getText().toString());

        MuYuWidget widget = (MuYuWidget) AppWidgetCenter.instance.get(app(), id);
        widget.storage.store.putLong("knock_latest_time", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        assertEquals(0, widget.getKnockCountToday());
    }

    @Test
    public void muyuStyleSettingsChangeTheRender() {
        int id = place(MuYuWidgetProvider.class, R.layout.appwidget_constellation_muyu);
        MuYuWidget widget = (MuYuWidget) AppWidgetCenter.instance.get(app(), id);
        WidgetData data = widget.getData();
        data.put("square", false);
        data.put("padding", 16);
        data.put("text_color", 0xE53935);
        data.put("text_size", 18);
        data.put("gravity", Gravity.END);
        widget.refresh();

        View root = view(id);
        float density = app().getResources().getDisplayMetrics().density;
        assertEquals(View.GONE, root.findViewById(R.id.square).getVisibility());
        assertEquals(Math.round(16 * density), root.findViewById(R.id.muyu_img).getPaddingLeft());
        TextView count = root.findViewById(R.id.knock_count_tv);
        assertEquals(0xFFE53935, count.getCurrentTextColor());
        assertEquals(18 * density, count.getTextSize(), 0.01);
        assertEquals(Gravity.END, ((LinearLayout) root.findViewById(R.id.parent_layout)).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void designScreenStoresAChoiceRendersItAndEndsWithTheWidgetId() {
        int id = place(MuYuWidgetProvider.class, R.layout.appwidget_constellation_muyu);
        WidgetDesignActivity activity = openDesign(id);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("文字：红色", dialog.getListView().getAdapter().getItem(6));

        shadowOf(dialog.getListView()).performItemClick(6);
        idle();
        assertEquals(0xFFE53935, ((TextView) view(id).findViewById(R.id.knock_count_tv)).getCurrentTextColor());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }

    @Test
    public void todoWidgetShowsItsLinesOrTheEmptyText() {
        int id = place(MiuiTodo4x2WidgetProvider.class, R.layout.appwidget_miui_todo_4x2);
        assertEquals("暂无待办", text(view(id), R.id.todo_tv));

        openDesign(id);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText lines = (EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        lines.setText("买菜\n写周报");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("买菜\n写周报", text(view(id), R.id.todo_tv));

        assertEquals(Collections.singletonList(MiuiWidgetEnum.MiuiTodo4x2), MiuiWidgetEnum.getAll());
        assertEquals(4, MiuiWidgetEnum.MiuiTodo4x2.getDiscoverSpanSize());
        assertEquals(2, MiuiWidgetEnum.MiuiTodo4x2.spanHeight);
        assertEquals(MiuiTodo4x2Widget.class, MiuiWidgetEnum.MiuiTodo4x2.getWidgetClass());
    }

    public static class RecordingWidget extends MuYuWidget {
        final List<String> actions = new ArrayList<>();

        public RecordingWidget(Context context, int widgetId) {
            super(context, widgetId);
        }

        @Override
        public void onAction(String action, Bundle extras) {
            actions.add(action);
        }
    }

    @Test
    public void broadcastReachesEveryPlacedWidget() {
        place(MuYuWidgetProvider.class, R.layout.appwidget_constellation_muyu);
        RecordingWidget first = (RecordingWidget) AppWidgetCenter.instance.get(app(), 41, RecordingWidget.class);
        RecordingWidget second = (RecordingWidget) AppWidgetCenter.instance.get(app(), 42, RecordingWidget.class);
        AppWidgetCenter.instance.broadcast("ACTION_LOGIN", new Bundle());
        assertEquals(Collections.singletonList("ACTION_LOGIN"), first.actions);
        assertEquals(Collections.singletonList("ACTION_LOGIN"), second.actions);
    }

    @Test
    public void widgetListItemShowsThePreviewWithoutClicks() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        FragmentMainHomeItemWidgetPreivewBinding item = FragmentMainHomeItemWidgetPreivewBinding.inflate(activity.getLayoutInflater());
        item.widgetViewer.setWidget(AppWidgetCenter.create(MuYuWidget.class, activity, AppWidgetManager.INVALID_APPWIDGET_ID));
        assertEquals("今日功德：0", text(item.widgetViewer, R.id.knock_count_tv));
        assertFalse(item.widgetViewer.findViewById(R.id.detail_img).hasOnClickListeners());
    }
}
