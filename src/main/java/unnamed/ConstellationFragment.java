/*
 * A detail screen for a constellation widget. It shows the last saved fortune as centered text, or
 * a "not set" message.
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
import com.google.gson.Gson;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.constellation.data.Constellation;

public class ConstellationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The widget is looked up by the "_system_widget_id" argument. requireArguments throws if
        // the fragment was created without arguments.
        BaseWidget widget = AppWidgetCenter.instance.get(requireContext(), requireArguments().getInt("_system_widget_id"));
        // Reads the JSON that ConstellationUpdateListener saves under "data". When nothing is
        // stored, Gson returns null for the null input.
        Constellation c = new Gson().fromJson(widget.prefs.getString("data", null), Constellation.class);
        TextView fortune = new TextView(requireContext());
        fortune.setGravity(Gravity.CENTER);
        // Null means no fortune has been saved yet. Otherwise the name and four scores fill the
        // detail format.
        fortune.setText(c == null ? getString(R.string.not_set_constellation)
                : getString(R.string.constellation_detail, c.getName(), c.getLove(), c.getWork(), c.getMoney(), c.getHealth()));
        return fortune;
    }
}
