package com.zalrara.modemapp.data.remote

import com.zalrara.modemapp.data.local.PackageModel

data class PackageDto(
    val vpn : List<Vpn>,
) {

    companion object{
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
                connected = listItem.connected,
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
                connected = listItem.connected,
                autoDisconnected = listItem.autoDisconnected,
                tunnelInterface = listItem.tunnelInterface,
                tunnelProto = listItem.tunnelProto,
                tunnelLocalIPv4 = listItem.tunnelLocalIPv4,
                tunnelRemoteIPv4 = listItem.tunnelRemoteIPv4,
                tunnelLocalIPv6 = listItem.tunnelLocalIPv6,
                greRemoteIPv6 = listItem.greRemoteIPv6,
                greLocalIPv6 = listItem.greLocalIPv6,
                staticGreIPv4 = listItem.staticGreIPv4
            )
        }
    }

}
