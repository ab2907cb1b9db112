/*
 * Reads and writes rows of the BankCard table through a SqlDriver. listCards and listCardsMapped
 * return a Query whose cursor rows pass through mapCardRow to a mapper. insertCard and deleteAll
 * execute a statement and then call notifyQueries, whose emit callbacks name the BankCard table so
 * that queries registered on it are told to re-run.
 */
package app.data;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.TransacterImpl;

import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * BankCard entity queries for interacting with the Bankcard table.
 * Provides CRUD operations for managing bank cards in the database.
 */
public final class BankCardQueries extends TransacterImpl {
  public BankCardQueries(final SqlDriver driver) {
    super(driver);
    Intrinsics.checkNotNullParameter(driver, "driver");
  }

  /**
   * Emit callback for deleteAll; naming the BankCard table is what lets list queries registered on
   * that table learn that their rows changed.
   */
  private static Unit notifyCardsCleared(final Function1 emit) {
    Intrinsics.checkNotNullParameter(emit, "emit");
    emit.invoke("BankCard");
    return Unit.INSTANCE;
  }

  /**
   * Binds the two insert placeholders in column order, token at index 0 and mask at index 1;
   * swapping the indexes would store each value in the other column.
   */
  private static Unit bindCard(final BankCard card, final SqlPreparedStatement statement) {
    Intrinsics.checkNotNullParameter(statement, "$this$execute");
    statement.bindString(0, card.getCardToken());
    statement.bindString(1, card.getCardMask());
    return Unit.INSTANCE;
  }

  private static Unit notifyCardInserted(final Function1 emit) {
    Intrinsics.checkNotNullParameter(emit, "emit");
    emit.invoke("BankCard");
    return Unit.INSTANCE;
  }

  /**
   * Columns are read by position, so indexes 0 and 1 must follow the SELECT order cardToken,
   * cardMask; a null in either column fails the not-null check before the mapper is called.
   */
  private static Object mapCardRow(final Function2 mapper, final SqlCursor cursor) {
    Intrinsics.checkNotNullParameter(cursor, "cursor");
    String cardToken = cursor.getString(0);
    Intrinsics.checkNotNull(cardToken);
    String cardMask = cursor.getString(1);
    Intrinsics.checkNotNull(cardMask);
    return mapper.invoke(cardToken, cardMask);
  }

  public final Query<BankCard> listCards() {
    return (Query) listCardsMapped((cardToken, cardMask) -> new BankCard((String) cardToken, (String) cardMask));
  }

  /**
   * Retrieves all cards in the database.
   *
   * @return Query of rows produced by the mapper
   */
  public final Query<BankCard> listCardsMapped(final Function2 mapper) {
    Intrinsics.checkNotNullParameter(mapper, "mapper");
    // The table array registers the query as a listener on BankCard, which is what the
    // notifications from insertCard and deleteAll reach.
    return (Query) QueryKt.Query(-896671753, new String[] {
      "BankCard"
    }, getDriver(), "BankCard.sq", "list", "SELECT BankCard.cardToken, BankCard.cardMask FROM BankCard", cursor-> mapCardRow(mapper, (SqlCursor)cursor));
  }

  /**
   * Deletes all cards from the database.
   */
  public final void deleteAll() {
    getDriver().execute(-2035256812, "DELETE FROM BankCard", 0, null);
    notifyQueries(-2035256812,emit-> notifyCardsCleared((Function1)emit));
  }

  /**
   * Inserts or replaces a card in the database.
   *
   * @param BankCard The BankCard to insert or replace
   */
  public final void insertCard(final BankCard BankCard) {
    Intrinsics.checkNotNullParameter(BankCard, "BankCard");
    // INSERT OR REPLACE means a row that conflicts on a unique or primary key is replaced rather
    // than rejected.
    getDriver().execute(1505591250, "INSERT OR REPLACE INTO BankCard (cardToken, cardMask) VALUES (?, ?)", 2, statement-> bindCard(BankCard, (SqlPreparedStatement)statement));
    notifyQueries(1505591250,emit-> notifyCardInserted((Function1)emit));
  }
}
