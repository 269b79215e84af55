package com.zalrara.modemapp.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Pass id 0 on insert so Room assigns the next key.
 */
@Entity(tableName = "wifi")
data class WifiInfoEntity(
    @PrimaryKey(autoGenerate = true)
    var id :Int=0,
    val modemId: Int,
    @ColumnInfo(name = "ssid")
    val ssid: String,
    val ip: String,
)
