/*
 * Runs the dashboard's network requests through the repository and reports each outcome to a
 * caller-owned MutableLiveData as a Resource, which is loading, success with the response body,
 * login on status 401, or error with a message. The modem calls and the two callback classes are
 * queued with enqueue and answered through Retrofit callbacks, while the ping check suspends on
 * awaitResponse. Every result goes out through postValue, which may be called from any thread.
 */
package com.zalrara.modemapp.ui.log

import androidx.lifecycle.MutableLiveData
import com.zalrara.modemapp.data.remote.ModemDto
import com.zalrara.modemapp.data.remote.ResultDto
import com.zalrara.modemapp.data.remote.WifiInfoDto
import com.zalrara.modemapp.db.entity.WifiInfoEntity
import com.zalrara.modemapp.utility.Resource
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.awaitResponse
import unnamed.Repository

// The work that DashboardViewModel's calls start.

internal fun deleteModemWork(repository: Repository, info: ModemDto, modem: MutableLiveData<Resource<ResultDto>>) {
    modem.postValue(Resource.loading())
    repository.DeleteModem(info).enqueue(object : Callback<ResultDto> {
        override fun onResponse(call: Call<ResultDto>, response: Response<ResultDto>) {
            // Any HTTP answer is posted as success whatever its status, and Retrofit's body() is
            // null for non-2xx replies, so success can carry null.
            modem.postValue(Resource.success(response.body()))
        }

        override fun onFailure(call: Call<ResultDto>, t: Throwable) {
            // A throwable with a null message yields the text "null" through toString().
            modem.postValue(Resource.error(t.message.toString()))
        }
    })
}

internal fun getModemListWork(repository: Repository, id: String, modemList: MutableLiveData<Resource<ModemDto.ModemList>>) {
    modemList.postValue(Resource.loading())
    repository.getModemList(id).enqueue(object : Callback<ModemDto.ModemList> {
        override fun onResponse(call: Call<ModemDto.ModemList>, response: Response<ModemDto.ModemList>) {
            modemList.postValue(Resource.success(response.body()))
        }

        override fun onFailure(call: Call<ModemDto.ModemList>, t: Throwable) {
            modemList.postValue(Resource.error(t.message.toString()))
        }
    })
}

/**
 * Each list the flow emits replaces the dashboard's wifiInfoList value.
 */
internal fun wifiInfoCollector(viewModel: DashboardViewModel) =
    FlowCollector<List<WifiInfoEntity>> { viewModel.wifiInfoList.postValue(it) }

/** Asks the modem to ping [ip] (or [url]); the answer is the ping's output. */
internal suspend fun connectionCheckWork(
    ip: String?, url: String?, viewModel: DashboardViewModel, cookies: String, result: MutableLiveData<Resource<String>>
) {
    // A null ip or url is sent as an empty string, and cnt and size are always empty; for ip = "a"
    // and url = null the map is url "", ip "a", cnt "", size "".
    val map = HashMap<String, String>()
    map["url"] = url ?: ""
    map["ip"] = ip ?: ""
    map["cnt"] = ""
    map["size"] = ""
    try {
        // awaitResponse suspends until the reply arrives and throws on a network failure, which
        // the catch below turns into an error.
        val response = viewModel.repository.connectionCheck(cookies, map).awaitResponse()
        val res = response.body()
        // A non-null body is checked before the status, so a 200 with an empty body falls through
        // to the last branch.
        if (res != null) result.postValue(Resource.success(res))
        else if (response.code() == 401) result.postValue(Resource.login("401"))
        else if (response.code() == 400) result.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
        else result.postValue(Resource.error("قطع اینترنت"))
    } catch (e: Exception) {
        result.postValue(Resource.error(e.message.toString()))
    }
}

/**
 * Being abstract, it is created through a subclass or object expression. Only status 200 counts as
 * success, so 201 or 204 get the fixed error message.
 */
abstract class SetupCallback(private val result: MutableLiveData<Resource<WifiInfoDto>>) : Callback<WifiInfoDto> {
    override fun onResponse(call: Call<WifiInfoDto>, response: Response<WifiInfoDto>) {
        if (response.code() == 200) result.postValue(Resource.success(response.body()))
        else if (response.code() == 401) result.postValue(Resource.login("401"))
        else result.postValue(Resource.error("قطع اینترنت"))
    }

    override fun onFailure(call: Call<WifiInfoDto>, t: Throwable) {
        result.postValue(Resource.error(t.message.toString()))
    }
}

/**
 * Keeps its own call. Inside onResponse the parameter named call hides it, so this.call is needed
 * to reach the constructor's one.
 */
class SimDataCallback(private val data: MutableLiveData<Resource<JsonObject>>, private val call: Call<JsonObject>) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.code() == 200) {
            data.postValue(Resource.success(response.body()))
        } else if (response.code() == 401) {
            this.call.timeout()
            data.postValue(Resource.login("401"))
        } else if (response.code() == 400) {
            data.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
        } else {
            data.postValue(Resource.error("قطع اینترنت"))
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        data.postValue(Resource.error(t.message.toString()))
    }
}
