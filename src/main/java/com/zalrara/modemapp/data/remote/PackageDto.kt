/*
 * Turns the remote VPN list and the tunnel list into PackageModel rows, so both kinds of entry
 * share one local model type. map reads a PackageDto's vpn entries and mapTunnel reads a
 * TunnelDto's tunnel entries. Each source item becomes one PackageModel, in the same order, and an
 * empty list gives an empty result.
 */
package com.zalrara.modemapp.data.remote

import com.zalrara.modemapp.data.local.PackageModel

data class PackageDto(
    val vpn : List<Vpn>,
) {

    companion object{
        /**
         * The three slots after server get empty strings, and the nine slots after isActivated get
         * null, so a VPN row carries no tunnel data.
         */
        fun map(packageDto: PackageDto): List<PackageModel> = packageDto.vpn.map { listItem ->
            PackageModel(
                name = listItem.name,
                username = listItem.username,
                password = listItem.password,
                proto = listItem.proto,
                server = listItem.server,
                "",
                "",
                "",
                isActivated = listItem.connected,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null)
        }

        /**
         * Only name, connection state and the tunnel fields are copied; the seven slots between
         * name and isActivated are null.
         */
        fun mapTunnel(tunnelDto: TunnelDto): List<PackageModel> = tunnelDto.tunnel.map { listItem ->
            PackageModel(
                name = listItem.name,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                isActivated = listItem.connected,
                autoDisconnect = listItem.autoDisconnected,
                tunnelInterface = listItem.tunnelInterface,
                tunnelProtocol = listItem.tunnelProto,
                tunnelLocalIpv4 = listItem.tunnelLocalIPv4,
                tunnelRemoteIpv4 = listItem.tunnelRemoteIPv4,
                tunnelLocalIpv6 = listItem.tunnelLocalIPv6,
                greRemoteIpv6 = listItem.greRemoteIPv6,
                greLocalIpv6 = listItem.greLocalIPv6,
                greStaticIpv4 = listItem.staticGreIPv4
            )
        }
    }

}
