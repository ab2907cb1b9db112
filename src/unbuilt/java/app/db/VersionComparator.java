package app.db;

import java.util.Comparator;

import util.comparison.ComparisonsKt;

import app.sql.AfterVersion;

/**
 * Orders AfterVersion callbacks by ascending version, as migrateWithCallbacks relies on.
 */
public final class VersionComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((AfterVersion) a).getVersion(), ((AfterVersion) b).getVersion());
    }
}
