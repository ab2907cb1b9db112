/*
 * Function-reference object that childPages uses as its page factory. It holds a
 * CalendarStackComponent as its receiver and turns each (Config, ComponentContext) pair into a
 * calendar page through the static bridge createChildComponent.
 */
package calendar;

import app.calendar2.CalendarPicker;
import app.timetable.Timetable;

import com.arkivanov.decompose.ComponentContext;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ChildFactory extends FunctionReferenceImpl implements Function2 {
    ChildFactory(Object calendarStackComponent) {
        // Arity 2 and the receiver are what invoke relies on; the name and signature strings are
        // reference metadata that invoke never reads.
        super(2, calendarStackComponent, CalendarStackComponent.class, "childFactory", "childFactory(Lcom/fenlazo/shared/feature/calendar/api/main/CalendarComponent$Config;Lcom/arkivanov/decompose/ComponentContext;)Lcom/fenlazo/shared/feature/calendar/api/page/CalendarPageComponent;", 0);
    }

    public final Timetable createChild(CalendarPicker.Config p0, ComponentContext p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return CalendarStackComponent.createChildComponent((CalendarStackComponent)this.receiver, p0, p1);
    }

   @Override
   public  Object invoke(Object p0, Object p1) {
        // Unchecked casts: arguments of any other types fail here with ClassCastException.
        return this.createChild((CalendarPicker.Config)p0, (ComponentContext)p1);
    }
}
