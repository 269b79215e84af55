// The README's start command (mvn -B test -Dtest=StartApp): runs the app under Robolectric, its host here, against the
// modem and vendor stand-ins on a phone joined to the modem's Wi-Fi; prints what the screen shows and writes target/start-screen.png.
package standin

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowCryptoBiometricPrompt::class])
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        AndroidKeyStoreStandIn.install()
        val standIns = StandIns.start(app)
        val modemWifi = standIns.modem.str("wifi.ssid")
        PhoneHost.scan(app, modemWifi)
        // Scan then join before launch, so the first screen sees the modem's Wi-Fi.
        PhoneHost.joinWifi(app, modemWifi)

        val screen = PhoneHost.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        println("The app shows ${screen.javaClass.simpleName}:")
        PhoneHost.texts(screen).forEach { println("  $it") }
        val shot = File("target/start-screen.png")
        PhoneHost.screenshot(screen, shot)
        println("Screenshot: ${shot.absolutePath}")
        standIns.stop()
    }
}
