/*
 * Room database that keeps the cached user, conversations and price configs in app_cache.db and is
 * reached through get(). get builds the database once, using double-checked locking on a volatile
 * field. It needs App.context to be set, which App.onCreate does.
 */
package com.brinevik.mansocia.cache

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.brinevik.mansocia.App
import com.brinevik.mansocia.cache.dao.FlashChatPriceDao
import com.brinevik.mansocia.cache.dao.MessageUserDao
import com.brinevik.mansocia.cache.dao.UserDao
import com.brinevik.mansocia.cache.dao.VipPriceDao
import com.brinevik.mansocia.model.message.MessageUser
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.model.vip.FlashChatPriceConfig
import com.brinevik.mansocia.model.vip.VipPriceConfig

/**
 * Version 1 with no schema export. Changing an entity needs a version bump and a Migration, since
 * get sets no fallback to destructive migration.
 */
@Database(
    entities = [RepoUser::class, MessageUser::class, FlashChatPriceConfig::class, VipPriceConfig::class],
    version = 1,
    exportSchema = false
)
abstract class CacheManager : RoomDatabase() {
    /**
     * Kotlin exposes these as getUserDao() and so on, which the implementing class overrides.
     */
    abstract val userDao: UserDao
    abstract val messageUserDao: MessageUserDao
    abstract val flashChatPriceDao: FlashChatPriceDao
    abstract val vipPriceDao: VipPriceDao

    companion object {
        @Volatile
        private var instance: CacheManager? = null

        fun get(): CacheManager = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(App.context, CacheManager::class.java, "app_cache.db")
                .build().also { instance = it }
        }
    }
}
