/*
 * Wraps the SQL statements for the Alert table in typed Java calls. Writes turn Alert fields into
 * column values through the adapters in alertAdapter, and reads turn each cursor row back through
 * the same adapters before passing the nine values to a mapper. Each write runs its statement on
 * the driver from TransacterImpl, then calls notifyQueries with the same identifier and emits the
 * table name "Alert" so queries on that table learn it changed. selectAll builds on selectAllWith
 * by supplying a mapper that constructs Alert objects. Column positions stay fixed everywhere: id,
 * periods, entities, cause, effect, title, body, url, review at 0 to 8.
 */
package app.data;

import app.cash.sqldelight.ColumnAdapter;
import app.cash.sqldelight.Query;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.TransacterImpl;

import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.Unit;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function9;

import kotlin.jvm.internal.Intrinsics;

public final class AlertQueries extends TransacterImpl {
    /**
     * Supplies adapters for id, periods, entities, title, body and url; cause, effect and review
     * are bound and read without one.
     */
    private final Alert.AlertAdapters alertAdapter;

    public AlertQueries(SqlDriver driver, Alert.AlertAdapters AlertAdapter) {
        super(driver);
        Intrinsics.checkNotNullParameter(driver, "driver");
        Intrinsics.checkNotNullParameter(AlertAdapter, "AlertAdapter");
        this.alertAdapter = AlertAdapter;
    }

    /**
     * The seven object arguments are null-checked before construction, so a null value makes this
     * throw instead of building an Alert; id and review are primitives and need no check.
     */
    private static final Alert createAlert$lambda$0(int id, List periods, List entities, String cause, String effect, Map title, Map body, Map url, boolean review) {
        Intrinsics.checkNotNullParameter(periods, "periods");
        Intrinsics.checkNotNullParameter(entities, "entities");
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(effect, "effect");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(url, "url");
        return new Alert(id, periods, entities, cause, effect, title, body, url, review);
    }

    /**
     * Emitting the table name once is what tells every query registered on "Alert" to refresh
     * after a delete.
     */
    private static final Unit execute$lambda$1(Function1 emit) {
        Intrinsics.checkNotNullParameter(emit, "emit");
        emit.invoke("Alert");
        return Unit.INSTANCE;
    }

    /**
     * Indices 0 to 8 must follow the column order in the INSERT text. The casts assume each
     * adapter encodes to Long or String; an adapter producing another type fails here with
     * ClassCastException.
     */
    private static final Unit execute$lambda$3(AlertQueries alertQueries, Alert alert, SqlPreparedStatement execute) {
        Intrinsics.checkNotNullParameter(execute, "$this$execute");
        execute.bindLong(0, (Long) alertQueries.alertAdapter.getIdAdapter().encode(alert.getId()));
        execute.bindString(1, (String) alertQueries.alertAdapter.getPeriodsAdapter().encode(alert.getPeriods()));
        execute.bindString(2, (String) alertQueries.alertAdapter.getEntitiesAdapter().encode(alert.getEntities()));
        execute.bindString(3, alert.getCause());
        execute.bindString(4, alert.getEffect());
        execute.bindString(5, (String) alertQueries.alertAdapter.getTitleAdapter().encode(alert.getTitle()));
        execute.bindString(6, (String) alertQueries.alertAdapter.getBodyAdapter().encode(alert.getBody()));
        execute.bindString(7, (String) alertQueries.alertAdapter.getUrlAdapter().encode(alert.getUrl()));
        execute.bindBoolean(8, alert.getReview());
        return Unit.INSTANCE;
    }

    private static final Unit execute$lambda$4(Function1 emit) {
        Intrinsics.checkNotNullParameter(emit, "emit");
        emit.invoke("Alert");
        return Unit.INSTANCE;
    }

    /**
     * The new entities go to index 0 and the id to index 1, matching the placeholder order of "SET
     * entities = ? WHERE id = ?"; swapping them would bind each value to the wrong placeholder.
     */
    private static final Unit execute$lambda$7(AlertQueries alertQueries, List entities, int i, SqlPreparedStatement execute) {
        Intrinsics.checkNotNullParameter(execute, "$this$execute");
        execute.bindString(0, (String) alertQueries.alertAdapter.getEntitiesAdapter().encode(entities));
        execute.bindLong(1, (Long) alertQueries.alertAdapter.getIdAdapter().encode(i));
        return Unit.INSTANCE;
    }

    private static final Unit execute$lambda$8(Function1 emit) {
        Intrinsics.checkNotNullParameter(emit, "emit");
        emit.invoke("Alert");
        return Unit.INSTANCE;
    }

    private static final Unit execute$lambda$9(Function1 emit) {
        Intrinsics.checkNotNullParameter(emit, "emit");
        emit.invoke("Alert");
        return Unit.INSTANCE;
    }

    public static Object lambdaMapAlertRow(Function9 mapper, AlertQueries queries, SqlCursor cursor) {
        return mapAlertRow(mapper, queries, cursor);
    }

