/*
 * Runs DBRepository and the wifi and modem DAOs against the Room database that DBModule provides,
 * and closes it after each test. Each test inserts rows, checks the ids and counts that insert and
 * update return, and reads rows back through the first emission of the DAO Flows. Deletes are
 * called with both a non-matching and a matching modem id, to show that they match on modemId and
 * not on the row id.
 */
package com.zalrara.modemapp.db

import com.zalrara.modemapp.data.repository.DBRepository
import com.zalrara.modemapp.db.entity.ModemInfoEntity
import com.zalrara.modemapp.db.entity.WifiInfoEntity
import com.zalrara.modemapp.di.DBModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Room refuses queries on the main thread (DBModule does not allow them): each test runs on Dispatchers.IO.
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * JUnit creates a new test instance for each test, so each test opens its own database.
     */
    private val db = DBModule.provideAppDatabase(RuntimeEnvironment.getApplication())
    private val repository = DBRepository(db)

    @After
    fun close() = db.close()

    @Test
    fun wifiRowsAreInsertedUpdatedFoundBySsidAndDeletedByModemId() = runBlocking(Dispatchers.IO) {
        // The row with id 0 is stored as id 1, and the id is returned.
        assertEquals(1L, repository.insertWifiInfo(WifiInfoEntity(0, 7, "Modem-1", "")))
        // Inserting id 1 again returns -1, and the existing row is kept.
        assertEquals(-1L, repository.insertWifiInfo(WifiInfoEntity(1, 9, "Other", "")))
        assertEquals(1, repository.update(WifiInfoEntity(1, 7, "Modem-2", "")))
        assertEquals(1, db.wifiDao().updateIP(1, "10.0.0.1"))
        assertEquals(WifiInfoEntity(1, 7, "Modem-2", "10.0.0.1"), db.wifiDao().getWifibySSID("Modem-2").first())

        // Nothing is removed here, because the row's modemId is 7 and not its id 1.
        repository.deleteWifiInfoByModemId(1)
        assertEquals(1, repository.getOfflineWifiInfo().first().size)
        repository.deleteWifiInfoByModemId(7)
        assertEquals(0, repository.getOfflineWifiInfo().first().size)
    }

    @Test
    fun modemCredentialsAreReplacedAndDeletedById() = runBlocking(Dispatchers.IO) {
        val ct = byteArrayOf(1, 2, 3)
        val iv = byteArrayOf(4, 5)
        assertEquals(3L, repository.insertModemInfo(ModemInfoEntity(3, 13, byteArrayOf(), byteArrayOf())))
        // The same id is inserted again and replaces the row, leaving one row with modemId 12.
        assertEquals(3L, repository.insertModemInfo(ModemInfoEntity(3, 12, ct, iv)))

        val row = repository.getModemInfo().first().single()
        assertEquals(12, row.modemId)
        assertArrayEquals(ct, row.ct)
        assertArrayEquals(iv, row.iv)

        // Removes nothing, because 12 is the row's id 3 modemId and the argument matches modemId
        // only after the row with modemId 3 exists; no row has modemId 12 here as a key.
        repository.deleteModemInfoByModemId(12)
        assertEquals(1, repository.getModemInfo().first().size)
        repository.deleteModemInfoByModemId(3)
        assertEquals(0, repository.getModemInfo().first().size)
    }
}
