/*
 * Checks that data CryptographyManager encrypts with a cipher released by BiometricPrompt can be
 * read back by a second manager. Each test installs an empty AndroidKeyStoreStandIn provider and
 * builds a FragmentActivity to host the prompt. authenticate shows the prompt with the cipher and
 * has Robolectric's ShadowBiometricPrompt report success, with ShadowCryptoBiometricPrompt added
 * through @Config. Encryption yields ciphertext and an IV, and decryption needs both plus the key
 * kept under the same alias.
 */
package com.zalrara.modemapp.utility

import android.os.Looper
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import standin.AndroidKeyStoreStandIn
import standin.ShadowCryptoBiometricPrompt

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCryptoBiometricPrompt::class])
class CryptographyManagerTest {

    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    // Shows the prompt with the cipher, answers it with success and returns the cipher the callback gets
    private fun authenticate(crypto: BiometricPrompt.CryptoObject): javax.crypto.Cipher {
        var result: BiometricPrompt.AuthenticationResult? = null
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(r: BiometricPrompt.AuthenticationResult) {
                result = r
            }
        }
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback).authenticate(
            BiometricPrompt.PromptInfo.Builder().setTitle("Login").setNegativeButtonText("Cancel").build(), crypto
        )
        // The first idle lets the prompt start its session, which the shadow needs before it can
        // report success; the second runs the callback posted to the main executor, so result is
        // set.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
        // Throws if the callback never ran or the result carries no cipher.
        return result!!.cryptoObject!!.cipher!!
    }

    @Test
    fun credentialsEncryptedBehindThePromptAreDecryptedWithTheStoredKeyAndIv() {
        val encryptCipher = authenticate(
            BiometricPrompt.CryptoObject(CryptographyManager().getInitializedCipherForEncryption("APP_KEY"))
        )
        val encrypted = CryptographyManager().encryptData("admin/*000*/secret", encryptCipher)
        assertNotEquals("admin/*000*/secret", String(encrypted.ciphertext, Charsets.UTF_8))

        // a new manager, as each login makes one: the key must come back from the keystore
        val manager = CryptographyManager()
        val decryptCipher = authenticate(
            BiometricPrompt.CryptoObject(manager.getInitializedCipherForDecryption("APP_KEY", encrypted.initializationVector))
        )
        assertEquals("admin/*000*/secret", manager.decryptData(encrypted.ciphertext, decryptCipher))
    }
}
