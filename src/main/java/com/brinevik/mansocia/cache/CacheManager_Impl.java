/*
 * Implements CacheManager by opening the SQLite file through RoomOpenHelper, and creates, checks
 * and empties the four tables behind the entities. createOpenHelper wires a Delegate:
 * createAllTables runs on a new file, onValidateSchema compares each live table with its expected
 * columns, and onOpen hands the open database to Room and its invalidation tracker. clearAllTables
 * empties every table in one transaction. Each DAO getter builds its implementation once for this
 * database and returns that same instance on later calls.
 */
package com.brinevik.mansocia.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brinevik.mansocia.cache.dao.FlashChatPriceDao;
import com.brinevik.mansocia.cache.dao.FlashChatPriceDao_Impl;
import com.brinevik.mansocia.cache.dao.MessageUserDao;
import com.brinevik.mansocia.cache.dao.MessageUserDao_Impl;
import com.brinevik.mansocia.cache.dao.UserDao;
import com.brinevik.mansocia.cache.dao.UserDao_Impl;
import com.brinevik.mansocia.cache.dao.VipPriceDao;
import com.brinevik.mansocia.cache.dao.VipPriceDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheManager_Impl extends CacheManager {
  // Each DAO field is volatile, so the unlocked first read in its getter sees an instance that was
  // fully built under the lock.
  private volatile UserDao _userDao;

  private volatile MessageUserDao _messageUserDao;

  private volatile FlashChatPriceDao _flashChatPriceDao;

  private volatile VipPriceDao _vipPriceDao;

  // Room calls this when the database is built. The returned helper opens the file named by
  // config.name, which is app_cache.db from CacheManager.get.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) carries the schema version. RoomOpenHelper compares it with the file's version
    // and calls the methods below as the file is created, upgraded or opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Every column is NOT NULL, so inserting a row with a null field fails. userId is the
        // primary key, so a user has one row. IF NOT EXISTS makes the statement do nothing on a
        // file that already has the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`userId` TEXT NOT NULL, `attribute` TEXT NOT NULL, `autograph` TEXT NOT NULL, `backgroundUrl` TEXT NOT NULL, `backgroundUrlState` INTEGER NOT NULL, `birthday` TEXT NOT NULL, `constellations` TEXT NOT NULL, `distance` TEXT NOT NULL, `dynamic` INTEGER NOT NULL, `emotionalState` TEXT NOT NULL, `fans` INTEGER NOT NULL, `followCount` INTEGER NOT NULL, `following` INTEGER NOT NULL, `foodPhotosUrl` TEXT NOT NULL, `foodPhotosUrlState` INTEGER NOT NULL, `headerUrl` TEXT NOT NULL, `headerUrlState` INTEGER NOT NULL, `height` REAL NOT NULL, `hobbyPhotosUrl` TEXT NOT NULL, `hobbyPhotosUrlState` INTEGER NOT NULL, `beautifulMomentPhotosUrl` TEXT NOT NULL, `beautifulMomentPhotosUrlState` INTEGER NOT NULL, `ip` TEXT NOT NULL, `lat` REAL NOT NULL, `lot` REAL NOT NULL, `loveType` TEXT NOT NULL, `token` TEXT NOT NULL, `petPhotosUrl` TEXT NOT NULL, `petPhotosUrlState` INTEGER NOT NULL, `phone` TEXT NOT NULL, `interest` TEXT NOT NULL, `purposeOfMakingFriends` TEXT NOT NULL, `residence` TEXT NOT NULL, `travelPhotosUrl` TEXT NOT NULL, `travelPhotosUrlState` INTEGER NOT NULL, `type` TEXT NOT NULL, `userName` TEXT NOT NULL, `userSig` TEXT NOT NULL, `ipAddress` TEXT NOT NULL, `weight` REAL NOT NULL, `remarks` TEXT NOT NULL, `vip` INTEGER NOT NULL, `vipLevel` INTEGER NOT NULL, `vipTime` TEXT NOT NULL, `flashChat` INTEGER NOT NULL, `flashChatCount` INTEGER NOT NULL, `tag` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // message_user is also keyed by userId, so each user has at most one conversation row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_user` (`userId` TEXT NOT NULL, `faceUrl` TEXT NOT NULL, `conversationID` TEXT NOT NULL, `conversationType` INTEGER NOT NULL, `nickName` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `elemType` INTEGER NOT NULL, `textElem` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `draftText` TEXT NOT NULL, `draftTimestamp` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // Flash-chat price rows are keyed by an integer id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `flash_chat_price_config` (`id` INTEGER NOT NULL, `chatTimes` INTEGER NOT NULL, `priceOfOnce` TEXT NOT NULL, `createTime` TEXT NOT NULL, `updateTime` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // VIP price rows are keyed by the month text, one row per month value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `vip_price_config` (`month` TEXT NOT NULL, `price` TEXT NOT NULL, `discount` TEXT NOT NULL, `monthlyPrices` TEXT NOT NULL, PRIMARY KEY(`month`))");
        // Room's own table that holds the schema hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at its fixed id. The hash is the first string
        // passed to RoomOpenHelper below, which compares it with this row on each open to catch a
        // file created with another schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6b14a48845e0feed3ec5d032bf39b83')");
      }

      // Room uses this when it drops the schema on a destructive migration: the tables go first,
      // then each registered callback is told.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `message_user`");
        db.execSQL("DROP TABLE IF EXISTS `flash_chat_price_config`");
        db.execSQL("DROP TABLE IF EXISTS `vip_price_config`");
        // mCallbacks is read into a local and null-checked before use.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file, only to notify the callbacks.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so a callback's
        // queries find the database ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before migrations. None of the four entities is an FTS table, so there are no sync
      // triggers of theirs to drop.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs doing after a migration for these tables.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Builds the expected layout of each table and compares it with what TableInfo.read finds in
      // the file. The first table that differs returns false with both layouts in the message, and
      // Room then refuses to open the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Capacity 47 matches the 47 columns put below.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(47);
        // The arguments are: name, SQL type, not-null, position in the primary key (1 for userId,
        // 0 for every other column), no default, and an origin of the entity.
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("attribute", new TableInfo.Column("attribute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("autograph", new TableInfo.Column("autograph", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("backgroundUrl", new TableInfo.Column("backgroundUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("backgroundUrlState", new TableInfo.Column("backgroundUrlState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("birthday", new TableInfo.Column("birthday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("constellations", new TableInfo.Column("constellations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("distance", new TableInfo.Column("distance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("dynamic", new TableInfo.Column("dynamic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("emotionalState", new TableInfo.Column("emotionalState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("fans", new TableInfo.Column("fans", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("followCount", new TableInfo.Column("followCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("following", new TableInfo.Column("following", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("foodPhotosUrl", new TableInfo.Column("foodPhotosUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("foodPhotosUrlState", new TableInfo.Column("foodPhotosUrlState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("headerUrl", new TableInfo.Column("headerUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("headerUrlState", new TableInfo.Column("headerUrlState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // height, lat, lot and weight are REAL here, as in the CREATE TABLE statement.
        _columnsUser.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("hobbyPhotosUrl", new TableInfo.Column("hobbyPhotosUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("hobbyPhotosUrlState", new TableInfo.Column("hobbyPhotosUrlState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("beautifulMomentPhotosUrl", new TableInfo.Column("beautifulMomentPhotosUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("beautifulMomentPhotosUrlState", new TableInfo.Column("beautifulMomentPhotosUrlState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("ip", new TableInfo.Column("ip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lot", new TableInfo.Column("lot", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("loveType", new TableInfo.Column("loveType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("petPhotosUrl", new TableInfo.Column("petPhotosUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("petPhotosUrlState", new TableInfo.Column("petPhotosUrlState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("interest", new TableInfo.Column("interest", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("purposeOfMakingFriends", new TableInfo.Column("purposeOfMakingFriends", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("residence", new TableInfo.Column("residence", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("travelPhotosUrl", new TableInfo.Column("travelPhotosUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("travelPhotosUrlState", new TableInfo.Column("travelPhotosUrlState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userSig", new TableInfo.Column("userSig", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("ipAddress", new TableInfo.Column("ipAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("remarks", new TableInfo.Column("remarks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("vipLevel", new TableInfo.Column("vipLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("vipTime", new TableInfo.Column("vipTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("flashChat", new TableInfo.Column("flashChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("flashChatCount", new TableInfo.Column("flashChatCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("tag", new TableInfo.Column("tag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the live table's columns, foreign keys and indices from the open database.
        final TableInfo _existingUser = TableInfo.read(db, "user");
        // Columns are compared as maps keyed by name, so their order in the CREATE TABLE statement
        // doesn't matter.
        if (!_infoUser.equals(_existingUser)) {
          // The message names the table and its entity class, then prints the expected and found
          // layouts.
          return new RoomOpenHelper.ValidationResult(false, "user(com.brinevik.mansocia.model.user.RepoUser).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // The same check for message_user: 12 columns, with userId as the only key column.
        final HashMap<String, TableInfo.Column> _columnsMessageUser = new HashMap<String, TableInfo.Column>(12);
        _columnsMessageUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageUser.put("faceUrl", new TableInfo.Column("faceUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageUser.put("conversationID", new TableInfo.Column("conversationID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageUser.put("conversationType", new TableInfo.Column("conversationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageUser.put("nickName", new TableInfo.Column("nickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageUser.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageUser.put("elemType", new TableInfo.Column("elemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageUser.put("textElem", new TableInfo.Column("textElem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageUser.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageUser.put("draftText", new TableInfo.Column("draftText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageUser.put("draftTimestamp", new TableInfo.Column("draftTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageUser.put("isPinned", new TableInfo.Column("isPinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageUser = new TableInfo("message_user", _columnsMessageUser, _foreignKeysMessageUser, _indicesMessageUser);
        final TableInfo _existingMessageUser = TableInfo.read(db, "message_user");
        if (!_infoMessageUser.equals(_existingMessageUser)) {
          return new RoomOpenHelper.ValidationResult(false, "message_user(com.brinevik.mansocia.model.message.MessageUser).\n"
                  + " Expected:\n" + _infoMessageUser + "\n"
                  + " Found:\n" + _existingMessageUser);
        }
        // flash_chat_price_config: 5 columns, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsFlashChatPriceConfig = new HashMap<String, TableInfo.Column>(5);
        _columnsFlashChatPriceConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashChatPriceConfig.put("chatTimes", new TableInfo.Column("chatTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashChatPriceConfig.put("priceOfOnce", new TableInfo.Column("priceOfOnce", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashChatPriceConfig.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlashChatPriceConfig.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlashChatPriceConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlashChatPriceConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlashChatPriceConfig = new TableInfo("flash_chat_price_config", _columnsFlashChatPriceConfig, _foreignKeysFlashChatPriceConfig, _indicesFlashChatPriceConfig);
        final TableInfo _existingFlashChatPriceConfig = TableInfo.read(db, "flash_chat_price_config");
        if (!_infoFlashChatPriceConfig.equals(_existingFlashChatPriceConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "flash_chat_price_config(com.brinevik.mansocia.model.vip.FlashChatPriceConfig).\n"
                  + " Expected:\n" + _infoFlashChatPriceConfig + "\n"
                  + " Found:\n" + _existingFlashChatPriceConfig);
        }
        // vip_price_config: 4 text columns, keyed by month.
        final HashMap<String, TableInfo.Column> _columnsVipPriceConfig = new HashMap<String, TableInfo.Column>(4);
        _columnsVipPriceConfig.put("month", new TableInfo.Column("month", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVipPriceConfig.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVipPriceConfig.put("discount", new TableInfo.Column("discount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVipPriceConfig.put("monthlyPrices", new TableInfo.Column("monthlyPrices", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVipPriceConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVipPriceConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVipPriceConfig = new TableInfo("vip_price_config", _columnsVipPriceConfig, _foreignKeysVipPriceConfig, _indicesVipPriceConfig);
        final TableInfo _existingVipPriceConfig = TableInfo.read(db, "vip_price_config");
        if (!_infoVipPriceConfig.equals(_existingVipPriceConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "vip_price_config(com.brinevik.mansocia.model.vip.VipPriceConfig).\n"
                  + " Expected:\n" + _infoVipPriceConfig + "\n"
                  + " Found:\n" + _existingVipPriceConfig);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b6b14a48845e0feed3ec5d032bf39b83", "a0d70a3ccc170c0b6f2fea38488b35e1");
    // The helper is configured with the file name and the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder. CacheManager.get sets none, so Room's default factory is
    // used.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches the four tables so that observers of queries on them hear about writes.
  // There are no FTS shadow tables or views to map.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","message_user","flash_chat_price_config","vip_price_config");
  }

  // Empties all four tables and keeps the file and schema.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, and
    // CacheManager.get doesn't allow them.
    super.assertNotMainThread();
    // getWritableDatabase opens the file if it isn't open yet, so clearing may be the first access
    // to it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes run in one transaction, so if one throws, none of them are kept.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `message_user`");
      _db.execSQL("DELETE FROM `flash_chat_price_config`");
      _db.execSQL("DELETE FROM `vip_price_config`");
      // Marks success. Without this call, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the changes into the main file so
      // that VACUUM can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite can't VACUUM inside a transaction, so the step is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO to the type converter classes it needs, so Room can check that the builder
  // supplied them.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageUserDao.class, MessageUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlashChatPriceDao.class, FlashChatPriceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VipPriceDao.class, VipPriceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // There are no auto-migrations: no specs are required and the list below is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, so Room adds nothing to the migrations the builder registers, and CacheManager.get
    // registers none.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Backs CacheManager.userDao. Double-checked locking builds one UserDao_Impl for this database
  // and returns it from then on.
  @Override
  public UserDao getUserDao() {
    // Fast path without locking once the field is set.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO while this
        // one waited.
        if(_userDao == null) {
          // The DAO is created with this database, so its queries run on it.
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // The same single lazy instance, for the conversation DAO.
  @Override
  public MessageUserDao getMessageUserDao() {
    if (_messageUserDao != null) {
      return _messageUserDao;
    } else {
      synchronized(this) {
        if(_messageUserDao == null) {
          _messageUserDao = new MessageUserDao_Impl(this);
        }
        return _messageUserDao;
      }
    }
  }

  // The same, for the flash-chat price DAO.
  @Override
  public FlashChatPriceDao getFlashChatPriceDao() {
    if (_flashChatPriceDao != null) {
      return _flashChatPriceDao;
    } else {
      synchronized(this) {
        if(_flashChatPriceDao == null) {
          _flashChatPriceDao = new FlashChatPriceDao_Impl(this);
        }
        return _flashChatPriceDao;
      }
    }
  }

  // The same, for the VIP price DAO.
  @Override
  public VipPriceDao getVipPriceDao() {
    if (_vipPriceDao != null) {
      return _vipPriceDao;
    } else {
      synchronized(this) {
        if(_vipPriceDao == null) {
          _vipPriceDao = new VipPriceDao_Impl(this);
        }
        return _vipPriceDao;
      }
    }
  }
}
