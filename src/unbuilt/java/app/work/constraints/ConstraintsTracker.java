/*
 * Combines seven constraint controllers, each built from the application context and the
 * executors. The controllers call back through a with candidate tags, which are filtered to those
 * no controller constrains, and through b with tags passed on as unmet. replaceWorkSpecs detaches
 * all controllers, hands each the new specs, and reattaches this tracker, while reset calls f on
 * each controller. Every method runs under one shared lock.
 */
package app.work.constraints;

import O1.j_2;

import T1.b_2;
import T1.c_2;
import T1.d_2;
import T1.e_2;
import T1.f_2;
import T1.g_2;
import T1.h_2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConstraintsTracker implements c_2.a_2 {
    private static final String TAG = j_2.f("WorkConstraintsTracker");

    private final Object lock;
    private final ConstraintsListener listener;
    /**
     * areConstraintsMet stops at the first controller whose d returns true, so this order decides
     * which controller is named in the log.
     */
    private final c_2[] controllers;

    public ConstraintsTracker(Context context, Y1.a_2 appExecutors, ConstraintsListener listener) {
        Context appContext = context.getApplicationContext();
        this.listener = listener;

        controllers = new c_2[] {
            new T1.a_2(appContext, appExecutors),
            new b_2(appContext, appExecutors),
            new h_2(appContext, appExecutors),
            new d_2(appContext, appExecutors),
            new g_2(appContext, appExecutors),
            new f_2(appContext, appExecutors),
            new e_2(appContext, appExecutors)
        };
        lock = new Object();
    }

    @Override
    public void a(List tags) {
        // Example: tags [x, y] where one controller constrains y give onConstraintsMet([x]); the
        // listener is called even when the list ends up empty.
        List<String> metList = new ArrayList<>();
        synchronized (lock) {
            for (String tag : (List<String>) tags) {
                if (areConstraintsMet(tag)) {
                    j_2.c().a(TAG, String.format("Constraints met for %s", tag));
                    metList.add(tag);
                }
            }
            // The listener runs while the lock is held; Java monitors are reentrant, so a
            // same-thread call back into this tracker does not block.
            if (listener != null) listener.onConstraintsMet(metList);
        }
    }

    @Override
    public void b(List tags) {
        synchronized (lock) {
            // Unmet tags are passed on unfiltered.
            if (listener != null) listener.onConstraintsUnmet(tags);
        }
    }

    public boolean areConstraintsMet(String tag) {
        synchronized (lock) {
            for (c_2 controller : controllers) {
                if (controller.d(tag)) {
                    j_2.c().a(TAG, String.format("Work %s constrained by %s", tag,
                            controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public void replaceWorkSpecs(Iterable workSpecs) {
        synchronized (lock) {
            // listeners are detached while the tracked specs are replaced
            for (c_2 controller : controllers) {
                controller.g(null);
            }

            // All controllers are updated before any is reattached, so none can call back while
            // others still hold the old specs.
            for (c_2 controller : controllers) {
                controller.e(workSpecs);
            }

            for (c_2 controller : controllers) {
                controller.g(this);
            }
        }
    }

    public void reset() {
        synchronized (lock) {
            for (c_2 controller : controllers) {
                // f is called on every controller under the lock.
                controller.f();
            }
        }
    }
}
