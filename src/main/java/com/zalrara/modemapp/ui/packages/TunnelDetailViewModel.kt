/*
 * Drives tunnel list changes on the modem's web interface, namely deleting an entry, replacing it
 * with edited values and disconnecting a tunnel, and also offers a local network-availability
 * check. Each operation builds a map of string form fields and sends it through ModemRepository
 * with the session cookies. It moves on only when the reply body reads "Done". A list change is
 * followed by a separate apply request. Each call returns its own LiveData, filled from an IO
 * coroutine and ending in a success, error or login Resource.
 */
package com.zalrara.modemapp.ui.packages

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalrara.modemapp.data.local.PackageModel
import com.zalrara.modemapp.data.repository.DBRepository
import com.zalrara.modemapp.data.repository.ModemRepository
import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.webservice.Api
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.await
import retrofit2.awaitResponse

@HiltViewModel
class TunnelDetailViewModel @Inject constructor(
    private val api: Api, private val repository: ModemRepository,
    private val context: Context,  private val dbRepository: DBRepository
):ViewModel() {

        /**
         * Deletes the named entry from the modem's tunnel list and then applies the change; the
         * returned LiveData is fresh per call, so observers see only this request's states.
         */
        fun deleteTunnel(name:String,cookies:String):LiveData<Resource<String>>{
            var response = MutableLiveData<Resource<String>>()
            // The scope is created per call and is not tied to the ViewModel, so the request runs
            // to the end even if the screen is left; any thrown exception is turned into an error
            // Resource carrying its message.
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> response.postValue(Resource.error(e.message.toString())) }) {

                // Fields that select the "tunnel" list and ask for a "del" of the item called
                // name.
                val data= HashMap<String,String>()
                data["type"]="list"
                data["cmd"]="del"
                data["itemName"]=name
                data["listName"]="tunnel"

                response.postValue(Resource.loading())
                val call=repository.setData(cookies,data)
                val deleteResponse= call.awaitResponse()
                // contentEquals with a null body returns false, so an empty reply falls to the
                // error branch just like any reply other than "Done".
                if (deleteResponse.body().contentEquals("Done")){
                    data.clear()
                    call.timeout()
                    // The map is cleared first so the apply request carries only cmd=apply.
                    data.put("cmd","apply")

                    val applyCall = repository.apply(cookies,data)

                    val applyResponse = applyCall.awaitResponse()
                    // toString() on a null body gives "null", which is not "Done", so a missing
                    // body is reported as an error carrying the HTTP code, for example "200".
                    if(applyResponse.body().toString() =="Done") {
                        response.postValue(Resource.success("Done"))
                    }else{
                        val code = applyResponse.code()
                        response.postValue(Resource.error(code.toString()))
                    }
                    applyCall.timeout()
                }else{
                    val code = deleteResponse.code()
                    // A 401 is passed on as the text "401" inside an error Resource, so the caller
                    // can tell an expired session apart from other failures.
                    if(code == 401){
                        call.timeout()
                        response.postValue(Resource.error("401"))
                    }

                    else{
                        // Any other failed delete reports the fixed localized message used
                        // throughout this class.
                        response.postValue(Resource.error("\u0642\u0637\u0639 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a"))
                    }
                }
            }
            return response
        }


            /**
             * Returns true only when the active network uses Wi-Fi, cellular or Ethernet, and
             * false when there is no active network or it uses another transport.
             */
            fun isconnected():Boolean {
                val connectivityManager: ConnectivityManager =  context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // From API 23 the check reads NetworkCapabilities of activeNetwork, and older
                // versions fall back to the deprecated activeNetworkInfo type.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val network: Network = connectivityManager.activeNetwork ?: return false
                    val activeNetwork: NetworkCapabilities =
                        connectivityManager.getNetworkCapabilities(network) ?: return false
                    when {
                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                        else -> false
                    }
                } else {
                    val nwInfo = connectivityManager.activeNetworkInfo ?: return false
                    when (nwInfo.type) {
                        ConnectivityManager.TYPE_WIFI -> true
                        ConnectivityManager.TYPE_MOBILE -> true
                        ConnectivityManager.TYPE_ETHERNET -> true
                        else -> false
                    }
                }
            }


    // Deletes the existing tunnel entry, applies, then adds it again with the new values and applies once more.
    fun editTunnel(name: String,packageModel: PackageModel,cookies: String):LiveData<Resource<String>>{
        val response = MutableLiveData<Resource<String>>()
        // Unlike deleteTunnel, a 401 here is posted as Resource.login rather than Resource.error.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> response.postValue(Resource.error(e.message.toString())) }) {

            val data= HashMap<String,String>()
            data["type"]="list"
            data["cmd"]="del"
            data["itemName"]=name
            data["listName"]="tunnel"

            response.postValue(Resource.loading())
            val call=repository.setData(cookies,data)
            val deleteResponse= call.awaitResponse()
            if (deleteResponse.body().contentEquals("Done")){
                data.clear()
                call.timeout()
                data.put("cmd","apply")

                val  applyCall = repository.apply(cookies,data)

                // await() throws on a non-2xx status or a null body, so those failures reach the
                // exception handler above instead of the else branch.
                val applyReply = applyCall.await()
                if(applyReply.toString() =="Done") {
                    applyCall.timeout()
                    data.clear()
                    data["cmd"]="add"
                    data["type"]="list"
                    data["listName"]="tunnel"
                    // A missing name is sent as an empty string, while the fields below use !!, so
                    // any null among them throws and is reported through the exception handler.
                    data["name"]=packageModel.name ?: ""
                    // The enable field takes the text form of autoDisconnect.
                    data["enable"]=packageModel.autoDisconnect.toString()
                    data["tunnelInterface"]=packageModel.tunnelInterface!!
                    data["tunnelProto"]=packageModel.tunnelProtocol!!
                    data["tunnelLocalIPv4"]=packageModel.tunnelLocalIpv4!!
                    data["tunnelRemoteIPv4"]=packageModel.tunnelRemoteIpv4!!
                    data["tunnelLocalIPv6"]=packageModel.tunnelLocalIpv6!!
                    data["greRemoteIPv6"]=packageModel.greRemoteIpv6!!
                    data["greLocalIPv6"]=packageModel.greLocalIpv6!!
                    data["staticGreIPv4"]=packageModel.greStaticIpv4!!
                    // Loading is posted a second time, so observers see two loading states before
                    // the final result.
                    response.postValue(Resource.loading())
                    val addCall = repository.setData(cookies,data)
                   val addResponse= addCall.awaitResponse()
                    // At this point the old entry is already deleted and applied, so a failed add
                    // leaves the modem with no entry under the old name.
                    if (addResponse.body().contentEquals("Done")){

                        data.clear()
                        data.put("cmd","apply")
                        addCall.timeout()
                        val  reapplyCall = repository.apply(cookies,data)

                        // The second apply makes the added entry take effect, and success is
                        // posted only after this reply also reads "Done".
                        val reapplyReply = reapplyCall.await()
                        if(reapplyReply.contentEquals("Done")) {
                            data.clear()
                            reapplyCall.timeout()
                            response.postValue(Resource.success("Done"))
                        }else{
                            response.postValue(Resource.error("\u0642\u0637\u0639 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a"))
                        }
                    }
                    else{
                        val code = addResponse.code()
                        // A failed add is mapped as 401 to login, 400 to an error "400", and
                        // anything else to the fixed localized message.
                        if (code == 401){
                            addCall.timeout()
                            response.postValue(Resource.login("401"))
                        }else if(code==400){
                            response.postValue(Resource.error("400"))
                        }else{
                            response.postValue(Resource.error("\u0642\u0637\u0639 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a"))
                        }
                    }

                }else{
                    response.postValue(Resource.error("\u0642\u0637\u0639 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a"))
                }
            }else{
                // A failed delete is mapped the same way as in deleteTunnel, except that a 401
                // becomes a login Resource.
                val code = deleteResponse.code()
                if (code == 401){
                    call.timeout()
                    response.postValue(Resource.login("401"))
                }
                else{
                    response.postValue(Resource.error("\u0642\u0637\u0639 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a"))
                }
            }
        }
        return response
    }

    /**
     * Sends one apply request with cmd=Tunnel and cmd2=disconnect for the named tunnel; no list
     * change and no loading state precede it.
     */
    fun disconnectVPN(name: String,cookies:String):LiveData<Resource<String>>{
        val response = MutableLiveData<Resource<String>>()
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> response.postValue(Resource.error(e.message.toString())) }) {

            val data= HashMap<String,String>()
            data.clear()
            data.put("cmd","Tunnel")
            data.put("cmd2","disconnect")
            data.put("name",name)

            val  applyCall = repository.apply(cookies,data)

            // As in editTunnel, await() throws on a non-2xx status, so the else branch below
            // handles only a 2xx body other than "Done".
            val applyReply = applyCall.await()
            if(applyReply.contentEquals("Done")) {
                data.clear()
                applyCall.timeout()
                response.postValue(Resource.success("Done"))
            }else{
                response.postValue(Resource.error("\u0642\u0637\u0639 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a"))
            }
        }
        return response
    }
}
