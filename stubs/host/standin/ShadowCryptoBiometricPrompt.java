// Stands in for the fingerprint sensor behind the framework BiometricPrompt: Robolectric's ShadowBiometricPrompt, which also hands the CryptoObject given to authenticate back on success.
package standin;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Use with {@code @Config(shadows = [ShadowCryptoBiometricPrompt::class])}; answer the pending prompt with
 * {@link ShadowBiometricPrompt#authenticateCurrentSessionSuccessfully()},
 * {@link ShadowBiometricPrompt#authenticateCurrentSessionWithError(int, String)} or
 * {@link ShadowBiometricPrompt#failCurrentSessionOnce()}, then idle the main looper.
 */
@Implements(className = "android.hardware.biometrics.BiometricPrompt", minSdk = 30, isInAndroidSdk = false)
public class ShadowCryptoBiometricPrompt extends ShadowBiometricPrompt {

    @Implementation
    @Override
    protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel,
            Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        super.authenticate(crypto, cancel, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                callback.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                callback.onAuthenticationHelp(helpCode, helpString);
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                // Like the framework prompt, success returns the CryptoObject given to
                // authenticate; only the authentication type comes from the parent's result.
                callback.onAuthenticationSucceeded(ReflectionHelpers.callConstructor(
                        BiometricPrompt.AuthenticationResult.class,
                        ClassParameter.from(BiometricPrompt.CryptoObject.class, crypto),
                        ClassParameter.from(int.class, result.getAuthenticationType())));
            }
        });
    }
}
