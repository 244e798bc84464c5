/*
 * Click handler that steps a month calendar back one page: it reads the last visible page from the
 * calendar's layout manager and asks the adapter which month sits one position earlier.
 */
package com.google.android.material.datepicker;

import android.view.View;

public class PrevMonthClickListener implements View.OnClickListener {
    public final MonthsPagerAdapter adapter;
    public final MaterialCalendar calendar;

    public PrevMonthClickListener(MaterialCalendar calendar, MonthsPagerAdapter adapter) {
        this.calendar = calendar;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // When the first page is the last visible one this gives -1, so the check below turns the
        // click into a no-op at the start of the range.
        int previousItem = calendar.getLayoutManager().findLastVisibleItemPosition() - 1;
        if (previousItem >= 0) {
            calendar.setCurrentMonth(adapter.getPageMonth(previousItem));
        }
    }
}
