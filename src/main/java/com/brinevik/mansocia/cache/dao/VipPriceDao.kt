/*
 * Declares Room access to vip_price_config as suspend calls: a batch insert that replaces
 * conflicting rows, a read of every row, and a delete of every row.
 */
package com.brinevik.mansocia.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brinevik.mansocia.model.vip.VipPriceConfig

@Dao
interface VipPriceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConfigs(configs: List<VipPriceConfig>)

    @Query("SELECT * FROM vip_price_config")
    suspend fun getConfigs(): List<VipPriceConfig>

    @Query("DELETE FROM vip_price_config")
    suspend fun deleteAll()
}
