// Stand-in for material datepicker's internal UtcDates: h() gives today's calendar in UTC.
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public class i0_2 {
    public static Calendar h() { return Calendar.getInstance(TimeZone.getTimeZone("UTC")); }
}
