/*
 * Wraps the ModemApi Retrofit service so callers reach every modem request through one object.
 * Each method forwards its arguments to one ModemApi method and returns the call object that
 * ModemApi builds; nothing here executes or enqueues it, so the caller chooses when and how it
 * runs. Most methods take a session cookie string plus a parameter map. getVersion, getWifiFilter,
 * getDhcp, upload, getWifiInfo and the login methods take no cookie. Login and Logout return
 * ErrorHandlingAdapter.MyCall rather than a plain Call.
 */
package com.zalrara.modemapp.data.repository

import com.zalrara.modemapp.data.remote.DhcpDto
import com.zalrara.modemapp.data.remote.InfoTunnel
import com.zalrara.modemapp.data.remote.InfoVPN
import com.zalrara.modemapp.data.remote.ModemVersionDto
import com.zalrara.modemapp.data.remote.PackageDto
import com.zalrara.modemapp.data.remote.TunnelDto
import com.zalrara.modemapp.data.remote.WifiInfoDetails
import com.zalrara.modemapp.data.remote.WifiInfoDto
import com.zalrara.modemapp.data.remote.WifiInfoDtoX
import com.zalrara.modemapp.data.remote.WifiMac
import com.zalrara.modemapp.webservice.ErrorHandlingAdapter
import com.zalrara.modemapp.webservice.ModemApi
import com.google.gson.JsonObject
import javax.inject.Singleton
import retrofit2.Call

@Singleton
class ModemRepository(private val retrofit: ModemApi) {

    fun getVersion(): Call<ModemVersionDto> {
        return retrofit.getVersion()
    }

    fun getWifiFilter(): Call<WifiMac> {
        return retrofit.getWifiFilter()
    }

    fun Login(loginModel: Map<String, String>): ErrorHandlingAdapter.MyCall<String> {
        return retrofit.Login(loginModel)
    }

    fun Logout(cookie: String): ErrorHandlingAdapter.MyCall<String> {
        return retrofit.Logout(cookie)
    }

    fun Logintest(loginModel: Map<String, String>): Call<String> {
        return retrofit.Logintest(loginModel)
    }

    /**
     * Forwards to ModemApi.setupData; the name differs but the cookie and map pass unchanged.
     */
    fun setData(cookie: String, data: Map<String, String>): Call<String> {
        return retrofit.setupData(cookie, data)
    }

    fun getData(cookie: String, data: Map<String, String>): Call<PackageDto> {
        return retrofit.getData(cookie, data)
    }

    fun getTunnelData(cookie: String, data: Map<String, String>): Call<TunnelDto> {
        return retrofit.getTunnelData(cookie, data)
    }

    fun getWifiDetailsData(cookie: String, data: Map<String, String>): Call<WifiInfoDetails> {
        return retrofit.getWifiDetailsData(cookie, data)
    }

    fun getWifiData(cookie: String, data: Map<String, String>): Call<WifiInfoDtoX> {
        return retrofit.getWifiData(cookie, data)
    }

    fun getIp(cookie: String, data: Map<String, String>): Call<String> {
        return retrofit.getIp(cookie, data)
    }

    /**
     * The reply stays an untyped Gson JsonObject, so callers read SIM fields by key.
     */
    fun getSimData(cookie: String, data: Map<String, String>): Call<JsonObject> {
        return retrofit.getSimData(cookie, data)
    }

    fun getDhcp(): Call<DhcpDto> {
        return retrofit.getDhcp()
    }

    fun apply(cookie: String, model: Map<String, String>): Call<String> {
        return retrofit.apply(cookie, model)
    }

    fun setPassword(cookie: String, map: Map<String, String>): Call<String> {
        return retrofit.setPassword(cookie, map)
    }

    /**
     * Sends only the map, with no cookie, to ModemApi.getDeviceCount; the reply is parsed as
     * WifiInfoDto with SSID, device and SMS counts.
     */
    fun getWifiInfo(map: Map<String, String>): Call<WifiInfoDto> {
        return retrofit.getDeviceCount(map)
    }

    fun getTunnelInfo(cookie: String, data: Map<String, String>): Call<InfoTunnel> {
        return retrofit.getTunnelInfo(cookie, data)
    }

    fun getVpnInfo(cookie: String, data: Map<String, String>): Call<InfoVPN> {
        return retrofit.getVpnInfo(cookie, data)
    }

    fun connectionCheck(cookie: String, map: Map<String, String>): Call<String> {
        return retrofit.connectionCheck(cookie, map)
    }

    fun upload(map: Map<String, String>): Call<String> {
        return retrofit.upload(map)
    }

    /**
     * Builds the login map itself with cmd=login plus user and pwd keys and sends it through
     * Logintest, so the result is a plain Call<String> rather than the MyCall that Login returns.
     */
    fun loginApi(user: String, pass: String): Call<String> {
        return retrofit.Logintest(mapOf("cmd" to "login", "user" to user, "pwd" to pass))
    }

    /**
     * connect and tunnelConnect take Map<String, Any>, so their values need not be strings; the
     * reply to connect is parsed as a list of strings.
     */
    fun connect(cookie: String, data: Map<String, Any>): Call<ArrayList<String>> {
        return retrofit.connect(cookie, data)
    }

    fun tunnelConnect(cookie: String, data: Map<String, Any>): Call<String> {
        return retrofit.tunnelConnect(cookie, data)
    }
}
