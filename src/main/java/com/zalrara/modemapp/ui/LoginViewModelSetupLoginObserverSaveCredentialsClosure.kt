/*
 * Runs the same login request and reply handling as the plain login closure, but on success it
 * also prepares the view model for encrypting the credentials. Before any reply arrives, it stores
 * the caller's context, builds the cryptography manager, prompt and prompt info, sets the key name
 * and calls authenticateToEncrypt. After that it starts the background DHCP query that saves the
 * MAC and updates the stored IP, then posts the success result. Failure handlers post error or
 * login resources built from the first cookie and the reply message.
 */
package com.zalrara.modemapp.ui

import android.content.Context
import com.zalrara.modemapp.utility.CryptographyManager
import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.webservice.ErrorHandlingAdapter
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.awaitResponse

class LoginViewModelSetupLoginObserverSaveCredentialsClosure(
    private val username: String,
    private val password: String,
    private val viewModel: LoginViewModel,
    private val context: Context,
) :
    suspend (CoroutineScope) -> Unit, ErrorHandlingAdapter.MyCallback<String> {
    override suspend fun invoke(scope: CoroutineScope) {
        val param = HashMap<String, String>()
        param["cmd"] = "login"
        param["user"] = username
        param["pwd"] = password
        // A loading state marks the request as in progress before it is enqueued.
        viewModel.result.postValue(Resource.loading())
        viewModel.repository.Login(param).enqueue(this)
    }

    override fun success(
        response: Response<String>,
    ) {
        val seasonsSet = response.headers().values("Set-Cookie")
        var resp = ""
        if (seasonsSet.isNotEmpty()) {
            resp = seasonsSet[0]
        }
        // The context is stored on the view model first because the DHCP block below reads
        // viewModel.context.
        viewModel.context = context
        val cred = username + "/*000*/" + password
        viewModel.cryptographyManager = CryptographyManager()
        viewModel.biometricPrompt = viewModel.createBiometricPrompt(cred)
        viewModel.promptInfo = viewModel.createPromptInfo()
        // All prompt and key fields are set before authenticateToEncrypt is called.
        viewModel.secretKeyName = "APP_KEY"
        viewModel.authenticateToEncrypt()
        // The query runs in a separate IO scope, so the success result below does not wait for it.
        // An IOException drops the query silently.
        CoroutineScope(Dispatchers.IO).launch {
            val dhcpResponse =
                try { viewModel.repository.getDhcp().awaitResponse() } catch (e: IOException) { return@launch }
            val result = dhcpResponse.body()
            if (result != null) {
                var ip = result.dhcp.firstOrNull()?.IP
                // A non-empty IP means dhcp[0] exists, so reading its MAC is in range. The modem
                // id falls back to 1 when none is saved.
                if (!ip.isNullOrEmpty()) {
                    val sharedPreferences =
                        viewModel.context.getSharedPreferences("modemprf", Context.MODE_PRIVATE)
                    sharedPreferences.edit().putString("mac", result.dhcp[0].MAC)
                        .apply()
                    val id = sharedPreferences.getInt("modemId", 1)
                    viewModel.dbUpdateIP(id, ip)
                }
            }
        }
        viewModel.result.postValue(Resource.success("Done" + resp))
    }

    override fun unauthenticated(response: Response<*>) {
        // A cookie "a=b" and the message "Unauthorized" give the login text "a=b...Unauthorized".
        val seasonsSet = response.headers().values("Set-Cookie")
        var resp = ""
        if (seasonsSet.isNotEmpty()) {
            resp = seasonsSet[0] + "..."
        }
        viewModel.result.postValue(Resource.login(resp + response.message()))

    }

    override fun clientError(response: Response<*>) {
        val seasonsSet = response.headers().values("Set-Cookie")
        var resp = ""
        if (seasonsSet.isNotEmpty()) {
            resp = seasonsSet[0] + "..."
        }
        viewModel.result.postValue(
            Resource.error(
                resp + response.message()
            )
        )
    }

    override fun serverError(response: Response<*>) {
        val seasonsSet = response.headers().values("Set-Cookie")
        var resp = ""
        if (seasonsSet.isNotEmpty()) {
            resp = seasonsSet[0] + "..."
        }
        viewModel.result.postValue(
            Resource.error(
                resp + response.message()
            )
        )
    }


    // Failures mentioning the local modem address are reported as "net"
    override fun networkError(e: IOException) {
        // A null message becomes "null" through toString and is posted as it is.
        if (e.message.toString().contains("192.168"))
            viewModel.result.postValue(Resource.error("net"))
        else viewModel.result.postValue(Resource.error(e.message.toString()))

    }

    override fun unexpectedError(t: Throwable?) {
        // A null throwable posts nothing.
        if (t != null) {
            if (t.message.toString().contains("192.168"))
                viewModel.result.postValue(Resource.error("net"))
            else viewModel.result.postValue(Resource.error(t.message.toString()))

        }
    }
}
