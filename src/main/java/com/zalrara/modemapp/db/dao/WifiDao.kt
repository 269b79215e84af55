/*
 * Room queries and writes for the wifi table, looked up by row id, by SSID or by linked modem id.
 */
package com.zalrara.modemapp.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zalrara.modemapp.db.entity.WifiInfoEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WifiDao {

    /**
     * When the primary key clashes, the existing row is kept and -1 is returned instead of a row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(wifiInfoEntity: WifiInfoEntity): Long

    @Update
    fun updateWifiInfo(wifiInfoEntity: WifiInfoEntity): Int

    @Query("SELECT * FROM wifi")
    fun getWifiInfo(): Flow<List<WifiInfoEntity>>

    /**
     * Removes every wifi row linked to the given modem id, not the row with that id.
     */
    @Query("DELETE FROM WIFI WHERE modemId = :id")
    fun deleteWifiInfoByModemId(id : Int)

    @Query("SELECT * FROM WIFI WHERE ssid = :ssid")
    fun getWifibySSID(ssid: String): Flow<WifiInfoEntity>

    @Query("SELECT * FROM WIFI WHERE ssid = :ssid")
    fun getWifiIdbySSID(ssid: String): Flow<Int>

    /**
     * Returns the count of rows changed, which is 0 when no row has that id.
     */
    @Query("UPDATE wifi set ip = :ip WHERE id = :id")
    fun updateIP(id : Int,ip: String): Int

    @Query("UPDATE wifi set modemId = :modemID WHERE id = :id")
    fun updateModemID(id : Int,modemID: Int): Int
}
