/*
 * Orders AfterVersion callbacks by ascending afterVersion, which is the order migrateWithCallbacks
 * runs them in.
 */
package app.db;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.cash.sqldelight.db.AfterVersion;

public final class VersionComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments must be AfterVersion; anything else throws ClassCastException.
        return ComparisonsKt.compareValues(((AfterVersion) a).getAfterVersion(), ((AfterVersion) b).getAfterVersion());
    }
}
