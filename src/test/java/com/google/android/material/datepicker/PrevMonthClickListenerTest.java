/*
 * Checks that the previous-month action of a Material calendar moves back one month but not before
 * the constraints' start. clickOn hosts the calendar in a Robolectric activity, opened at one
 * month with another as its start, fires PrevMonthClickListener once and returns the month then
 * shown.
 */
package com.google.android.material.datepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrevMonthClickListenerTest {

    private static Month clickOn(Month start, Month open) {
        MaterialCalendar<Long> calendar = MaterialCalendar.newInstance(new SingleDateSelector(), R.style.ThemeOverlay_MaterialComponents_MaterialCalendar,
                new CalendarConstraints.Builder().setStart(start.timeInMillis).setOpenAt(open.timeInMillis).build());
        Robolectric.setupActivity(AppCompatActivity.class).getSupportFragmentManager().beginTransaction().add(android.R.id.content, calendar).commitNow();
        // Draining the main looper runs work posted during setup before the months list and its
        // adapter are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView months = calendar.requireView().findViewById(R.id.mtrl_calendar_months);
        new PrevMonthClickListener(calendar, (MonthsPagerAdapter) months.getAdapter()).onClick(null);
        return calendar.getCurrentMonth();
    }

    @Test
    public void clickShowsTheMonthBeforeButNotBeforeTheFirst() {
        Month today = Month.today();
        // Opened at today with the start a year back, the click shows last month; opened at the
        // start itself, the month stays the same.
        assertEquals(today.monthsLater(-1), clickOn(today.monthsLater(-12), today));
        assertEquals(today, clickOn(today, today));
    }
}
