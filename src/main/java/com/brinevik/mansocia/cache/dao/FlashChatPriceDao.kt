/*
 * Declares the Room queries on flash_chat_price_config: a batch insert where a row that clashes on
 * a unique key replaces the stored one, a read of every row, and a delete that empties the table.
 */
package com.brinevik.mansocia.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brinevik.mansocia.model.vip.FlashChatPriceConfig

@Dao
interface FlashChatPriceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConfigs(configs: List<FlashChatPriceConfig>)

    @Query("SELECT * FROM flash_chat_price_config")
    suspend fun getConfigs(): List<FlashChatPriceConfig>

    @Query("DELETE FROM flash_chat_price_config")
    suspend fun deleteAll()
}
