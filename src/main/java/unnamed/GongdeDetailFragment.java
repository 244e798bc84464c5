/*
 * A detail screen for the wooden-fish widget that shows today's knock count as centered text.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.constellation.MuYuWidget;

public class GongdeDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The widget stored under this id must be a MuYuWidget for the cast to succeed.
        MuYuWidget widget = (MuYuWidget) AppWidgetCenter.instance.get(requireContext(), requireArguments().getInt("_system_widget_id"));
        TextView count = new TextView(requireContext());
        count.setGravity(Gravity.CENTER);
        // The knock count comes straight from the widget and fills the today_gongde format.
        count.setText(getString(R.string.today_gongde, widget.getKnockCountToday()));
        return count;
    }
}
