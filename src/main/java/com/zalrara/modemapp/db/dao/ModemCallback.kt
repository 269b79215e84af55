/*
 * Seeds the database on first creation: Room calls onCreate when it creates the file, and onCreate
 * starts a background coroutine that inserts one placeholder modem row through the injected
 * database's DAO.
 */
package com.zalrara.modemapp.db.dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zalrara.modemapp.db.AppDatabase
import com.zalrara.modemapp.db.entity.ModemInfoEntity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ModemCallback @Inject constructor(
    val appDatabase: AppDatabase,
) : RoomDatabase.Callback() {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later ones.
     */
    private val applicationScope = CoroutineScope(SupervisorJob())

    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        // add some data in the database when created
        applicationScope.launch(Dispatchers.IO) {
            populateDatabase()
        }
    }

    private suspend fun populateDatabase() {
        val modemDao = appDatabase.modemDao()
        // An id of 0 lets Room auto-generate the key; ct and iv start as empty arrays.
        var modem=ModemInfoEntity(
            id=0,
            modemId=0,
            ct= byteArrayOf(),
            iv= byteArrayOf()
        )
        modemDao.insert(modem)

    }

    companion object
}
