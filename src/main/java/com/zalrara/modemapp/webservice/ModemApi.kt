/*
 * Declares the Retrofit calls to the modem's own PHP web interface: login and logout, data reads,
 * settings writes, password change, upload and connection commands. Most reads are form POSTs to
 * getData.php, where the field map picks what comes back and the declared return type decides how
 * it is parsed, so several methods share one path. Calls made after login pass a session value in
 * the Cookie header, while the GET methods put their selector in the query string and send no
 * cookie.
 */
package com.zalrara.modemapp.webservice

import com.zalrara.modemapp.data.remote.DhcpDto
import com.zalrara.modemapp.data.remote.InfoTunnel
import com.zalrara.modemapp.data.remote.InfoVPN
import com.zalrara.modemapp.data.remote.LoginModel
import com.zalrara.modemapp.data.remote.ModemVersionDto
import com.zalrara.modemapp.data.remote.PackageDto
import com.zalrara.modemapp.data.remote.TunnelDto
import com.zalrara.modemapp.data.remote.WifiInfoDetails
import com.zalrara.modemapp.data.remote.WifiInfoDto
import com.zalrara.modemapp.data.remote.WifiInfoDtoX
import com.zalrara.modemapp.data.remote.WifiMac
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface ModemApi {
    /**
     * Returning ErrorHandlingAdapter.MyCall instead of Call only works if the Retrofit instance
     * has a call adapter factory that produces that type; otherwise invoking this method throws.
     */
    @FormUrlEncoded
    @POST("login.php")
    fun Login(@FieldMap msg_data:Map<String,String>): ErrorHandlingAdapter.MyCall<String>
    @FormUrlEncoded
    @POST("login.php")
    fun Logintest(@FieldMap msg_data:Map<String,String>): Call<String>

    @FormUrlEncoded
    @POST("getData.php")
    fun connectionCheck(@Header("Cookie") msg_data_header: String,@FieldMap msg_data:Map<String,String> ): Call<String>

    @POST("logout.php")
    fun Logout(@Header("Cookie") id:String): ErrorHandlingAdapter.MyCall<String>

    @FormUrlEncoded
    @POST("getData.php")
    fun getVpnInfo(@Header("Cookie") msg_data_header: String,@FieldMap msg_data:Map<String,String>): Call<InfoVPN>

    @FormUrlEncoded
    @POST("getData.php")
    fun getSimData(@Header("Cookie") msg_data_header: String,@FieldMap msg_data:Map<String,String>): Call<JsonObject>

    /**
     * Because it is suspend, this returns the parsed body directly and throws when the call fails
     * or the status is not 2xx, instead of handing back a Call.
     */
    @GET("getData.php?type=header_data")
    suspend fun getData() : LoginModel

    @GET("getData.php?type=list&name=wifi_mac")
    fun getWifiFilter() :Call<WifiMac>

    @FormUrlEncoded
    @POST("apply.php")
    fun apply(@Header("Cookie") msg_data_header: String,@FieldMap msg_data:Map<String,String>): Call<String>

    @FormUrlEncoded
    @POST("getData.php")
    fun getDeviceCount(@FieldMap msg_data:Map<String,String>): Call<WifiInfoDto>

    @FormUrlEncoded
    @POST("getData.php")
    fun getWifiData(@Header("Cookie") msg_data_header: String,@FieldMap msg_data:Map<String,String>): Call<WifiInfoDtoX>

    @FormUrlEncoded
    @POST("getData.php")
    fun getWifiDetailsData(@Header("Cookie") msg_data_header: String,@FieldMap msg_data:Map<String,String>): Call<WifiInfoDetails>

    @FormUrlEncoded
    @POST("setData.php")
    fun setupData(@Header("Cookie") id:String,@FieldMap msg_data:Map<String,String>): Call<String>

    @FormUrlEncoded
    @POST("upload.php")
    fun upload(@FieldMap msg_data:Map<String,String>):Call<String>

    @GET("getData.php?type=version")
    fun getVersion() : Call<ModemVersionDto>

    /**
     * This overloads the suspend getData above by parameter list; it posts fields with a cookie
     * and parses the reply as PackageDto.
     */
    @FormUrlEncoded
    @POST("getData.php")
    fun getData(@Header("Cookie") id:String, @FieldMap msg_data:Map<String,String>): Call<PackageDto>

    @FormUrlEncoded
    @POST("getData.php")
    fun getIp(@Header("Cookie") id:String, @FieldMap msg_data:Map<String,String>): Call<String>

    @FormUrlEncoded
    @POST("getData.php")
    fun getTunnelData(@Header("Cookie") id:String, @FieldMap msg_data:Map<String,String>): Call<TunnelDto>

    @GET("getData.php?type=dhcp")
    fun getDhcp(): Call<DhcpDto>

    @FormUrlEncoded
    @POST("getData.php")
    fun getTunnelInfo(@Header("Cookie") id:String, @FieldMap msg_data:Map<String,String>): Call<InfoTunnel>

    @FormUrlEncoded
    @POST("passwd.php")
    fun setPassword(@Header("Cookie") id:String, @FieldMap msg_data:Map<String,String>): Call<String>

    @FormUrlEncoded
    @POST("apply.php")
    fun connect(@Header("Cookie") id: String, @FieldMap msg_data: Map<String, @JvmSuppressWildcards Any>): Call<ArrayList<String>>

    @FormUrlEncoded
    @POST("apply.php")
    fun tunnelConnect(@Header("Cookie") id: String, @FieldMap msg_data: Map<String, @JvmSuppressWildcards Any>): Call<String>

}
