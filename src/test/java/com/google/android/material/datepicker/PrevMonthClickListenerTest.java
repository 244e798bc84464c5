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

    private MaterialCalendar<Long> showCalendar(CalendarConstraints constraints) {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        MaterialCalendar<Long> calendar = MaterialCalendar.newInstance(new SingleDateSelector(),
                R.style.ThemeOverlay_MaterialComponents_MaterialCalendar, constraints);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, calendar).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return calendar;
    }

    private PrevMonthClickListener listenerOf(MaterialCalendar<Long> calendar) {
        RecyclerView months = calendar.requireView().findViewById(R.id.mtrl_calendar_months);
        return new PrevMonthClickListener(calendar, (MonthsPagerAdapter) months.getAdapter());
    }

    @Test
    public void clickShowsTheMonthBefore() {
        MaterialCalendar<Long> calendar = showCalendar(new CalendarConstraints.Builder().build());
        Month shown = calendar.getCurrentMonth();
        listenerOf(calendar).onClick(null);
        assertEquals(shown.monthsLater(-1), calendar.getCurrentMonth());
    }

    @Test
    public void clickOnTheFirstMonthMovesNothing() {
        Month first = Month.today();
        MaterialCalendar<Long> calendar = showCalendar(new CalendarConstraints.Builder()
                .setStart(first.timeInMillis).setEnd(first.monthsLater(3).timeInMillis).setOpenAt(first.timeInMillis).build());
        listenerOf(calendar).onClick(null);
        assertEquals(first, calendar.getCurrentMonth());
    }
}
