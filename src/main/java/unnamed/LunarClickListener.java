/*
 * Toasts today's date in the Chinese lunar calendar, marking a leap month.
 */
package unnamed;

import android.icu.util.ChineseCalendar;
import android.view.View;

public class LunarClickListener implements View.OnClickListener {
    public static final LunarClickListener INSTANCE = new LunarClickListener();

    @Override
    public void onClick(View v) {
        ChineseCalendar calendar = new ChineseCalendar();
        // MONTH is zero-based, hence the +1. The leap marker is added only when IS_LEAP_MONTH is
        // 1.
        TestClickListener.toast("农历" + (calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                + (calendar.get(ChineseCalendar.MONTH) + 1) + "月" + calendar.get(ChineseCalendar.DAY_OF_MONTH) + "日");
    }
}
