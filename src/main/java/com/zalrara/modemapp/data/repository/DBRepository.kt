/*
 * Passes Wi-Fi and modem record reads and writes straight to the DAOs of the injected AppDatabase,
 * adding no logic of its own. Inserts return the DAO's Long result and update returns its Int. The
 * two get methods return Flows, so callers collect them to see the stored lists.
 */
package com.zalrara.modemapp.data.repository

import com.zalrara.modemapp.db.AppDatabase
import com.zalrara.modemapp.db.entity.ModemInfoEntity
import com.zalrara.modemapp.db.entity.WifiInfoEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DBRepository @Inject constructor(val appDatabase: AppDatabase) {

    fun insertWifiInfo(wifiInfoEntity: WifiInfoEntity): Long {
        return appDatabase.wifiDao().insert(wifiInfoEntity)
    }

    /**
     * Clears Wi-Fi rows by modem id; deleteModemInfoByModemId below does the same for modem rows,
     * so removing a modem fully takes both calls.
     */
    fun deleteWifiInfoByModemId(id: Int) {
        return appDatabase.wifiDao().deleteWifiInfoByModemId(id)
    }

    fun deleteModemInfoByModemId(id: Int) {
        return appDatabase.modemDao().deleteModemInfoByModemId(id)
    }

    fun getOfflineWifiInfo(): Flow<List<WifiInfoEntity>> {
        return appDatabase.wifiDao().getWifiInfo()
    }

    fun insertModemInfo(modemInfoEntity: ModemInfoEntity): Long {
        return appDatabase.modemDao().insert(modemInfoEntity)
    }

    fun getModemInfo(): Flow<List<ModemInfoEntity>> {
        return appDatabase.modemDao().getModemInfo()
    }

    fun update(wifiInfoEntity: WifiInfoEntity): Int {
        return appDatabase.wifiDao().updateWifiInfo(wifiInfoEntity)
    }
}
