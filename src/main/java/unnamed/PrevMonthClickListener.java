package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendar;

public class PrevMonthClickListener implements View.OnClickListener {
    public final MonthPagerAdapter adapter;
    public final MaterialCalendar calendar;

    public PrevMonthClickListener(MaterialCalendar calendar, MonthPagerAdapter adapter) {
        this.calendar = calendar;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // This is the position before the last visible item. For example, a last visible item of 5
        // gives 4, and one of 0 gives -1, so the click is ignored.
        int calendarFirstVisiblePosition = calendar.Ͷ().findLastVisibleItemPosition() - 1;
        if (calendarFirstVisiblePosition >= 0) {
            calendar.Ϳ(adapter.getMonthAt(calendarFirstVisiblePosition));
        }
    }
}
