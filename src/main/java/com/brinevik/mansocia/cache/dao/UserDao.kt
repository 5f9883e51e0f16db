/*
 * Declares Room access to the user table: suspend writes that replace a conflicting row, a full
 * delete, and one-row reads, either once or as a Flow that Room re-runs whenever the table
 * changes.
 */
package com.brinevik.mansocia.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brinevik.mansocia.model.user.RepoUser
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(user: RepoUser)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(user: RepoUser)

    @Query("DELETE FROM user")
    suspend fun deleteAll()

    @Query("Select * from user limit 1 ")
    suspend fun getUser(): RepoUser?

    @Query("Select * from user limit 1 ")
    fun queryUser(): Flow<RepoUser>
}
