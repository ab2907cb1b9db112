/*
 * Runs the SQL for the Message table through a SqlDriver and turns rows into Message objects using
 * the adapters given at construction. Each write (deleteAll, insert, markReviewed) executes one
 * statement and then calls notifyQueries with the same integer identifier. The notifyQueries
 * callback emits the table name "Message", and the list query is registered against that same
 * table name, so live queries re-run after every write. Reads go through listMapped. There,
 * mapMessageRow decodes each cursor row in SELECT column order and hands the seven values to a
 * caller-supplied mapper; list supplies one that builds Message.
 */
package app.data;

import kotlinx.datetime.Instant;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.TransacterImpl;

import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function7;

import kotlin.Unit;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MessageQueries extends TransacterImpl {
  /**
   * Supplies the encode and decode converters for id, start, finish, title and body. url and
   * review are bound and read without it.
   */
  private final Message.MessageAdapters messageAdapter;

  public MessageQueries(SqlDriver driver, Message.MessageAdapters messageAdapter) {
    super(driver);
    Intrinsics.checkNotNullParameter(driver, "driver");
    Intrinsics.checkNotNullParameter(messageAdapter, "MessageAdapter");
    this.messageAdapter = messageAdapter;
  }

  /**
   * notifyQueries calls this with the emitter. Emitting "Message" is what wakes listeners of
   * queries over that table.
   */
  private static final Unit notifyMessageDeleted(Function1 emit) {
    Intrinsics.checkNotNullParameter(emit, "emit");
    emit.invoke("Message");
    return Unit.INSTANCE;
  }

  /**
   * Binds the seven INSERT placeholders by zero-based index, in the column order of the statement.
   * Adapter results are cast to Long or String, so an adapter that returns another type fails here
   * with a ClassCastException.
   */
  private static final Unit bindMessage(MessageQueries this$0, Message message,
      SqlPreparedStatement $this$execute) {
    Intrinsics.checkNotNullParameter($this$execute, "$this$execute");
    var encoded = this$0.messageAdapter.getIdAdapter().encode(message.getId());
    $this$execute.bindLong(0, ((Long) encoded));
    encoded = this$0.messageAdapter.getStartAdapter().encode(message.getStart());
    $this$execute.bindLong(1, ((Long) encoded));
    encoded = this$0.messageAdapter.getFinishAdapter().encode(message.getFinish());
    $this$execute.bindLong(2, ((Long) encoded));
    var encodedText = this$0.messageAdapter.getTitleAdapter().encode(message.getTitle());
    $this$execute.bindString(3, ((String) encodedText));
    encodedText = this$0.messageAdapter.getBodyAdapter().encode(message.getBody());
    $this$execute.bindString(4, ((String) encodedText));
    $this$execute.bindString(5, message.getUrl());
    $this$execute.bindBoolean(6, message.getReview());
    return Unit.INSTANCE;
  }

  private static final Unit notifyMessageReplaced(Function1 emit) {
    Intrinsics.checkNotNullParameter(emit, "emit");
    emit.invoke("Message");
    return Unit.INSTANCE;
  }

  /**
   * Cursor indices 0 to 6 must follow the column order of the SELECT in listMapped. Every column
   * is required: a NULL in any of them makes checkNotNull throw instead of producing a row.
   */
  private static final Object mapMessageRow(Function7 mapper, MessageQueries this$0,
      SqlCursor cursor) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");

    var messageAdapters = this$0.messageAdapter;
    var idAdapter = messageAdapters.getIdAdapter();
    var number = cursor.getLong(0);
    Intrinsics.checkNotNull(number);
    var id = idAdapter.decode(number);
    messageAdapters = this$0.messageAdapter;
    var startAdapter = messageAdapters.getStartAdapter();
    number = cursor.getLong(1);
    Intrinsics.checkNotNull(number);
    var start = startAdapter.decode(number);
    messageAdapters = this$0.messageAdapter;
    var finishAdapter = messageAdapters.getFinishAdapter();
    number = cursor.getLong(2);
    Intrinsics.checkNotNull(number);
    var finish = finishAdapter.decode(number);
    messageAdapters = this$0.messageAdapter;
    var titleAdapter = messageAdapters.getTitleAdapter();
    var storedText = cursor.getString(3);
    Intrinsics.checkNotNull(storedText);
    var title = titleAdapter.decode(storedText);
    messageAdapters = this$0.messageAdapter;
    var bodyAdapter = messageAdapters.getBodyAdapter();
    storedText = cursor.getString(4);
    Intrinsics.checkNotNull(storedText);
    var body = bodyAdapter.decode(storedText);
    var url = cursor.getString(5);
    Intrinsics.checkNotNull(url);
    var review = cursor.getBoolean(6);
    Intrinsics.checkNotNull(review);
    return mapper.invoke(id, start, finish, title, body, url, review);
  }

  /**
   * This is the target of list's mapper. title and body arrive as Maps because list casts the
   * adapter-decoded values to Map.
   */
  private static final Message createMessage(int id, Instant start, Instant finish, Map title,
      Map body, String url, boolean review) {
    Intrinsics.checkNotNullParameter(start, "start");
    Intrinsics.checkNotNullParameter(finish, "finish");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(body, "body");
    Intrinsics.checkNotNullParameter(url, "url");
    return new Message(id, start, finish, title, body, url, review);
  }

  /**
   * Binds the single placeholder of markReviewed. It encodes the id through the same id adapter
   * that inserts use, so the WHERE clause compares against the stored form.
   */
  private static final Unit bindId(MessageQueries this$0, int id, SqlPreparedStatement $this$execute) {
    Intrinsics.checkNotNullParameter($this$execute, "$this$execute");
    var encoded = this$0.messageAdapter.getIdAdapter().encode(id);
    $this$execute.bindLong(0, ((Long) encoded));
    return Unit.INSTANCE;
  }

  private static final Unit notifyMessageUpdated(Function1 emit) {
    Intrinsics.checkNotNullParameter(emit, "emit");
    emit.invoke("Message");
    return Unit.INSTANCE;
  }

  public final void deleteAll() {
    // There are no parameters, so the binder is null. The affected row count is not checked, and
    // listeners are notified even when the table was already empty.
    getDriver().execute(-1325635465, "DELETE FROM Message", 0, null);
    notifyQueries(-1325635465, (emit) -> {
      return notifyMessageDeleted((Function1) emit);
    });
  }

  public final void insert(Message Message) {
    Intrinsics.checkNotNullParameter(Message, "Message");
    // Under INSERT OR REPLACE, when the new row conflicts with a uniqueness constraint, SQLite
    // deletes the old row and inserts this one, so re-inserting a message overwrites it.
    getDriver().execute(2029016527, "INSERT OR REPLACE INTO Message (id, start, finish, title, body, url, "
        + "review) VALUES (?, ?, ?, ?, ?, ?, ?)", 7, (execute) -> {
      return bindMessage(this, Message, (SqlPreparedStatement) execute);
    });
    notifyQueries(2029016527, (emitTo) -> {
      return notifyMessageReplaced((Function1) emitTo);
    });
  }

  public final Query<Message> list() {
    // The mapper receives boxed values and the casts unbox id and review. A null would throw here,
    // but mapMessageRow already rejects nulls before the mapper runs.
    return (Query) listMapped((id, start, finish, title, body, url,
        review) ->
        createMessage((Integer) id, (Instant) start, (Instant) finish, (Map) title, (Map) body,
            (String) url, (Boolean) review));
  }

  public final Query listMapped(Function7 mapper) {
    Intrinsics.checkNotNullParameter(mapper, "mapper");
    return QueryKt.Query(1065881908, new String[]{"Message"}, getDriver(), "Message.sq", "list"
      , "SELECT Message.id, Message.start, Message.finish, Message.title, Message.body, Message"
      + ".url, Message.review FROM Message", (cursor) ->
        mapMessageRow(mapper, this, (SqlCursor) cursor));
  }

  /**
   * Sets review to 1 for the matching id. An unknown id updates nothing, yet listeners are still
   * notified.
   */
  public final void markReviewed(int id) {
    getDriver().execute(-6759548, "UPDATE Message\nSET review = 1\nWHERE id = ?", 1, (execute) -> {
      return bindId(this, id, (SqlPreparedStatement) execute);
    });
    notifyQueries(-6759548, (emitTo) -> {
      return notifyMessageUpdated((Function1) emitTo);
    });
  }
}
