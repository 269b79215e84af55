/*
 * Holds a ciphertext together with the IV needed to decrypt it.
 */
package com.zalrara.modemapp.utility

data class EncryptedData(val ciphertext: ByteArray, val initializationVector: ByteArray)