    /**
     * Each column is read by index and null-checked before decoding, so a NULL in any of the nine
     * columns throws rather than reaching the mapper. The mapper receives the decoded values in
     * column order, and whatever it returns becomes the row's result.
     */
    private static final Object mapAlertRow(Function9 mapper, AlertQueries this$0, SqlCursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        ColumnAdapter idAdapter = this$0.alertAdapter.getIdAdapter();
        Long l = cursor.getLong(0);
        Intrinsics.checkNotNull(l);
        Object objB = idAdapter.decode(l);
        ColumnAdapter periodsAdapter = this$0.alertAdapter.getPeriodsAdapter();
        String string = cursor.getString(1);
        Intrinsics.checkNotNull(string);
        Object objB2 = periodsAdapter.decode(string);
        ColumnAdapter entitiesAdapter = this$0.alertAdapter.getEntitiesAdapter();
        String string2 = cursor.getString(2);
        Intrinsics.checkNotNull(string2);
        Object objB3 = entitiesAdapter.decode(string2);
        String string3 = cursor.getString(3);
        Intrinsics.checkNotNull(string3);
        String string4 = cursor.getString(4);
        Intrinsics.checkNotNull(string4);
        ColumnAdapter titleAdapter = this$0.alertAdapter.getTitleAdapter();
        String string5 = cursor.getString(5);
        Intrinsics.checkNotNull(string5);
        Object objB4 = titleAdapter.decode(string5);
        ColumnAdapter bodyAdapter = this$0.alertAdapter.getBodyAdapter();
        String string6 = cursor.getString(6);
        Intrinsics.checkNotNull(string6);
        Object objB5 = bodyAdapter.decode(string6);
        ColumnAdapter urlAdapter = this$0.alertAdapter.getUrlAdapter();
        String string7 = cursor.getString(7);
        Intrinsics.checkNotNull(string7);
        Object objB6 = urlAdapter.decode(string7);
        Boolean boolA = cursor.getBoolean(8);
        Intrinsics.checkNotNull(boolA);
        return mapper.invoke(objB, objB2, objB3, string3, string4, objB4, objB5, objB6, boolA);
    }

    public static Alert lambdaCreateAlert(int id, List periods, List entities, String cause, String effect, Map title, Map body, Map url, boolean review) {
        return createAlert$lambda$0(id, periods, entities, cause, effect, title, body, url, review);
    }

    public static Unit lambdaNotifyDeleted(Function1 emit) {
        return execute$lambda$1(emit);
    }

    public final void deleteAll() {
        // No parameters, so the binder is null; with no WHERE clause every row is removed.
        getDriver().execute(1279038082, "DELETE FROM Alert", 0, null);
        // The notification runs only after the statement returns, so listeners re-query the
        // emptied table.
        notifyQueries(1279038082, emit -> lambdaNotifyDeleted((Function1) emit));
    }

    public static Unit lambdaBindAlert(AlertQueries alertQueries, Alert alert, SqlPreparedStatement sqlStatement) {
        return execute$lambda$3(alertQueries, alert, sqlStatement);
    }

    public static Unit lambdaNotifyInserted(Function1 emit) {
        return execute$lambda$4(emit);
    }

    public final void insertOrReplace(Alert Alert) {
        Intrinsics.checkNotNullParameter(Alert, "Alert");
        // The 9 is the placeholder count the binder fills. In SQLite, OR REPLACE deletes any row
        // that would break a uniqueness constraint before inserting, so re-saving an alert
        // overwrites it.
        getDriver().execute(1169517860, "INSERT OR REPLACE INTO Alert (id, periods, entities, cause, effect, title, body, url, review) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", 9, statement -> lambdaBindAlert(this, Alert, (SqlPreparedStatement) statement));
        notifyQueries(1169517860, emit -> lambdaNotifyInserted((Function1) emit));
    }

    public final Query<Alert> selectAll() {
        // The boxed arguments are cast back to their declared types; the Integer id is unboxed
        // into the int parameter, so a null id would throw.
        return (Query) selectAllWith((id, periods, entities, cause, effect, title, body, url, review) -> lambdaCreateAlert((Integer) id, (List) periods, (List) entities, (String) cause, (String) effect, (Map) title, (Map) body, (Map) url, (Boolean) review));
    }

    public final Query selectAllWith(Function9 mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // Registering the query under the table name "Alert" is what lets the notifications sent
        // by the write methods reach it.
        return QueryKt.Query(-1343948343, new String[]{"Alert"}, getDriver(), "Alert.sq", "list", "SELECT Alert.id, Alert.periods, Alert.entities, Alert.cause, Alert.effect, Alert.title, Alert.body, Alert.url, Alert.review FROM Alert", cursor -> lambdaMapAlertRow(mapper, this, (SqlCursor) cursor));
    }

    public static Unit lambdaNotifyReviewed(Function1 emit) {
        return execute$lambda$8(emit);
    }

    public final void markAllReviewed() {
        // No WHERE clause, so every row gets review = 1, including rows already marked.
        getDriver().execute(1418961347, "UPDATE Alert\nSET review = 1", 0, null);
        notifyQueries(1418961347, emit -> lambdaNotifyReviewed((Function1) emit));
    }

    public static Unit lambdaUpdateEntities(AlertQueries alertQueries, List list, int i, SqlPreparedStatement sqlStatement) {
        return execute$lambda$7(alertQueries, list, i, sqlStatement);
    }

    public static Unit lambdaNotifyEntitiesChanged(Function1 emit) {
        return execute$lambda$9(emit);
    }

    public final void updateEntities(List entities, int id) {
        Intrinsics.checkNotNullParameter(entities, "entities");
        // Only the row whose id matches is changed; if none match, nothing is written, but the
        // notification below is still sent.
        getDriver().execute(1173554872, "UPDATE Alert\nSET entities = ?\nWHERE id = ?", 2, statement -> lambdaUpdateEntities(this, entities, id, (SqlPreparedStatement) statement));
        notifyQueries(1173554872, emit -> lambdaNotifyEntitiesChanged((Function1) emit));
    }
}
