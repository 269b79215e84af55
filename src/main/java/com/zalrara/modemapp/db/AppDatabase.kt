/*
 * Declares the Room database with two tables, modem and wifi, at schema version 2, and hands out
 * one DAO per table whose implementations Room generates.
 */
package com.zalrara.modemapp.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zalrara.modemapp.db.dao.ModemDao
import com.zalrara.modemapp.db.dao.WifiDao
import com.zalrara.modemapp.db.entity.ModemInfoEntity
import com.zalrara.modemapp.db.entity.WifiInfoEntity

@Database(
    entities = arrayOf(ModemInfoEntity::class,WifiInfoEntity::class), version = 2)

abstract class AppDatabase : RoomDatabase() {

    abstract fun modemDao(): ModemDao
    abstract fun wifiDao(): WifiDao

}
