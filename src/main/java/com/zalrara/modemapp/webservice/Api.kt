/*
 * Declares the Retrofit endpoints of the remote service for customer info, the customer's modem
 * list, subscriptions, packages, verification codes, app version lookup and a file download. Each
 * method only builds a Call, and nothing is sent until the caller runs execute or enqueue on it.
 * Every path except the download is sent as a POST against the base URL of the Retrofit instance
 * that creates this interface.
 */
package com.zalrara.modemapp.webservice

import com.zalrara.modemapp.data.remote.CodeDto
import com.zalrara.modemapp.data.remote.CustomerDto
import com.zalrara.modemapp.data.remote.CustomerModems
import com.zalrara.modemapp.data.remote.LoginDto
import com.zalrara.modemapp.data.remote.ModemDto
import com.zalrara.modemapp.data.remote.OTPModem
import com.zalrara.modemapp.data.remote.PackageModelDto
import com.zalrara.modemapp.data.remote.PackageModemDto
import com.zalrara.modemapp.data.remote.ResultDto
import com.zalrara.modemapp.data.remote.VersionDto
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming

interface Api {


    /**
     * The id goes out as the whole request body, so its wire form is decided by the converter
     * registered on the Retrofit instance.
     */
    @POST("GetCustomerInfoByID")
    fun GetCustomerInfo(@Body customerId: String): Call<CustomerDto?>

    @POST("GetApplicationLastVersion")
    fun getLastVersion(): Call<VersionDto.VersionList>

    @POST("GetCustomerModemList")
    fun getModemList(@Body body: String): Call<ModemDto.ModemList>

    @POST("GetSubscriptionByCustomerID")
    fun GetSubscriptionByCustomerID(@Body customerId: String): Call<PackageModelDto.Pacakges>

    @POST("GetAllPackages")
    fun getAllPackages(): Call<PackageModemDto>

    @POST("GetVerificationCode")
    fun getVerificationCode(@Body otpmodem: OTPModem): Call<CodeDto>

    @POST("CheckVerificationCode")
    fun checkVerificationCode(@Body logindto: LoginDto): Call<CustomerDto>

    @POST("UpdateModemInfoByCustomer")
    fun updateModem(@Body datamodem: ModemDto): Call<ResultDto>

    @POST("InsertNewModemByCustomer")
    fun insertModem(@Body datamodem: ModemDto): Call<ResultDto>

    @POST("UpdateCustomerPhoneOrEmailByCID")
    fun updateCustomerPhoneMail(@Body customer: CustomerModems): Call<ResultDto?>

    @POST("GetSerialbyMACAddress")
    fun getSerial(@Body mac: String): Call<ModemDto.ModemList>

    @POST("DleteModemByCustomer")
    fun DeleteModem(@Body deleteModem: ModemDto): Call<ResultDto>

    @Streaming
    @GET("get")
    fun downloadFile(): Call<ResponseBody>

}
