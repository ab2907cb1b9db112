/*
 * Zero-argument function reference given to childPages as its initial-pages supplier; invoking it
 * runs buildPages on the held CalendarStackComponent through the static initialPages bridge.
 */
package calendar;

import com.arkivanov.decompose.router.pages.Pages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final  class InitialPages extends FunctionReferenceImpl implements Function0 {
    InitialPages(Object calendarStackComponent) {
        super(0, calendarStackComponent, CalendarStackComponent.class, "initialPages", "initialPages()Lcom/arkivanov/decompose/router/pages/Pages;", 0);
    }

    @Override
    public final Pages invoke() {
        return CalendarStackComponent.initialPages((CalendarStackComponent) this.receiver);
    }
}
