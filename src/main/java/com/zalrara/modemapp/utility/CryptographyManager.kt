/*
 * Builds AES-GCM ciphers around a named key in the Android keystore, generating a 256-bit key
 * under that name the first time it is requested. encryptData and decryptData each run one doFinal
 * on a cipher from the matching getter; the IV returned with the ciphertext has to be kept and
 * passed back to getInitializedCipherForDecryption with the same key name.
 */
package com.zalrara.modemapp.utility

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

// Encrypts the modem credentials with an AES key kept in the Android keystore. The callers
// create the cipher after the biometric prompt has succeeded, so the key itself does not
// require user authentication.
class CryptographyManager {

    private val ANDROID_KEYSTORE = "AndroidKeyStore"
    /**
     * Must match the block mode and padding the key is generated with below, or cipher.init
     * rejects the key.
     */
    private val TRANSFORMATION = "AES/GCM/NoPadding"
    private val KEY_SIZE = 256
    private val TAG_LENGTH = 128

    fun getInitializedCipherForEncryption(keyName: String): Cipher {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is given, so the keystore picks a random one, read back through cipher.iv in
        // encryptData.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(keyName))
        return cipher
    }

    fun getInitializedCipherForDecryption(keyName: String, initializationVector: ByteArray): Cipher {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // A wrong IV, a wrong key or altered ciphertext makes the doFinal in decryptData throw
        // AEADBadTagException.
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(keyName), GCMParameterSpec(TAG_LENGTH, initializationVector))
        return cipher
    }

    fun encryptData(plaintext: String, cipher: Cipher): EncryptedData {
        val ciphertext = cipher.doFinal(plaintext.toByteArray(Charset.forName("UTF-8")))
        return EncryptedData(ciphertext, cipher.iv)
    }

    fun decryptData(ciphertext: ByteArray, cipher: Cipher): String {
        return String(cipher.doFinal(ciphertext), Charset.forName("UTF-8"))
    }

    private fun getOrCreateSecretKey(keyName: String): SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        keyStore.load(null)
        // An existing key under this name is reused; if it was removed, a new key is generated,
        // and earlier ciphertext no longer decrypts.
        keyStore.getKey(keyName, null)?.let { return it as SecretKey }

        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
        keyGenerator.init(
            KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(KEY_SIZE)
                .setUserAuthenticationRequired(false)
                .build()
        )
        return keyGenerator.generateKey()
    }
}
