/*
 * Carries out the message_user DAO over a RoomDatabase. The constructor builds an insertion
 * adapter, delete and update adapters keyed on userId, and a shared DELETE-all statement; each
 * suspend write runs in a transaction through CoroutinesRoom.execute. The two Flow methods bind
 * their argument once and let CoroutinesRoom.createFlow re-run the query whenever message_user is
 * invalidated, so that statement lives as long as the Callable. The search and the two blocking
 * lookups take a pooled statement per call and release it in finally. Whole-row reads map the
 * twelve columns into a MessageUser by name.
 */
package com.brinevik.mansocia.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinevik.mansocia.model.message.MessageUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageUserDao_Impl implements MessageUserDao {
  // Database that all statements run against; CoroutinesRoom also takes its dispatchers and its
  // invalidation tracker from it.
  private final RoomDatabase __db;

  // Writes all twelve columns with INSERT OR REPLACE and reuses one compiled statement across the
  // rows of a batch.
  private final EntityInsertionAdapter<MessageUser> __insertionAdapterOfMessageUser;

  // Deletes by userId alone, so the other fields of the passed object have no effect on which row
  // goes.
  private final EntityDeletionOrUpdateAdapter<MessageUser> __deletionAdapterOfMessageUser;

  // Rewrites all twelve columns of the row whose userId matches the object's; update and
  // updateRevokeSetLastMessageIsEmpty both use it.
  private final EntityDeletionOrUpdateAdapter<MessageUser> __updateAdapterOfMessageUser;

  // Compiled DELETE of the whole table, reused across deleteAll calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MessageUserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageUser = new EntityInsertionAdapter<MessageUser>(__db) {
      @Override
      protected String createQuery() {
        // Column order fixes the bind indexes below, so adding a column to MessageUser means
        // changing the list, the placeholders and the indexes together. OR REPLACE removes a
        // stored row that clashes on a unique key, such as the userId that delete and update match
        // on, and then inserts the new one.
        return "INSERT OR REPLACE INTO `message_user` (`userId`,`faceUrl`,`conversationID`,`conversationType`,`nickName`,`unreadCount`,`elemType`,`textElem`,`timestamp`,`draftText`,`draftTimestamp`,`isPinned`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final MessageUser value) {
        stmt.bindString(1, value.getUserId());
        stmt.bindString(2, value.getFaceUrl());
        stmt.bindString(3, value.getConversationID());
        // conversationType, unreadCount and elemType are ints widened to long for binding;
        // timestamp and draftTimestamp are already long.
        stmt.bindLong(4, value.getConversationType());
        stmt.bindString(5, value.getNickName());
        stmt.bindLong(6, value.getUnreadCount());
        stmt.bindLong(7, value.getElemType());
        stmt.bindString(8, value.getTextElem());
        stmt.bindLong(9, value.getTimestamp());
        stmt.bindString(10, value.getDraftText());
        stmt.bindLong(11, value.getDraftTimestamp());
        // SQLite has no boolean type, so isPinned is stored as 1 or 0, which is also what lets
        // ORDER BY isPinned DESC put pinned rows first.
        final int _tmp = value.isPinned() ? 1 : 0;
        stmt.bindLong(12, _tmp);
      }
    };
    this.__deletionAdapterOfMessageUser = new EntityDeletionOrUpdateAdapter<MessageUser>(__db) {
      @Override
      protected String createQuery() {
        // A userId that matches no row deletes nothing and raises no error.
        return "DELETE FROM `message_user` WHERE `userId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final MessageUser value) {
        stmt.bindString(1, value.getUserId());
      }
    };
    this.__updateAdapterOfMessageUser = new EntityDeletionOrUpdateAdapter<MessageUser>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint clash fail the statement, and the exception then rolls back
        // the surrounding transaction. If no row has the object's userId, nothing changes and no
        // error is raised.
        return "UPDATE OR ABORT `message_user` SET `userId` = ?,`faceUrl` = ?,`conversationID` = ?,`conversationType` = ?,`nickName` = ?,`unreadCount` = ?,`elemType` = ?,`textElem` = ?,`timestamp` = ?,`draftText` = ?,`draftTimestamp` = ?,`isPinned` = ? WHERE `userId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final MessageUser value) {
        stmt.bindString(1, value.getUserId());
        stmt.bindString(2, value.getFaceUrl());
        stmt.bindString(3, value.getConversationID());
        stmt.bindLong(4, value.getConversationType());
        stmt.bindString(5, value.getNickName());
        stmt.bindLong(6, value.getUnreadCount());
        stmt.bindLong(7, value.getElemType());
        stmt.bindString(8, value.getTextElem());
        stmt.bindLong(9, value.getTimestamp());
        stmt.bindString(10, value.getDraftText());
        stmt.bindLong(11, value.getDraftTimestamp());
        final int _tmp = value.isPinned() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        // The 13th parameter is the WHERE key. Because it is the same userId as parameter 1, this
        // update never moves a row to a different key.
        stmt.bindString(13, value.getUserId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_user";
        return _query;
      }
    };
  }

  // Goes through the same update adapter as update, so it stores exactly the fields in user;
  // whatever the name implies must already be set on that object.
  @Override
  public Object updateRevokeSetLastMessageIsEmpty(final MessageUser user,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction commits only after setTransactionSuccessful, so an exception from the
        // adapter leaves the row unchanged.
        __db.beginTransaction();
        try {
          __updateAdapterOfMessageUser.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertMessageUsers(final List<MessageUser> messageUsers,
      final Continuation<? super Unit> $completion) {
    // Runs on Room's transaction dispatcher with the whole list in one transaction, so a failing
    // row also undoes the rows before it in the same call.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Rows go in list order, so two entries with the same userId leave the later one stored;
          // an empty list writes nothing.
          __insertionAdapterOfMessageUser.insert(messageUsers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final MessageUser messageUser, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Only messageUser's userId is bound, so even an outdated copy of the object deletes the
          // current row.
          __deletionAdapterOfMessageUser.handle(messageUser);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final MessageUser messageUser, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Overwrites every column with the object's values. For example, a copy read before
          // unreadCount went from 2 to 5 writes 2 back.
          __updateAdapterOfMessageUser.handle(messageUser);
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
        // Acquired outside the transaction and released in the outer finally, so the shared
        // statement is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // This DELETE has no conversationType filter, so it also removes the deleted-system
            // row.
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
  public Flow<List<MessageUser>> getAllMessageUsers(final int deletedType) {
    // The filter value is bound once here; with the default argument, rows of the deleted-system
    // type are hidden. Ordering example: a pinned row with timestamp 100 comes before an unpinned
    // row with 200, and among pinned rows 300 comes before 100.
    final String _sql = "SELECT * FROM message_user WHERE conversationType != ? ORDER BY isPinned DESC, timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deletedType);
    // createFlow watches message_user through Room's invalidation tracker and re-runs the Callable
    // when a write invalidates that table, emitting a fresh list each time; false keeps the read
    // outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"message_user"}, new Callable<List<MessageUser>>() {
      @Override
      public List<MessageUser> call() throws Exception {
        // The same bound statement is executed on every emission, so only the cursor is closed in
        // this finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on each run, so SELECT * maps correctly whatever the
          // column order is; a missing column throws.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faceUrl");
          final int _cursorIndexOfConversationID = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationID");
          final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfElemType = CursorUtil.getColumnIndexOrThrow(_cursor, "elemType");
          final int _cursorIndexOfTextElem = CursorUtil.getColumnIndexOrThrow(_cursor, "textElem");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfDraftText = CursorUtil.getColumnIndexOrThrow(_cursor, "draftText");
          final int _cursorIndexOfDraftTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "draftTimestamp");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          // Presized to the row count; an empty result emits an empty list rather than null.
          final List<MessageUser> _result = new ArrayList<MessageUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageUser _item;
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpFaceUrl;
            _tmpFaceUrl = _cursor.getString(_cursorIndexOfFaceUrl);
            final String _tmpConversationID;
            _tmpConversationID = _cursor.getString(_cursorIndexOfConversationID);
            final int _tmpConversationType;
            _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
            final String _tmpNickName;
            _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final int _tmpElemType;
            _tmpElemType = _cursor.getInt(_cursorIndexOfElemType);
            final String _tmpTextElem;
            _tmpTextElem = _cursor.getString(_cursorIndexOfTextElem);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpDraftText;
            _tmpDraftText = _cursor.getString(_cursorIndexOfDraftText);
            final long _tmpDraftTimestamp;
            _tmpDraftTimestamp = _cursor.getLong(_cursorIndexOfDraftTimestamp);
            final boolean _tmpIsPinned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
            // Any nonzero stored value counts as pinned.
            _tmpIsPinned = _tmp != 0;
            // Arguments must follow MessageUser's constructor order, so reordering its parameters
            // means reordering this call and the matching ones below.
            _item = new MessageUser(_tmpUserId,_tmpFaceUrl,_tmpConversationID,_tmpConversationType,_tmpNickName,_tmpUnreadCount,_tmpElemType,_tmpTextElem,_tmpTimestamp,_tmpDraftText,_tmpDraftTimestamp,_tmpIsPinned);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this Callable is garbage-collected, because
        // every emission of the Flow reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Object queryKeyMessageUsers(final String key, final int deletedType,
      final Continuation<? super List<MessageUser>> $completion) {
    // Parameter 1 is the excluded conversationType and parameter 2 is the search key, in the order
    // the ? marks appear; SQLite concatenates the key between the % wildcards.
    final String _sql = "SELECT * FROM message_user WHERE conversationType != ? AND nickName LIKE '%' || ? || '%' ORDER BY isPinned DESC, timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deletedType);
    _argIndex = 2;
    _statement.bindString(_argIndex, key);
    // Cancelling the coroutine that awaits this search signals SQLite to stop the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike the Flow queries, this one runs once, so its statement is released in the finally
    // below.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageUser>>() {
      @Override
      public List<MessageUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faceUrl");
          final int _cursorIndexOfConversationID = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationID");
          final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfElemType = CursorUtil.getColumnIndexOrThrow(_cursor, "elemType");
          final int _cursorIndexOfTextElem = CursorUtil.getColumnIndexOrThrow(_cursor, "textElem");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfDraftText = CursorUtil.getColumnIndexOrThrow(_cursor, "draftText");
          final int _cursorIndexOfDraftTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "draftTimestamp");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          // No match yields an empty list.
          final List<MessageUser> _result = new ArrayList<MessageUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageUser _item;
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpFaceUrl;
            _tmpFaceUrl = _cursor.getString(_cursorIndexOfFaceUrl);
            final String _tmpConversationID;
            _tmpConversationID = _cursor.getString(_cursorIndexOfConversationID);
            final int _tmpConversationType;
            _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
            final String _tmpNickName;
            _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final int _tmpElemType;
            _tmpElemType = _cursor.getInt(_cursorIndexOfElemType);
            final String _tmpTextElem;
            _tmpTextElem = _cursor.getString(_cursorIndexOfTextElem);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpDraftText;
            _tmpDraftText = _cursor.getString(_cursorIndexOfDraftText);
            final long _tmpDraftTimestamp;
            _tmpDraftTimestamp = _cursor.getLong(_cursorIndexOfDraftTimestamp);
            final boolean _tmpIsPinned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp != 0;
            _item = new MessageUser(_tmpUserId,_tmpFaceUrl,_tmpConversationID,_tmpConversationType,_tmpNickName,_tmpUnreadCount,_tmpElemType,_tmpTextElem,_tmpTimestamp,_tmpDraftText,_tmpDraftTimestamp,_tmpIsPinned);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Returned to Room's pool after the single run; the statement must not be used after
          // this point.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public MessageUser getMessageUser(final String userId) {
    final String _sql = "SELECT * FROM message_user WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // Throws if this blocking call comes from a coroutine context inherited from a suspending
    // transaction while not on that transaction's thread.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faceUrl");
      final int _cursorIndexOfConversationID = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationID");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfElemType = CursorUtil.getColumnIndexOrThrow(_cursor, "elemType");
      final int _cursorIndexOfTextElem = CursorUtil.getColumnIndexOrThrow(_cursor, "textElem");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDraftText = CursorUtil.getColumnIndexOrThrow(_cursor, "draftText");
      final int _cursorIndexOfDraftTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "draftTimestamp");
      final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
      final MessageUser _result;
      // Only the first row of the result is read.
      if (_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpFaceUrl;
        _tmpFaceUrl = _cursor.getString(_cursorIndexOfFaceUrl);
        final String _tmpConversationID;
        _tmpConversationID = _cursor.getString(_cursorIndexOfConversationID);
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final int _tmpElemType;
        _tmpElemType = _cursor.getInt(_cursorIndexOfElemType);
        final String _tmpTextElem;
        _tmpTextElem = _cursor.getString(_cursorIndexOfTextElem);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpDraftText;
        _tmpDraftText = _cursor.getString(_cursorIndexOfDraftText);
        final long _tmpDraftTimestamp;
        _tmpDraftTimestamp = _cursor.getLong(_cursorIndexOfDraftTimestamp);
        final boolean _tmpIsPinned;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
        _tmpIsPinned = _tmp != 0;
        _result = new MessageUser(_tmpUserId,_tmpFaceUrl,_tmpConversationID,_tmpConversationType,_tmpNickName,_tmpUnreadCount,_tmpElemType,_tmpTextElem,_tmpTimestamp,_tmpDraftText,_tmpDraftTimestamp,_tmpIsPinned);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released even if mapping throws, because each call acquires its own pooled
      // statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MessageUser queryConversation(final String conversationId) {
    // Looks up by conversationID rather than userId. There is no ORDER BY, so if several rows
    // share the ID, which one gets mapped is not fixed.
    final String _sql = "SELECT * FROM message_user WHERE conversationID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, conversationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFaceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faceUrl");
      final int _cursorIndexOfConversationID = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationID");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfElemType = CursorUtil.getColumnIndexOrThrow(_cursor, "elemType");
      final int _cursorIndexOfTextElem = CursorUtil.getColumnIndexOrThrow(_cursor, "textElem");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDraftText = CursorUtil.getColumnIndexOrThrow(_cursor, "draftText");
      final int _cursorIndexOfDraftTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "draftTimestamp");
      final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
      final MessageUser _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpFaceUrl;
        _tmpFaceUrl = _cursor.getString(_cursorIndexOfFaceUrl);
        final String _tmpConversationID;
        _tmpConversationID = _cursor.getString(_cursorIndexOfConversationID);
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final int _tmpElemType;
        _tmpElemType = _cursor.getInt(_cursorIndexOfElemType);
        final String _tmpTextElem;
        _tmpTextElem = _cursor.getString(_cursorIndexOfTextElem);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpDraftText;
        _tmpDraftText = _cursor.getString(_cursorIndexOfDraftText);
        final long _tmpDraftTimestamp;
        _tmpDraftTimestamp = _cursor.getLong(_cursorIndexOfDraftTimestamp);
        final boolean _tmpIsPinned;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
        _tmpIsPinned = _tmp != 0;
        _result = new MessageUser(_tmpUserId,_tmpFaceUrl,_tmpConversationID,_tmpConversationType,_tmpNickName,_tmpUnreadCount,_tmpElemType,_tmpTextElem,_tmpTimestamp,_tmpDraftText,_tmpDraftTimestamp,_tmpIsPinned);
      } else {
        // No matching conversation gives null, as the interface's MessageUser? return type allows.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<Integer> queryUnread(final int deletedType) {
    // SUM over no rows is NULL, so IFNULL turns it into 0. With rows holding unreadCount 3 and 2
    // plus a deleted-system row holding 7, the default argument gives 5; with no counted rows it
    // gives 0.
    final String _sql = "SELECT IFNULL(SUM(unreadCount), 0) FROM message_user WHERE conversationType != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deletedType);
    // Re-queries after each invalidation of message_user, so the total follows inserts, updates
    // and deletes without a new subscription.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"message_user"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The aggregate returns a single unnamed column, so it is read by position 0 rather than
          // by name.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is garbage-collected, because each emission re-executes
        // the same bound statement.
        _statement.release();
      }
    });
  }

  // Empty: Strings, ints and longs map directly, and isPinned uses Room's built-in boolean-to-0/1
  // mapping, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
