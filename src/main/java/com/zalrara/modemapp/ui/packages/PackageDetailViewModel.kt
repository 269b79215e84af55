/*
 * Manages VPN entries on the modem through ModemRepository. Each of the three request methods
 * returns a new LiveData at once and fills it from a coroutine on the IO dispatcher with loading,
 * success or error Resource values. Deleting sends a list "del" command and then an "apply"
 * command. Editing deletes, applies, adds the new entry and applies again, while disconnecting
 * sends a single "VPN" apply. Each step runs only if the previous reply body is exactly "Done",
 * and any thrown exception becomes an error that holds its message. isconnected separately reports
 * whether the device has a network transport.
 */
package com.zalrara.modemapp.ui.packages

import android.content.Context
import android.net.ConnectivityManager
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
class PackageDetailViewModel @Inject constructor(
    private val api: Api,
    private val repository: ModemRepository,
    private val context: Context,
    private val dbRepository: DBRepository
) : ViewModel() {
    /**
     * Sends one apply call with cmd "VPN" and cmd2 "disconnect" for the named entry, and posts no
     * loading state before it.
     */
    fun disconnectVPN(name: String, cookies: String): LiveData<Resource<String>> {
        val data = MutableLiveData<Resource<String>>()
        // The scope is not tied to the ViewModel, so the request keeps running after the screen is
        // gone. The handler turns any exception, including a failed await, into an error value
        // that carries the exception's message.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> data.postValue(Resource.error(e.message.toString())) }) {
            var mapRequest = HashMap<String, String>()


            mapRequest.clear()
            mapRequest.put("cmd", "VPN")
            mapRequest.put("cmd2", "disconnect")
            mapRequest.put("name",name)
            var applyCall = repository.apply(cookies, mapRequest)
            // await() throws for a non-2xx response, so those replies reach the exception handler
            // instead of this else branch. A 2xx body other than "Done" gets the fixed error
            // message.
            if (applyCall.await().contentEquals("Done")) {
                mapRequest.clear()
                applyCall.timeout()
                data.postValue(Resource.success("Done"))
            } else {
                data.postValue(Resource.error("قطع اینترنت"))
            }
        }
        return data
    }

    /**
     * Deletes the named entry from the "vpn" list and then applies the change, so both calls must
     * answer "Done" for the result to be success.
     */
    fun deletePackage(name: String, cookies: String): LiveData<Resource<String>> {
        val data = MutableLiveData<Resource<String>>()
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> data.postValue(Resource.error(e.message.toString())) }) {
            var mapRequest = HashMap<String, String>()

            mapRequest.put("type", "list")
            mapRequest.put("cmd", "del")
            mapRequest.put("itemName", name)
            mapRequest.put("listName", "vpn")
            data.postValue(Resource.loading())
            var deletePK = repository.setData(cookies, mapRequest)
            // awaitResponse() returns the response even for error status codes, which lets the 401
            // case below be told apart from other failures.
            var resDeletePK = deletePK.awaitResponse()
            if (resDeletePK.body().contentEquals("Done")) {
                mapRequest.clear()
                deletePK.timeout()
                mapRequest.put("cmd","apply")
                var applyCall = repository.apply(cookies, mapRequest)
                var applied = applyCall.awaitResponse()
                if(applied.body().equals("Done")){
                    data.postValue(Resource.success("Done"))
                }else{
                    // When the apply reply is not "Done", the error carries the HTTP status code
                    // as text, for example "500".
                    data.postValue(Resource.error(applied.code().toString()))
                }
                applyCall.timeout()
            }else{
                // A 401 is posted here as an error "401", while editVpn posts Resource.login for
                // the same code.
                if(resDeletePK.code().equals(401)){
                    deletePK.timeout()
                    data.postValue(Resource.error("401"))
                }else {
                    data.postValue(Resource.error("قطع اینترنت"))
                }
            }

        }

        return data
    }
    /**
     * Checks only whether the active network reports a Wi-Fi, cellular or Ethernet transport. It
     * does not check whether that network actually reaches the internet.
     */
    fun  isconnected():Boolean{
        var isConnected = false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returns a Network object corresponding to
            // the currently active default data network.
            val network = cm.activeNetwork ?: return false

            // Representation of the capabilities of an active network.
            val activeNetwork = cm.getNetworkCapabilities(network) ?: return false

            // A network whose only transport is some other kind, such as Bluetooth or VPN, gives
            // false.
            isConnected = when {
                // Indicates this network uses a Wi-Fi transport,
                // or WiFi has network connectivity
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true

                // Indicates this network uses a Cellular transport. or
                // Cellular has network connectivity
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true

                // Indicates this network uses an Ethernet transport
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true

                // else return false
                else -> false
            }

        }
        else{
            // Before API 23, the type of the legacy activeNetworkInfo is compared instead. A null
            // info gives null types, so the result is false.
            val activeNetwork = cm.activeNetworkInfo
            isConnected = activeNetwork?.type == ConnectivityManager.TYPE_WIFI
                    || activeNetwork?.type == ConnectivityManager.TYPE_MOBILE
                    || activeNetwork?.type == ConnectivityManager.TYPE_ETHERNET
        }
        return isConnected
    }
    /**
     * Replaces an entry by deleting the one named name and adding packageModel as a new entry,
     * with an apply after each step. If the add step fails, the old entry has already been deleted
     * and applied.
     */
    fun editVpn(name: String, packageModel: PackageModel, cookies: String): LiveData<Resource<String>> {
        val data = MutableLiveData<Resource<String>>()
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> data.postValue(Resource.error(e.message.toString())) }) {
            var mapRequest = HashMap<String, String>()
            mapRequest.put("type", "list")
            mapRequest.put("cmd", "del")
            mapRequest.put("itemName", name)
            mapRequest.put("listName", "vpn")
           data.postValue(Resource.loading())
            var deletePK = repository.setData(cookies, mapRequest)
            var resDeletePK = deletePK.awaitResponse()
            if (resDeletePK.body().contentEquals("Done")) {
                mapRequest.clear()
                deletePK.timeout()
                mapRequest.put("cmd","apply")
                var applyCall = repository.apply(cookies, mapRequest)
                // Unlike the first step, this step uses await(), so a non-2xx apply reply throws
                // into the handler instead of reaching the else branch.
                var applyReply = applyCall.await()
                  if(applyReply.equals("Done")) {

                      applyCall.timeout()
                      mapRequest.clear()
                      mapRequest.put("cmd", "add")
                      mapRequest.put("type", "list")
                      mapRequest.put("listName", "vpn")
                      // A missing name is sent as an empty string. proto, server, username and
                      // password are required: if any of them is null, the code throws and the
                      // result is an error with the exception's message.
                      if (packageModel.name != null) {
                          mapRequest.put("name", packageModel.name!!)
                      } else {
                          mapRequest.put("name", "")
                      }
                      mapRequest.put("proto", packageModel.proto!!)
                      mapRequest.put("server", packageModel.server!!)
                      mapRequest.put("username", packageModel.username!!)
                      mapRequest.put("password", packageModel.password!!)
                      data.postValue(Resource.loading())
                      var addCall = repository.setData(cookies, mapRequest)
                      var addResponse = addCall.awaitResponse()

                      if (addResponse.body().contentEquals("Done")) {
                          mapRequest.clear()
                          mapRequest.put("cmd","apply")
                          addCall.timeout()
                          var reapplyCall =
                                  repository.apply(cookies,mapRequest)
                          if (reapplyCall.await().contentEquals("Done")) {
                              mapRequest.clear()
                              reapplyCall.timeout()
                              data.postValue(Resource.success("Done"))
                          }else{
                              data.postValue(Resource.error("قطع اینترنت"))
                          }
                      } else {
                          // A 401 maps to a login result and a 400 to the invalid-data message.
                          // Anything else, for example a 500 or a 200 with a different body, gets
                          // the fixed error message.
                          if(addResponse.code().equals(401)){

                              addCall.timeout()
                              data.postValue(Resource.login("401"))
                          }else if (addResponse.code().equals(400)){
                              data.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))

                          }else{
                              data.postValue(Resource.error("قطع اینترنت"))
                          }
                      }
                  }else{
                         data.postValue(Resource.error("قطع اینترنت"))
                     }

            }else{
                // Here too, a 401 on the delete step produces a login result instead of a plain
                // error.
                if(resDeletePK.code().equals(401)){
                    deletePK.timeout()
                    data.postValue(Resource.login("401"))
                }else {
                    data.postValue(Resource.error("قطع اینترنت"))
                }
            }

        }

        return data
    }
}
