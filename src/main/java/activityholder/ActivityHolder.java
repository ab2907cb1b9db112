/*
 * Keeps a reference to the current FragmentActivity, set by attachActivity and read back by two
 * getters: getActivity throws when nothing is attached, while getActivityOrNull returns null.
 */
package activityholder;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityHolder {

    private FragmentActivity activity;

    public final FragmentActivity getActivityOrNull() {
        return this.activity;
    }

    public final FragmentActivity getActivity() {
        Intrinsics.checkNotNull(this.activity);
        return this.activity;
    }

    public final void attachActivity(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final void detachActivity(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The identity check stops an older activity that detaches late from clearing a newer one
        // that is already attached.
        if (Intrinsics.areEqual(this.activity, activity)) {
            this.activity = null;
        }
    }
}
