/*
 * Declares the one call through which a component supplies dependencies to a CalendarFragment.
 */
package com.mi.global.bbslib.headlines.ui;

public interface CalendarInjector {

    void injectCalendarFragment(CalendarFragment calendarFragment);
}
