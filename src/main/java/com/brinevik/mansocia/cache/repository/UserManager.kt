/*
 * Keeps the locally cached RepoUser through CacheManager's userDao. Saves, updates and clears run
 * on the IO dispatcher, while queryUser gives a Flow that observes the stored user.
 */
package com.brinevik.mansocia.cache.repository

import com.brinevik.mansocia.cache.CacheManager
import com.brinevik.mansocia.model.user.RepoUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

object UserManager {
    internal val  userDao = CacheManager.get().userDao

    suspend fun saveUser(user: RepoUser): Unit = withContext(Dispatchers.IO) { userDao.save(user) }

    /**
     * Unlike the write methods, this does not switch to IO and runs on the caller's dispatcher.
     */
    suspend fun getUser() = userDao.getUser()

    fun queryUser(): Flow<RepoUser> = userDao.queryUser()

    suspend fun updateUser(user: RepoUser): Unit =
        withContext(Dispatchers.IO){ userDao.update(user) }


    suspend fun deleteAll(): Unit =
        withContext(Dispatchers.IO){ userDao.deleteAll() }

}
