/*
 * Turns a page's day list into a display label. formatDays prefers the page's own name, then tests
 * the days against the full week, the Monday-to-Friday set and the Saturday-Sunday set in that
 * order, each match giving an upper-cased string from the StringProvider. If none matches, it
 * joins the per-day labels with commas. DaysHolder.allDays supplies the seven DayOfWeek values
 * that every test compares or intersects with.
 */
package app.time.weekdays;

import dev.icerock.moko.resources.StringResource;
import app.model.TransitScreenModel;
import app.registry.FieldRegistry;
import app.registry.Mappers;
import app.strings.StringProvider;

import kotlin.collections.CollectionsKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.time.DayOfWeek;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public abstract class DayOfWeekLabels {
    /**
     * True when all five of Monday to Friday are present, whatever else the list holds; intersect
     * returns a set, so duplicates and order do not matter, and [MONDAY..FRIDAY, SUNDAY] also
     * counts.
     */
    private static final boolean isWeekdays(List<? extends DayOfWeek> list) {
        return CollectionsKt.intersect(list, DaysHolder.allDays).containsAll(kotlin.collections.ArraysKt.asList(new DayOfWeek[]{DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY}));
    }

    /**
     * True when Saturday and Sunday are both present; it runs only after the weekdays test failed,
     * so [SATURDAY, SUNDAY, MONDAY] is labelled weekend.
     */
    private static final boolean isWeekend(List<? extends DayOfWeek> list) {
        return CollectionsKt.intersect(list, DaysHolder.allDays).containsAll(kotlin.collections.ArraysKt.asList(new DayOfWeek[]{DayOfWeek.SATURDAY, DayOfWeek.SUNDAY}));
    }

    /**
     * Returns null only when no branch assigns a value, which cannot happen here: each path sets
     * string, the fallback at least to an empty join.
     */
    public static final String formatDays(TransitScreenModel.Page pageData, StringProvider resource) {
        Intrinsics.checkNotNullParameter(pageData, "<this>");
        Intrinsics.checkNotNullParameter(resource, "resource");
        String string = null;
        // A non-null name wins over any day-based label, even when the days would match one of the
        // groups.
        if (pageData.getName() != null) {
            string = pageData.getName();
        } else if (Intrinsics.areEqual(pageData.getDays(), DaysHolder.allDays)) {
            // Locale.ROOT keeps upper-casing independent of the device's locale rules.
            String upperCase = resource.getString(FieldRegistry.INSTANCE.getEveryday()).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            string = upperCase;
        } else if (isWeekdays(pageData.getDays())) {
            String upperCase2 = resource.getString(FieldRegistry.INSTANCE.getWeekdays()).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
            string = upperCase2;
        } else if (isWeekend(pageData.getDays())) {
            String upperCase3 = resource.getString(FieldRegistry.INSTANCE.getWeekend()).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase3, "toUpperCase(...)");
            string = upperCase3;
        } else {
            // No common group matches: list the label of each day separately.
            Iterable days = pageData.getDays();
            FieldRegistry fields = FieldRegistry.INSTANCE;
            Collection entries = new ArrayList();
            for (Object element : days) {
                DayOfWeek day = (DayOfWeek) element;
                // When forDay gives null the day is left out, adding neither a label nor a
                // separator.
                StringResource entry = Mappers.forDay(fields, day);
                if (entry != null) {
                    entries.add(entry);
                }
            }
            // Every argument but the separator and the transform is the default; an empty day
            // list gives an empty string.
            string = CollectionsKt.joinToString(entries, ", ", "", "", -1, "...", new Function1() {
                @Override // functions.ActionHandler
                public final Object invoke(Object obj) {
                    return DayOfWeekLabels.formatDay(resource, (StringResource) obj);
                }
            });
        }
        return string;
    }

    /**
     * Transform for joinToString: resolves each StringResource through the same provider without
     * upper-casing, unlike the group labels above.
     */
    private static final CharSequence formatDay(StringProvider stringResources, StringResource it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return stringResources.getString(it);
    }

    public abstract static class DaysHolder {
        /**
         * Built from DayOfWeek.values(), so the list runs MONDAY to SUNDAY in enum order.
         */
        public static final EnumEntries<DayOfWeek> allDays = EnumEntriesKt.enumEntries(DayOfWeek.values());
    }
}
