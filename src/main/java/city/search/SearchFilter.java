/*
 * Narrows a list of route items to those whose name, start or finish contains the query, ignoring
 * case; a null query returns the input list itself rather than a copy.
 */
package city.search;

import kotlin.text.StringsKt;

import app.routelist.TransitState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchFilter {

    public static final List filterByName(List list, String query) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterable result;
        // Every element is cast to TransitState.RouteItem. An empty query matches every item,
        // because each string contains the empty string, and yields a new list holding all
        // elements.
        if (query != null) {
            Iterable items = (Iterable)list;
            Collection matches = (Collection)(new ArrayList());
            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                TransitState.RouteItem item = (TransitState.RouteItem)element;
                if (matchesName(item, query)) {
                    matches.add(element);
                }
            }

            result = (List)matches;
        } else {
            result = (Iterable)list;
        }

        return (List)result;
    }

    private static final boolean matchesName(TransitState.RouteItem item, String query) {
        // getFinish may be null and is then skipped; name and start are searched directly.
        return StringsKt.contains(item.getName(), query, true) || StringsKt.contains(item.getStart(), query, true) || item.getFinish() != null && StringsKt.contains(item.getFinish(), query, true);
    }
}
