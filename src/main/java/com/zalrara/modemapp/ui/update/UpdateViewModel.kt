/*
 * Fetches the update body through UpdateRepository and writes it to "modem.apk" in the app's
 * external files directory, posting loading, the finished File or an error on the returned
 * LiveData. The body is copied in 8 KB chunks while a NotificationHelper shows the percentage, and
 * the notification is completed whatever the outcome.
 */
package com.zalrara.modemapp.ui.update

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalrara.modemapp.utility.NotificationHelper
import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.webservice.UpdateApi

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File
import java.io.IOException

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.UpdateRepository

/** Downloads the new app (UpdateApi modem.apk) into the app's files, with a progress notification. */
@HiltViewModel
class UpdateViewModel @Inject constructor(private val api: UpdateApi) : ViewModel() {

    fun getUpdate(context: Context): LiveData<Resource<File>> {
        val result = MutableLiveData<Resource<File>>()
        val repository = UpdateRepository(api)
        result.postValue(Resource.loading())
        repository.downloadFile().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val body = response.body()
                // Retrofit gives a null body for unsuccessful responses; that case posts an error
                // with a fixed message and starts no notification.
                if (body == null) {
                    result.postValue(Resource.error("قطع اینترنت"))
                    return
                }
                val notification = NotificationHelper(context)
                notification.createNotification()
                try {
                    // The name never changes and outputStream() truncates, so each download
                    // overwrites the previous file.
                    val file = File(context.getExternalFilesDir(null), "modem.apk")
                    // contentLength() is -1 when the size is unknown; the total > 0 check then
                    // skips every progress update.
                    val total = body.contentLength()
                    var done = 0L
                    var percent = 0
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var read = input.read(buffer)
                            while (read != -1) {
                                output.write(buffer, 0, read)
                                done += read
                                // The product is taken in Long, and the notification moves only
                                // when the whole percent changes; for total 20000 and full
                                // 8192-byte reads it shows 40, 81, then 100.
                                if (total > 0 && (done * 100 / total).toInt() != percent) {
                                    percent = (done * 100 / total).toInt()
                                    notification.progressUpdate(percent)
                                }
                                read = input.read(buffer)
                            }
                        }
                    }
                    result.postValue(Resource.success(file))
                } catch (e: IOException) {
                    // A read or write failure posts its message as the error.
                    result.postValue(Resource.error(e.message.toString()))
                } finally {
                    // Runs after success and after an IOException alike.
                    notification.completed()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                result.postValue(Resource.error(t.message.toString()))
            }
        })
        return result
    }
}
