/*
 * Stores and reads one cached user profile in the SQLite table `user` through Room. The
 * constructor builds three reusable write helpers on the shared RoomDatabase: an insert-or-replace
 * adapter, an update adapter keyed on userId, and a delete-everything statement. save, update and
 * deleteAll each run one of these inside a transaction on Room's coroutine executor. getUser and
 * queryUser run the same single-row SELECT and map its 47 columns onto a RepoUser by name. getUser
 * answers once as a suspend call, while queryUser returns a Flow that runs the query again
 * whenever Room reports a change to `user`.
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

import com.brinevik.mansocia.model.user.RepoUser;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements UserDao against one RoomDatabase. Its adapters and shared statement belong to that
 * database, so an instance must not be reused with a different database. The column lists in the
 * SQL strings, the bind indexes and the cursor reads must all list the same columns with matching
 * types, or values land in the wrong column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Shared by every adapter, statement and query below, and used for
  // beginTransaction/endTransaction. All writes and reads in this class therefore go through the
  // same connection pool and invalidation tracker.
  private final RoomDatabase __db;

  // Writes a whole RepoUser row with INSERT OR REPLACE, so save can be called both for a user not
  // yet cached and for one already cached.
  private final EntityInsertionAdapter<RepoUser> __insertionAdapterOfRepoUser;

  // Rewrites every column of the row whose userId equals the entity's userId. It changes nothing
  // when no such row exists.
  private final EntityDeletionOrUpdateAdapter<RepoUser> __updateAdapterOfRepoUser;

  // Holds one compiled DELETE statement that deleteAll borrows with acquire and must hand back
  // with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapters and statement objects. No SQL runs until one of the DAO methods is
  // called.
  public UserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose SQL and binding order are fixed here and reused for every insert on
    // this database.
    this.__insertionAdapterOfRepoUser = new EntityInsertionAdapter<RepoUser>(__db) {
      @Override
      protected String createQuery() {
        // The 47 backquoted columns pair one-to-one with the 47 placeholders, in order. With OR
        // REPLACE, SQLite first deletes any existing row that clashes on a unique or primary-key
        // constraint and then inserts the new one, so re-saving the same user leaves one row
        // instead of failing.
        return "INSERT OR REPLACE INTO `user` (`userId`,`attribute`,`autograph`,`backgroundUrl`,`backgroundUrlState`,`birthday`,`constellations`,`distance`,`dynamic`,`emotionalState`,`fans`,`followCount`,`following`,`foodPhotosUrl`,`foodPhotosUrlState`,`headerUrl`,`headerUrlState`,`height`,`hobbyPhotosUrl`,`hobbyPhotosUrlState`,`beautifulMomentPhotosUrl`,`beautifulMomentPhotosUrlState`,`ip`,`lat`,`lot`,`loveType`,`token`,`petPhotosUrl`,`petPhotosUrlState`,`phone`,`interest`,`purposeOfMakingFriends`,`residence`,`travelPhotosUrl`,`travelPhotosUrlState`,`type`,`userName`,`userSig`,`ipAddress`,`weight`,`remarks`,`vip`,`vipLevel`,`vipTime`,`flashChat`,`flashChatCount`,`tag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies each getter into the placeholder at the same position as its column in createQuery.
      // For example, index 1 is userId and index 47 is tag, so adding a column means adding it to
      // both lists at the same spot.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final RepoUser value) {
        // Text columns use bindString, the counters and *State flags use bindLong, and height,
        // lat, lot and weight use bindDouble, matching the getString, getInt and getDouble reads
        // in the queries.
        stmt.bindString(1, value.getUserId());
        stmt.bindString(2, value.getAttribute());
        stmt.bindString(3, value.getAutograph());
        stmt.bindString(4, value.getBackgroundUrl());
        // The int from the getter widens to long for bindLong, and getInt later reads it back, so
        // values stay within int range on the way out.
        stmt.bindLong(5, value.getBackgroundUrlState());
        stmt.bindString(6, value.getBirthday());
        stmt.bindString(7, value.getConstellations());
        stmt.bindString(8, value.getDistance());
        stmt.bindLong(9, value.getDynamic());
        stmt.bindString(10, value.getEmotionalState());
        stmt.bindLong(11, value.getFans());
        stmt.bindLong(12, value.getFollowCount());
        stmt.bindLong(13, value.getFollowing());
        stmt.bindString(14, value.getFoodPhotosUrl());
        stmt.bindLong(15, value.getFoodPhotosUrlState());
        stmt.bindString(16, value.getHeaderUrl());
        stmt.bindLong(17, value.getHeaderUrlState());
        // Height goes through bindDouble, and the queries read it back with getDouble, so it keeps
        // its fractional part.
        stmt.bindDouble(18, value.getHeight());
        stmt.bindString(19, value.getHobbyPhotosUrl());
        stmt.bindLong(20, value.getHobbyPhotosUrlState());
        stmt.bindString(21, value.getBeautifulMomentPhotosUrl());
        stmt.bindLong(22, value.getBeautifulMomentPhotosUrlState());
        stmt.bindString(23, value.getIp());
        stmt.bindDouble(24, value.getLat());
        stmt.bindDouble(25, value.getLot());
        stmt.bindString(26, value.getLoveType());
        stmt.bindString(27, value.getToken());
        stmt.bindString(28, value.getPetPhotosUrl());
        stmt.bindLong(29, value.getPetPhotosUrlState());
        stmt.bindString(30, value.getPhone());
        stmt.bindString(31, value.getInterest());
        stmt.bindString(32, value.getPurposeOfMakingFriends());
        stmt.bindString(33, value.getResidence());
        stmt.bindString(34, value.getTravelPhotosUrl());
        stmt.bindLong(35, value.getTravelPhotosUrlState());
        stmt.bindString(36, value.getType());
        stmt.bindString(37, value.getUserName());
        stmt.bindString(38, value.getUserSig());
        stmt.bindString(39, value.getIpAddress());
        stmt.bindDouble(40, value.getWeight());
        stmt.bindString(41, value.getRemarks());
        stmt.bindLong(42, value.getVip());
        stmt.bindLong(43, value.getVipLevel());
        stmt.bindString(44, value.getVipTime());
        stmt.bindLong(45, value.getFlashChat());
        stmt.bindLong(46, value.getFlashChatCount());
        stmt.bindLong(47, value.getTag());
      }
    };
    // Used only by update. handle binds the statement once for the given entity and runs it.
    this.__updateAdapterOfRepoUser = new EntityDeletionOrUpdateAdapter<RepoUser>(__db) {
      @Override
      protected String createQuery() {
        // SET lists the same 47 columns in the same order as the insert, followed by one extra
        // placeholder for the WHERE clause, 48 in all. OR REPLACE means that if the new values
        // clash with another row's unique constraint, SQLite deletes that other row instead of
        // aborting the update.
        return "UPDATE OR REPLACE `user` SET `userId` = ?,`attribute` = ?,`autograph` = ?,`backgroundUrl` = ?,`backgroundUrlState` = ?,`birthday` = ?,`constellations` = ?,`distance` = ?,`dynamic` = ?,`emotionalState` = ?,`fans` = ?,`followCount` = ?,`following` = ?,`foodPhotosUrl` = ?,`foodPhotosUrlState` = ?,`headerUrl` = ?,`headerUrlState` = ?,`height` = ?,`hobbyPhotosUrl` = ?,`hobbyPhotosUrlState` = ?,`beautifulMomentPhotosUrl` = ?,`beautifulMomentPhotosUrlState` = ?,`ip` = ?,`lat` = ?,`lot` = ?,`loveType` = ?,`token` = ?,`petPhotosUrl` = ?,`petPhotosUrlState` = ?,`phone` = ?,`interest` = ?,`purposeOfMakingFriends` = ?,`residence` = ?,`travelPhotosUrl` = ?,`travelPhotosUrlState` = ?,`type` = ?,`userName` = ?,`userSig` = ?,`ipAddress` = ?,`weight` = ?,`remarks` = ?,`vip` = ?,`vipLevel` = ?,`vipTime` = ?,`flashChat` = ?,`flashChatCount` = ?,`tag` = ? WHERE `userId` = ?";
      }

      // Positions 1 to 47 mirror the insert binding exactly. Only position 48 is new.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final RepoUser value) {
        stmt.bindString(1, value.getUserId());
        stmt.bindString(2, value.getAttribute());
        stmt.bindString(3, value.getAutograph());
        stmt.bindString(4, value.getBackgroundUrl());
        stmt.bindLong(5, value.getBackgroundUrlState());
        stmt.bindString(6, value.getBirthday());
        stmt.bindString(7, value.getConstellations());
        stmt.bindString(8, value.getDistance());
        stmt.bindLong(9, value.getDynamic());
        stmt.bindString(10, value.getEmotionalState());
        stmt.bindLong(11, value.getFans());
        stmt.bindLong(12, value.getFollowCount());
        stmt.bindLong(13, value.getFollowing());
        stmt.bindString(14, value.getFoodPhotosUrl());
        stmt.bindLong(15, value.getFoodPhotosUrlState());
        stmt.bindString(16, value.getHeaderUrl());
        stmt.bindLong(17, value.getHeaderUrlState());
        stmt.bindDouble(18, value.getHeight());
        stmt.bindString(19, value.getHobbyPhotosUrl());
        stmt.bindLong(20, value.getHobbyPhotosUrlState());
        stmt.bindString(21, value.getBeautifulMomentPhotosUrl());
        stmt.bindLong(22, value.getBeautifulMomentPhotosUrlState());
        stmt.bindString(23, value.getIp());
        stmt.bindDouble(24, value.getLat());
        stmt.bindDouble(25, value.getLot());
        stmt.bindString(26, value.getLoveType());
        stmt.bindString(27, value.getToken());
        stmt.bindString(28, value.getPetPhotosUrl());
        stmt.bindLong(29, value.getPetPhotosUrlState());
        stmt.bindString(30, value.getPhone());
        stmt.bindString(31, value.getInterest());
        stmt.bindString(32, value.getPurposeOfMakingFriends());
        stmt.bindString(33, value.getResidence());
        stmt.bindString(34, value.getTravelPhotosUrl());
        stmt.bindLong(35, value.getTravelPhotosUrlState());
        stmt.bindString(36, value.getType());
        stmt.bindString(37, value.getUserName());
        stmt.bindString(38, value.getUserSig());
        stmt.bindString(39, value.getIpAddress());
        stmt.bindDouble(40, value.getWeight());
        stmt.bindString(41, value.getRemarks());
        stmt.bindLong(42, value.getVip());
        stmt.bindLong(43, value.getVipLevel());
        stmt.bindString(44, value.getVipTime());
        stmt.bindLong(45, value.getFlashChat());
        stmt.bindLong(46, value.getFlashChatCount());
        stmt.bindLong(47, value.getTag());
        // Fills the WHERE placeholder with the same userId used in SET. A user with userId "u1"
        // produces SET userId='u1' … WHERE userId='u1', so this path cannot change a row's userId,
        // and a userId with no cached row updates zero rows and inserts nothing.
        stmt.bindString(48, value.getUserId());
      }
    };
    // Compiled lazily by the SharedSQLiteStatement on first acquire and then reused while no other
    // caller holds it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of `user` is removed while the table itself stays.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  // Returns Object because this is the Java form of a Kotlin suspend function. The value is Unit
  // once done, or the coroutine suspension marker while Room runs the callable on its executor.
  @Override
  public Object save(final RepoUser user, final Continuation<? super Unit> $completion) {
    // The true flag asks CoroutinesRoom to run the callable on Room's transaction executor, so it
    // does not block the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction wraps the insert so a failure part way through leaves the table as it
        // was.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRepoUser.insert(user);
          // Must be reached before endTransaction for the insert to commit. If insert throws, this
          // line is skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // In finally so the transaction is always closed, committing or rolling back depending
          // on whether setTransactionSuccessful ran.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same suspend shape as save, but runs the UPDATE adapter, so it only affects a row already
  // stored under user.getUserId().
  @Override
  public Object update(final RepoUser user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds all 48 placeholders from the given user and executes the UPDATE once.
          __updateAdapterOfRepoUser.handle(user);
          // Skipped when handle throws, so the finally block below rolls the update back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends until every row of `user` has been deleted. On an empty table it completes normally,
  // having deleted nothing.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared compiled statement. It has no parameters, so nothing is bound before
        // execution.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          // The transaction opens inside the acquire/release pair, so the statement is handed back
          // even if beginTransaction or the delete throws.
          __db.beginTransaction();
          try {
            // Runs the DELETE. The affected-row count it returns is not used, so callers cannot
            // tell how many users were removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to the SharedSQLiteStatement so the next deleteAll can reuse it
          // rather than compile a new one.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // One-shot read that resumes with the stored user, or with null when the table is empty.
  @Override
  public Object getUser(final Continuation<? super RepoUser> $completion) {
    // LIMIT 1 has no ORDER BY, so if several rows exist, whichever row SQLite reaches first is
    // returned. The rest of the class relies on the table holding at most one user.
    final String _sql = "Select * from user limit 1 ";
    // Takes a pooled query object with zero bind arguments, since the SQL has no placeholders. It
    // is released in the finally block below after this single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to CoroutinesRoom.execute, which ties it to the calling coroutine's cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read on Room's query executor without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RepoUser>() {
      @Override
      public RepoUser call() throws Exception {
        // Opens the cursor without a cancellation signal, and it is closed in the finally block
        // whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up every column index by name once, before reading the row. A missing column
          // throws here rather than reading the wrong slot, so the column order in the table does
          // not matter, only the names.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAttribute = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute");
          final int _cursorIndexOfAutograph = CursorUtil.getColumnIndexOrThrow(_cursor, "autograph");
          final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundUrl");
          final int _cursorIndexOfBackgroundUrlState = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundUrlState");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfConstellations = CursorUtil.getColumnIndexOrThrow(_cursor, "constellations");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamic");
          final int _cursorIndexOfEmotionalState = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionalState");
          final int _cursorIndexOfFans = CursorUtil.getColumnIndexOrThrow(_cursor, "fans");
          final int _cursorIndexOfFollowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followCount");
          final int _cursorIndexOfFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "following");
          final int _cursorIndexOfFoodPhotosUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "foodPhotosUrl");
          final int _cursorIndexOfFoodPhotosUrlState = CursorUtil.getColumnIndexOrThrow(_cursor, "foodPhotosUrlState");
          final int _cursorIndexOfHeaderUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headerUrl");
          final int _cursorIndexOfHeaderUrlState = CursorUtil.getColumnIndexOrThrow(_cursor, "headerUrlState");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfHobbyPhotosUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hobbyPhotosUrl");
          final int _cursorIndexOfHobbyPhotosUrlState = CursorUtil.getColumnIndexOrThrow(_cursor, "hobbyPhotosUrlState");
          final int _cursorIndexOfBeautifulMomentPhotosUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulMomentPhotosUrl");
          final int _cursorIndexOfBeautifulMomentPhotosUrlState = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulMomentPhotosUrlState");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
          final int _cursorIndexOfLoveType = CursorUtil.getColumnIndexOrThrow(_cursor, "loveType");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfPetPhotosUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "petPhotosUrl");
          final int _cursorIndexOfPetPhotosUrlState = CursorUtil.getColumnIndexOrThrow(_cursor, "petPhotosUrlState");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
          final int _cursorIndexOfPurposeOfMakingFriends = CursorUtil.getColumnIndexOrThrow(_cursor, "purposeOfMakingFriends");
          final int _cursorIndexOfResidence = CursorUtil.getColumnIndexOrThrow(_cursor, "residence");
          final int _cursorIndexOfTravelPhotosUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "travelPhotosUrl");
          final int _cursorIndexOfTravelPhotosUrlState = CursorUtil.getColumnIndexOrThrow(_cursor, "travelPhotosUrlState");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfUserSig = CursorUtil.getColumnIndexOrThrow(_cursor, "userSig");
          final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
          final int _cursorIndexOfVipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipTime");
          final int _cursorIndexOfFlashChat = CursorUtil.getColumnIndexOrThrow(_cursor, "flashChat");
          final int _cursorIndexOfFlashChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flashChatCount");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          // Declared final and set on exactly one branch, so the method returns either a fully
          // filled RepoUser or null.
          final RepoUser _result;
          // moveToFirst returns false on an empty result. With the table empty, the else branch
          // makes the suspend call resume with null.
          if(_cursor.moveToFirst()) {
            // Builds the user through the no-argument constructor and setters, one per column,
            // using the getter type that matches each column's bind call.
            _result = new RepoUser();
            _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
            _result.setAttribute(_cursor.getString(_cursorIndexOfAttribute));
            _result.setAutograph(_cursor.getString(_cursorIndexOfAutograph));
            _result.setBackgroundUrl(_cursor.getString(_cursorIndexOfBackgroundUrl));
            _result.setBackgroundUrlState(_cursor.getInt(_cursorIndexOfBackgroundUrlState));
            _result.setBirthday(_cursor.getString(_cursorIndexOfBirthday));
            _result.setConstellations(_cursor.getString(_cursorIndexOfConstellations));
            _result.setDistance(_cursor.getString(_cursorIndexOfDistance));
            _result.setDynamic(_cursor.getInt(_cursorIndexOfDynamic));
            _result.setEmotionalState(_cursor.getString(_cursorIndexOfEmotionalState));
            _result.setFans(_cursor.getInt(_cursorIndexOfFans));
            _result.setFollowCount(_cursor.getInt(_cursorIndexOfFollowCount));
            _result.setFollowing(_cursor.getInt(_cursorIndexOfFollowing));
            _result.setFoodPhotosUrl(_cursor.getString(_cursorIndexOfFoodPhotosUrl));
            _result.setFoodPhotosUrlState(_cursor.getInt(_cursorIndexOfFoodPhotosUrlState));
            _result.setHeaderUrl(_cursor.getString(_cursorIndexOfHeaderUrl));
            _result.setHeaderUrlState(_cursor.getInt(_cursorIndexOfHeaderUrlState));
            // Read as a double, matching bindDouble at index 18 in the adapters.
            _result.setHeight(_cursor.getDouble(_cursorIndexOfHeight));
            _result.setHobbyPhotosUrl(_cursor.getString(_cursorIndexOfHobbyPhotosUrl));
            _result.setHobbyPhotosUrlState(_cursor.getInt(_cursorIndexOfHobbyPhotosUrlState));
            _result.setBeautifulMomentPhotosUrl(_cursor.getString(_cursorIndexOfBeautifulMomentPhotosUrl));
            _result.setBeautifulMomentPhotosUrlState(_cursor.getInt(_cursorIndexOfBeautifulMomentPhotosUrlState));
            _result.setIp(_cursor.getString(_cursorIndexOfIp));
            // lat and lot come back as doubles, matching bindDouble at indexes 24 and 25.
            _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
            _result.setLot(_cursor.getDouble(_cursorIndexOfLot));
            _result.setLoveType(_cursor.getString(_cursorIndexOfLoveType));
            _result.setToken(_cursor.getString(_cursorIndexOfToken));
            _result.setPetPhotosUrl(_cursor.getString(_cursorIndexOfPetPhotosUrl));
            _result.setPetPhotosUrlState(_cursor.getInt(_cursorIndexOfPetPhotosUrlState));
            _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _result.setInterest(_cursor.getString(_cursorIndexOfInterest));
            _result.setPurposeOfMakingFriends(_cursor.getString(_cursorIndexOfPurposeOfMakingFriends));
            _result.setResidence(_cursor.getString(_cursorIndexOfResidence));
            _result.setTravelPhotosUrl(_cursor.getString(_cursorIndexOfTravelPhotosUrl));
            _result.setTravelPhotosUrlState(_cursor.getInt(_cursorIndexOfTravelPhotosUrlState));
            _result.setType(_cursor.getString(_cursorIndexOfType));
            _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
            _result.setUserSig(_cursor.getString(_cursorIndexOfUserSig));
            _result.setIpAddress(_cursor.getString(_cursorIndexOfIpAddress));
            _result.setWeight(_cursor.getDouble(_cursorIndexOfWeight));
            _result.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
            _result.setVip(_cursor.getInt(_cursorIndexOfVip));
            _result.setVipLevel(_cursor.getInt(_cursorIndexOfVipLevel));
            _result.setVipTime(_cursor.getString(_cursorIndexOfVipTime));
            _result.setFlashChat(_cursor.getInt(_cursorIndexOfFlashChat));
            _result.setFlashChatCount(_cursor.getInt(_cursorIndexOfFlashChatCount));
            _result.setTag(_cursor.getInt(_cursorIndexOfTag));
          } else {
            // An empty table is a normal result, not an error.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled statement is released, so nothing still reads
          // from the query when it goes back to the pool.
          _cursor.close();
          // Safe to release at this point because getUser runs its query only once, unlike
          // queryUser below.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Not a suspend function. It returns a cold Flow that, once collected, emits the current first
  // row and emits again each time the `user` table is written through Room.
  @Override
  public Flow<RepoUser> queryUser() {
    // The same single-row SELECT as getUser, so both read paths see the same record.
    final String _sql = "Select * from user limit 1 ";
    // Acquired once when the Flow is built and reused on every re-run of the callable, so it is
    // not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array {"user"} tells Room's invalidation tracker which writes trigger a fresh run
    // of the callable. save, update and deleteAll all touch this table, so each of them causes a
    // new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"user"}, new Callable<RepoUser>() {
      @Override
      public RepoUser call() throws Exception {
        // Each emission opens a new cursor on the shared statement, so the values come from the
        // table's state at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAttribute = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute");
          final int _cursorIndexOfAutograph = CursorUtil.getColumnIndexOrThrow(_cursor, "autograph");
          final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundUrl");
          final int _cursorIndexOfBackgroundUrlState = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundUrlState");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfConstellations = CursorUtil.getColumnIndexOrThrow(_cursor, "constellations");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamic");
          final int _cursorIndexOfEmotionalState = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionalState");
          final int _cursorIndexOfFans = CursorUtil.getColumnIndexOrThrow(_cursor, "fans");
          final int _cursorIndexOfFollowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followCount");
          final int _cursorIndexOfFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "following");
          final int _cursorIndexOfFoodPhotosUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "foodPhotosUrl");
          final int _cursorIndexOfFoodPhotosUrlState = CursorUtil.getColumnIndexOrThrow(_cursor, "foodPhotosUrlState");
          final int _cursorIndexOfHeaderUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headerUrl");
          final int _cursorIndexOfHeaderUrlState = CursorUtil.getColumnIndexOrThrow(_cursor, "headerUrlState");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfHobbyPhotosUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hobbyPhotosUrl");
          final int _cursorIndexOfHobbyPhotosUrlState = CursorUtil.getColumnIndexOrThrow(_cursor, "hobbyPhotosUrlState");
          final int _cursorIndexOfBeautifulMomentPhotosUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulMomentPhotosUrl");
          final int _cursorIndexOfBeautifulMomentPhotosUrlState = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulMomentPhotosUrlState");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "lot");
          final int _cursorIndexOfLoveType = CursorUtil.getColumnIndexOrThrow(_cursor, "loveType");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfPetPhotosUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "petPhotosUrl");
          final int _cursorIndexOfPetPhotosUrlState = CursorUtil.getColumnIndexOrThrow(_cursor, "petPhotosUrlState");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
          final int _cursorIndexOfPurposeOfMakingFriends = CursorUtil.getColumnIndexOrThrow(_cursor, "purposeOfMakingFriends");
          final int _cursorIndexOfResidence = CursorUtil.getColumnIndexOrThrow(_cursor, "residence");
          final int _cursorIndexOfTravelPhotosUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "travelPhotosUrl");
          final int _cursorIndexOfTravelPhotosUrlState = CursorUtil.getColumnIndexOrThrow(_cursor, "travelPhotosUrlState");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfUserSig = CursorUtil.getColumnIndexOrThrow(_cursor, "userSig");
          final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
          final int _cursorIndexOfVipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipTime");
          final int _cursorIndexOfFlashChat = CursorUtil.getColumnIndexOrThrow(_cursor, "flashChat");
          final int _cursorIndexOfFlashChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flashChatCount");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final RepoUser _result;
          // When deleteAll has emptied the table, collectors receive null instead of the Flow
          // ending, so they must handle a missing user.
          if(_cursor.moveToFirst()) {
            _result = new RepoUser();
            _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
            _result.setAttribute(_cursor.getString(_cursorIndexOfAttribute));
            _result.setAutograph(_cursor.getString(_cursorIndexOfAutograph));
            _result.setBackgroundUrl(_cursor.getString(_cursorIndexOfBackgroundUrl));
            _result.setBackgroundUrlState(_cursor.getInt(_cursorIndexOfBackgroundUrlState));
            _result.setBirthday(_cursor.getString(_cursorIndexOfBirthday));
            _result.setConstellations(_cursor.getString(_cursorIndexOfConstellations));
            _result.setDistance(_cursor.getString(_cursorIndexOfDistance));
            _result.setDynamic(_cursor.getInt(_cursorIndexOfDynamic));
            _result.setEmotionalState(_cursor.getString(_cursorIndexOfEmotionalState));
            _result.setFans(_cursor.getInt(_cursorIndexOfFans));
            _result.setFollowCount(_cursor.getInt(_cursorIndexOfFollowCount));
            _result.setFollowing(_cursor.getInt(_cursorIndexOfFollowing));
            _result.setFoodPhotosUrl(_cursor.getString(_cursorIndexOfFoodPhotosUrl));
            _result.setFoodPhotosUrlState(_cursor.getInt(_cursorIndexOfFoodPhotosUrlState));
            _result.setHeaderUrl(_cursor.getString(_cursorIndexOfHeaderUrl));
            _result.setHeaderUrlState(_cursor.getInt(_cursorIndexOfHeaderUrlState));
            _result.setHeight(_cursor.getDouble(_cursorIndexOfHeight));
            _result.setHobbyPhotosUrl(_cursor.getString(_cursorIndexOfHobbyPhotosUrl));
            _result.setHobbyPhotosUrlState(_cursor.getInt(_cursorIndexOfHobbyPhotosUrlState));
            _result.setBeautifulMomentPhotosUrl(_cursor.getString(_cursorIndexOfBeautifulMomentPhotosUrl));
            _result.setBeautifulMomentPhotosUrlState(_cursor.getInt(_cursorIndexOfBeautifulMomentPhotosUrlState));
            _result.setIp(_cursor.getString(_cursorIndexOfIp));
            _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
            _result.setLot(_cursor.getDouble(_cursorIndexOfLot));
            _result.setLoveType(_cursor.getString(_cursorIndexOfLoveType));
            _result.setToken(_cursor.getString(_cursorIndexOfToken));
            _result.setPetPhotosUrl(_cursor.getString(_cursorIndexOfPetPhotosUrl));
            _result.setPetPhotosUrlState(_cursor.getInt(_cursorIndexOfPetPhotosUrlState));
            _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _result.setInterest(_cursor.getString(_cursorIndexOfInterest));
            _result.setPurposeOfMakingFriends(_cursor.getString(_cursorIndexOfPurposeOfMakingFriends));
            _result.setResidence(_cursor.getString(_cursorIndexOfResidence));
            _result.setTravelPhotosUrl(_cursor.getString(_cursorIndexOfTravelPhotosUrl));
            _result.setTravelPhotosUrlState(_cursor.getInt(_cursorIndexOfTravelPhotosUrlState));
            _result.setType(_cursor.getString(_cursorIndexOfType));
            _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
            _result.setUserSig(_cursor.getString(_cursorIndexOfUserSig));
            _result.setIpAddress(_cursor.getString(_cursorIndexOfIpAddress));
            _result.setWeight(_cursor.getDouble(_cursorIndexOfWeight));
            _result.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
            _result.setVip(_cursor.getInt(_cursorIndexOfVip));
            _result.setVipLevel(_cursor.getInt(_cursorIndexOfVipLevel));
            _result.setVipTime(_cursor.getString(_cursorIndexOfVipTime));
            _result.setFlashChat(_cursor.getInt(_cursorIndexOfFlashChat));
            _result.setFlashChatCount(_cursor.getInt(_cursorIndexOfFlashChatCount));
            _result.setTag(_cursor.getInt(_cursorIndexOfTag));
          } else {
            _result = null;
          }
          // Becomes the value the Flow emits for this run.
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement has to outlive each run because the
          // Flow may query again later.
          _cursor.close();
        }
      }

      // Releases the pooled statement only when the garbage collector finalizes the callable,
      // because the Flow has no single point after which the query is known to be finished.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every RepoUser column maps directly to a String, int or double
  // binding, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
