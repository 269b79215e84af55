/*
 * Room queries and writes for the modem table; reads come back as a Flow that re-emits the full
 * list whenever the table changes.
 */
package com.zalrara.modemapp.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zalrara.modemapp.db.entity.ModemInfoEntity
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET

@Dao
interface ModemDao {

    /**
     * When the primary key clashes, the old row is replaced, and the return value is the new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(modemInfoEntity: ModemInfoEntity): Long

    @Query("DELETE FROM modem WHERE id = :id")
    fun deleteModemInfoByModemId(id : Int)

    @Update
    fun updateModemInfo(modemInfoEntity: ModemInfoEntity): Int //return number of rows updated

    @GET()
    @Query("SELECT * FROM modem")
    fun getModemInfo(): Flow<List<ModemInfoEntity>>
}
