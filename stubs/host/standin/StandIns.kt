// Starts the modem and vendor stand-ins together and points a Context's modemprf ("ip", "generalAddress", "updateAddress") at them, for tests and runs.
package standin

import android.content.Context

class StandIns private constructor(val modem: ModemStandIn, val vendor: VendorStandIn) {

    fun stop() {
        vendor.stop()
        modem.stop()
    }

    companion object {
        /** Starts both stand-ins from stubs/modem-data.json and stubs/vendor-data.json; call before the app builds its Retrofits. */
        fun start(context: Context): StandIns {
            val modem = ModemStandIn().apply { start() }
            val vendor = VendorStandIn(modem.baseUrl).apply { start() }
            // commit writes before returning, ahead of the app's Retrofits.
            context.getSharedPreferences("modemprf", Context.MODE_PRIVATE).edit()
                .putString("ip", modem.baseUrl)
                .putString("generalAddress", vendor.baseUrl)
                .putString("updateAddress", vendor.updateUrl)
                .commit()
            return StandIns(modem, vendor)
        }
    }
}
