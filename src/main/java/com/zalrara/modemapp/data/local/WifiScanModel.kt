/*
 * Wraps a platform ScanResult with mutable expanded and open flags.
 */
package com.zalrara.modemapp.data.local

import android.net.wifi.ScanResult

data class WifiScanModel(
    val scanResult: ScanResult, var isExpanded: Boolean, var isOpen: Boolean
) {
    object map {
        fun from(scanResult: ScanResult): WifiScanModel {
            // A freshly wrapped result always starts with both flags false.
            return WifiScanModel(scanResult, isExpanded = false, isOpen = false)
        }
    }
}
