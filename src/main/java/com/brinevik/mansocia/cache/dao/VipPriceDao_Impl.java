/*
 * Implements VipPriceDao on a RoomDatabase, mapping the four string columns of vip_price_config to
 * and from VipPriceConfig. Each method wraps its SQL in a Callable and hands it to
 * CoroutinesRoom.execute, which suspends the caller until the Callable returns. Both writes run in
 * a transaction. The delete borrows one shared prepared statement that must be released after use,
 * and the read builds its list from a cursor that is closed before returning.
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

import com.brinevik.mansocia.model.vip.VipPriceConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VipPriceDao_Impl implements VipPriceDao {
  private final RoomDatabase __db;

  // Prepares the INSERT OR REPLACE statement and binds one VipPriceConfig per execution;
  // insertConfigs feeds it a whole list.
  private final EntityInsertionAdapter<VipPriceConfig> __insertionAdapterOfVipPriceConfig;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VipPriceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVipPriceConfig = new EntityInsertionAdapter<VipPriceConfig>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `vip_price_config` (`month`,`price`,`discount`,`monthlyPrices`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final VipPriceConfig value) {
        // Bind positions 1 to 4 follow the column order in the INSERT text above, so reordering
        // either one alone writes values into the wrong columns.
        stmt.bindString(1, value.getMonth());
        stmt.bindString(2, value.getPrice());
        stmt.bindString(3, value.getDiscount());
        stmt.bindString(4, value.getMonthlyPrices());
      }
    };
    // One compiled DELETE shared between calls; each acquire must be matched by a release, as
    // deleteAll does.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vip_price_config";
        return _query;
      }
    };
  }

  @Override
  public Object insertConfigs(final List<VipPriceConfig> configs,
      final Continuation<? super Unit> $completion) {
    // true marks the work as transactional, so Room runs it on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All rows go in under one transaction: if any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the whole batch back. An empty list commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVipPriceConfig.insert(configs);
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
        // Released in the outer finally, so the shared statement goes back even when the delete or
        // the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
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
  public Object getConfigs(final Continuation<? super List<VipPriceConfig>> $completion) {
    final String _sql = "SELECT * FROM vip_price_config";
    // Zero bind arguments, since the SQL has no placeholders; the query is released in the inner
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VipPriceConfig>>() {
      @Override
      public List<VipPriceConfig> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once, before the loop; a missing column throws rather
          // than reading another column.
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfMonthlyPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyPrices");
          // An empty table yields an empty list, never null.
          final List<VipPriceConfig> _result = new ArrayList<VipPriceConfig>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VipPriceConfig _item;
            _item = new VipPriceConfig();
            _item.setMonth(_cursor.getString(_cursorIndexOfMonth));
            _item.setPrice(_cursor.getString(_cursorIndexOfPrice));
            _item.setDiscount(_cursor.getString(_cursorIndexOfDiscount));
            _item.setMonthlyPrices(_cursor.getString(_cursorIndexOfMonthlyPrices));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty: every field is bound and read as a plain string, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
