/*
 * Keeps the overlays drawn on a map in step with a keyed map of PolylineOptions. sync first drops
 * handles whose keys are gone, then updates or creates one for each remaining key. The handles map
 * is the state shared by these steps and clearAll. An existing item only receives the new colour,
 * while a new key is drawn through MapController.createSearch.
 */
package app.overlay;

import city.map.MapController;

import kotlin.collections.SetsKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayManager  {
    /**
     * Insertion-ordered key to OverlayHandle map; a key is present only while its MapItem exists
     * on the map.
     */
    private final Map handles = new LinkedHashMap();

    private final void addOverlay(MapController instance, String key, PolylineOptions options) {
        MapItem item = instance.createSearch(options);
        // When the controller returns no item, nothing is stored, so the next sync tries to create
        // it again.
        if (item == null) {
            return;
        }

        handles.put(key, new OverlayHandle(item));
    }

    private final void updateOverlays(MapController instance, Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String id = (String) entry.getKey();
            PolylineOptions options = (PolylineOptions) entry.getValue();
            OverlayHandle overlay = (OverlayHandle) handles.get(id);
            if (overlay == null) {
                addOverlay(instance, id, options);
            } else {
                overlay.applyOptions(options);
            }
        }
    }

    // Removes the overlays whose keys are no longer present in the given map.
    private final void removeStale(Map map) {
        // The difference is a new set, so removing entries from handles inside this loop does not
        // disturb the iteration.
        Iterator iterator = SetsKt.minus(handles.keySet(), map.keySet()).iterator();
        while (iterator.hasNext()) {
            String id = (String) iterator.next();
            OverlayHandle item = (OverlayHandle) handles.remove(id);
            if (item != null) {
                item.removeItem();
            }
        }
    }

    public final void clearAll() {
        Iterator iterator = handles.values().iterator();
        while (iterator.hasNext()) {
            ((OverlayHandle) iterator.next()).removeItem();
        }
        // After clearing, the next sync recreates every overlay from scratch.
        handles.clear();
    }

    public final void sync(MapController instance, Map items) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        Intrinsics.checkNotNullParameter(items, "items");

        removeStale(items);
        updateOverlays(instance, items);
    }

    private static final class OverlayHandle  {
        private final MapItem item;

        public OverlayHandle(MapItem instance) {
            Intrinsics.checkNotNullParameter(instance, "instance");
            item = instance;
        }

        public void applyOptions(PolylineOptions options) {
            Intrinsics.checkNotNullParameter(options, "options");
            item.setColor(options.getColor());
        }

        public void removeItem() {
            item.remove();
        }
    }
}
