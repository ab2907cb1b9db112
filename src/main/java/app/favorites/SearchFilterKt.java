/*
 * Filters lists of favorites and transit models by a case-insensitive substring query. Every
 * function returns the caller's own list, not a copy, when the query is null or empty. Otherwise
 * it returns a new ArrayList of the matching items in their original order. The functions differ
 * only in which fields they test, and they share no state.
 */
package app.favorites;

import app.data.FavoritePlace;
import app.data.FavoriteWay;
import app.di2.TransitModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class SearchFilterKt {
    public static final List<FavoritePlace> filterPlacesByName(List<FavoritePlace> list, String str) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        boolean isEmptyQuery = true;
        // A null query and an empty query both count as empty. A query of only spaces is not
        // empty, so it is matched literally against the fields.
        if (str != null && str.length() != 0) {
            isEmptyQuery = false;
        }
        if (isEmptyQuery) {
            // The input list itself is returned, so later changes to that list also show in this
            // result.
            return list;
        }
        if (isEmptyQuery) {
            throw new NoWhenBranchMatchedException();
        }
        ArrayList arrayList = new ArrayList();
        for (FavoritePlace favoritePlace : list) {
            // With ignoreCase set to true, the query "park" keeps a place named "Central Park" and
            // drops one named "Harbor".
            if (StringsKt.contains(favoritePlace.getName(), str, true)) {
                arrayList.add(favoritePlace);
            }
        }
        return arrayList;
    }

    /**
     * Keeps routes whose name contains the query, ignoring case. Transport is tested only when the
     * name does not match, so each route is added at most once.
     */
    public static final List<TransitModel.Route> filterRoutesByName(List<TransitModel.Route> list, String str) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        boolean isEmptyQuery = true;
        if (str != null && str.length() != 0) {
            isEmptyQuery = false;
        }
        if (isEmptyQuery) {
            return list;
        }
        if (isEmptyQuery) {
            throw new NoWhenBranchMatchedException();
        }
        ArrayList arrayList = new ArrayList();
        for (TransitModel.Route route : list) {
            if (StringsKt.contains(route.getName(), str, true)) {
                arrayList.add(route);
            } else {
                String transport = route.getTransport();
                // A route with a null transport can match only through its name.
                if (transport != null && StringsKt.contains(transport, str, true)) {
                    arrayList.add(route);
                }
            }
        }
        return arrayList;
    }

    /**
     * Keeps schedules whose own name or whose route's name contains the query, ignoring case.
     */
    public static final List<TransitModel.Schedule> filterStopsByName(List<TransitModel.Schedule> list, String str) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        boolean isEmptyQuery = true;
        if (str != null && str.length() != 0) {
            isEmptyQuery = false;
        }
        if (isEmptyQuery) {
            return list;
        }
        if (isEmptyQuery) {
            throw new NoWhenBranchMatchedException();
        }
        ArrayList arrayList = new ArrayList();
        for (TransitModel.Schedule schedule : list) {
            if (StringsKt.contains(schedule.getName(), str, true) || StringsKt.contains(schedule.getRoute().getName(), str, true)) {
                arrayList.add(schedule);
            }
        }
        return arrayList;
    }

    /**
     * Keeps stops whose name or description contains the query, ignoring case.
     */
    public static final List<TransitModel.Stop> filterSchedulesByName(List<TransitModel.Stop> list, String str) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        boolean isEmptyQuery = true;
        if (str != null && str.length() != 0) {
            isEmptyQuery = false;
        }
        if (isEmptyQuery) {
            return list;
        }
        if (isEmptyQuery) {
            throw new NoWhenBranchMatchedException();
        }
        ArrayList arrayList = new ArrayList();
        for (TransitModel.Stop stop : list) {
            if (StringsKt.contains(stop.getName(), str, true) || StringsKt.contains(stop.getDescription(), str, true)) {
                arrayList.add(stop);
            }
        }
        return arrayList;
    }

    /**
     * Keeps ways whose name contains the query, ignoring case.
     */
    public static final List<FavoriteWay> filterWaysByName(List<FavoriteWay> list, String str) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        boolean isEmptyQuery = true;
        if (str != null && str.length() != 0) {
            isEmptyQuery = false;
        }
        if (isEmptyQuery) {
            return list;
        }
        if (isEmptyQuery) {
            throw new NoWhenBranchMatchedException();
        }
        ArrayList arrayList = new ArrayList();
        for (FavoriteWay favoriteWay : list) {
            if (StringsKt.contains(favoriteWay.getName(), str, true)) {
                arrayList.add(favoriteWay);
            }
        }
        return arrayList;
    }
}
