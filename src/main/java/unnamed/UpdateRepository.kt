/*
 * Wraps an UpdateApi and passes its file download through one forwarding method.
 */
package unnamed

import com.zalrara.modemapp.webservice.UpdateApi

class UpdateRepository(private val retrofit: UpdateApi) {

    fun downloadFile()= retrofit.downloadFile()

}
