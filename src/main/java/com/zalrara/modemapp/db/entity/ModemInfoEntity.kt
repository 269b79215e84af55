package com.zalrara.modemapp.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * ct and iv are stored as BLOBs; data-class equals compares them by reference.
 */
@Entity(tableName = "modem")
data class ModemInfoEntity(
    @PrimaryKey(autoGenerate = true)
    var id :Int=0,
    val modemId: Int,
    val ct: ByteArray,
    val iv: ByteArray,
)
