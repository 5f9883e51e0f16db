/*
 * Carries out the flash-chat price DAO over a RoomDatabase. The constructor builds one insertion
 * adapter and one shared delete statement, and each suspend method hands a Callable to
 * CoroutinesRoom.execute, which runs it on a Room dispatcher and resumes the continuation with the
 * result. Both writes run inside a transaction, so a batch is stored or rolled back as a whole.
 * The read maps each cursor row into a new FlashChatPriceConfig by column name, so the table and
 * column names in the SQL strings must match the entity, or getColumnIndexOrThrow fails at read
 * time.
 */
package com.brinevik.mansocia.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinevik.mansocia.model.vip.FlashChatPriceConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FlashChatPriceDao_Impl implements FlashChatPriceDao {
  // Database that every statement and transaction here runs against; CoroutinesRoom also takes its
  // executors from it.
  private final RoomDatabase __db;

  // Binds one FlashChatPriceConfig into the five-parameter INSERT OR REPLACE; for a list, one
  // compiled statement is reused row after row.
  private final EntityInsertionAdapter<FlashChatPriceConfig> __insertionAdapterOfFlashChatPriceConfig;

  // Holds the compiled DELETE so that repeated deleteAll calls can reuse it; each use must be
  // bracketed by acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FlashChatPriceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlashChatPriceConfig = new EntityInsertionAdapter<FlashChatPriceConfig>(__db) {
      @Override
      protected String createQuery() {
        // Placeholder order follows the column list (id, chatTimes, priceOfOnce, createTime,
        // updateTime) and must match the bind indexes below. OR REPLACE means a row that clashes
        // with a stored row on a unique key overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `flash_chat_price_config` (`id`,`chatTimes`,`priceOfOnce`,`createTime`,`updateTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final FlashChatPriceConfig value) {
        // SQLite bind indexes start at 1; id and chatTimes go in as integers and the three text
        // fields as strings.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChatTimes());
        stmt.bindString(3, value.getPriceOfOnce());
        stmt.bindString(4, value.getCreateTime());
        stmt.bindString(5, value.getUpdateTime());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM flash_chat_price_config";
        return _query;
      }
    };
  }

  @Override
  public Object insertConfigs(final List<FlashChatPriceConfig> configs,
      final Continuation<? super Unit> $completion) {
    // Passing true makes CoroutinesRoom run the Callable on Room's transaction dispatcher, because
    // the body opens a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction commits only if setTransactionSuccessful was reached, so if any row
        // throws, the whole list is rolled back. For example, three configs where the second fails
        // leave the table as it was.
        __db.beginTransaction();
        try {
          // Rows are written in list order, so when two entries share a key the later one is what
          // stays; an empty list writes nothing.
          __insertionAdapterOfFlashChatPriceConfig.insert(configs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released in the outer
        // finally, so it goes back to the pool whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row; on an empty table it affects zero rows and still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getConfigs(final Continuation<? super List<FlashChatPriceConfig>> $completion) {
    final String _sql = "SELECT * FROM flash_chat_price_config";
    // Zero bind arguments because the query takes none; the RoomSQLiteQuery comes from Room's pool
    // and has to be released after this single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the awaiting coroutine abort the SQLite query while it is
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs a plain read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FlashChatPriceConfig>>() {
      @Override
      public List<FlashChatPriceConfig> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so SELECT * maps
          // correctly whatever the stored column order is; a missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "chatTimes");
          final int _cursorIndexOfPriceOfOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "priceOfOnce");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // Presized to the cursor's row count; an empty table yields an empty list, not null.
          final List<FlashChatPriceConfig> _result = new ArrayList<FlashChatPriceConfig>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FlashChatPriceConfig _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpChatTimes;
            _tmpChatTimes = _cursor.getInt(_cursorIndexOfChatTimes);
            final String _tmpPriceOfOnce;
            _tmpPriceOfOnce = _cursor.getString(_cursorIndexOfPriceOfOnce);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            // Arguments follow the constructor's parameter order: id, chatTimes, priceOfOnce,
            // createTime, updateTime.
            _item = new FlashChatPriceConfig(_tmpId,_tmpChatTimes,_tmpPriceOfOnce,_tmpCreateTime,_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query returned even if mapping throws, because
          // each call acquires its own.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because every column maps to an int or a String that SQLite stores directly, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
