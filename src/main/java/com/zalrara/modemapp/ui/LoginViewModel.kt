/*
 * Drives login to a modem and the storage of its credentials behind a biometric or
 * device-credential prompt. Saving joins username and password with a separator, encrypts them
 * after the user authenticates, and writes ciphertext and IV to the database under the modem id
 * kept in shared preferences. Logging in reads those rows back and finds the one for that id. It
 * decrypts after authentication, then either starts the login request or publishes only the
 * password. The Context, CryptographyManager, prompt, key name and IV are shared lateinit fields
 * that InsertUserPass, login or getModemPass must set before any prompt callback runs, and results
 * arrive through LiveData fields that several entry points replace with fresh instances.
 */
package com.zalrara.modemapp.ui

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.remote.WifiInfoDetails
import com.zalrara.modemapp.data.repository.DBRepository
import com.zalrara.modemapp.data.repository.ModemRepository
import com.zalrara.modemapp.db.entity.ModemInfoEntity
import com.zalrara.modemapp.db.entity.WifiInfoEntity
import com.zalrara.modemapp.utility.CryptographyManager
import com.zalrara.modemapp.utility.EncryptedData
import com.zalrara.modemapp.utility.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import okhttp3.FormBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.zalrara.modemapp.ui.setupLoginWithoutPatterObserver as setupLoginWithoutPatterObserverTask

/**
 * Hilt injects both repositories; every other collaborator is created or assigned per call, so a
 * fresh instance has no context until a login or save method runs.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    val repository: ModemRepository,
    private val dbRepository: DBRepository
) : ViewModel() {

    /**
     * Reassigned by several entry points; callbacks and coroutines read the field when they post,
     * so they reach whichever instance is current then, and callers must observe the instance
     * returned rather than one captured earlier.
     */
    var result = MutableLiveData<Resource<String>>()
    var wifiInfo = MutableLiveData<Resource<WifiInfoDetails>>()
    /**
     * Receives only the decrypted password, when getModemPass started the flow.
     */
    var passData = MutableLiveData<String>()
    /**
     * Fed by every collector getModemInfo starts; login and getModemPass read it once through
     * observeOnce.
     */
    val modemInfoEntity = MutableLiveData<List<ModemInfoEntity>>()

    /**
     * IV for the stored credentials: copied from the matching database row before decryption, or
     * overwritten by the output of encryption.
     */
    private lateinit var initializationVector: ByteArray
    private lateinit var ciphertext: ByteArray
    /**
     * Chooses the branch after successful decryption: true runs the login request, false only
     * publishes the password.
     */
    var login = true

    /**
     * Set by authenticateToEncrypt and cleared by authenticateToDecrypt; the String overload of
     * processData encrypts only while it is true.
     */
    private var readyToEncrypt: Boolean = false
    /**
     * Assigned by login, getModemPass and InsertUserPass; prompt builders, preference reads and
     * canAuthenticate calls all need it set first.
     */
    lateinit var context: Context
    lateinit var cryptographyManager: CryptographyManager
    lateinit var secretKeyName: String
    lateinit var applyResult:Call<String>
    lateinit var finalResult2:Call<String>

    lateinit var biometricPrompt: BiometricPrompt
    lateinit var promptInfo: BiometricPrompt.PromptInfo

    private val TAG = "encryption"

    /**
     * Picks the stored row whose id equals the modemId preference (default 1) and, if found,
     * prepares and shows a decryption prompt; a null or empty list posts a "setting" error, while
     * a non-empty list without a matching id posts nothing.
     */
    private fun modemObserver(modemInfoEntity:List<ModemInfoEntity>?){
        if (modemInfoEntity != null && modemInfoEntity.isNotEmpty()) {

            val prefs: SharedPreferences = context.getSharedPreferences("modemprf", Context.MODE_PRIVATE)
            val modemId:Int =prefs.getInt("modemId",1)

            val modemInfo = modemInfoEntity.find {
                it.id == modemId
            }

            if (modemInfo != null) {
                initializationVector = modemInfo.iv
                // The crypto manager, prompt and key name must all be assigned before
                // authenticateToDecrypt, because the success callback reads them.
                cryptographyManager = CryptographyManager()
                biometricPrompt = createBiometricPrompt(modemInfo)
                promptInfo = createPromptInfo()
                secretKeyName = context.getString(R.string.secret_key_name)
                val coroutineScope = CoroutineScope(Dispatchers.Main)
                coroutineScope.launch {
                    authenticateToDecrypt()
                }
            }

        }else{
            result.postValue(Resource.error("setting"))
        }
    }

    /**
     * Registers a permanent observer that removes itself on its first delivery, so the callback
     * runs once; if the LiveData already holds a value, it is delivered at once.
     */
    fun <T> LiveData<T>.observeOnce(observer: (T) -> Unit) {
        observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                removeObserver(this)
                observer(value)
            }
        })
    }

    /**
     * Note the argument order at the call site: processData passes the preference modemId as id
     * and 0 as modemId, so the row's id is what modemObserver later matches.
     */
    fun dbInsertModemInfo(userpass:EncryptedData,id:Int,modemId:Int): Long {
        return dbRepository.insertModemInfo(ModemInfoEntity(id,modemId, userpass.ciphertext,userpass.initializationVector))
    }

    /**
     * The second entity field is always 0 here.
     */
    fun dbInsertWifiInfo(ssid:String,ip:String,id:Int): Long {
        return dbRepository.insertWifiInfo(WifiInfoEntity(id,0,ssid,ip))
    }

    fun dbUpdateIP(id:Int,ip:String): Int {
        return dbRepository.appDatabase.wifiDao().updateIP(1,ip)
    }

    /**
     * Order matters: result is replaced before the flow starts, context is set before
     * modemObserver builds the prompt, and login=true routes a successful decryption to
     * processData.
     */
    fun login(_context: Context){
        result = MutableLiveData()
        context=_context
        login = true
        getModemInfo()
        modemInfoEntity.observeOnce {
            modemObserver(modemInfoEntity.value)
        }

    }

    /**
     * Same flow as login but with login=false, so the success callback ends in processPassData and
     * passData instead of a login request.
     */
    fun getModemPass(_context: Context) {
        result = MutableLiveData()
        context=_context
        login =false
        getModemInfo()
        modemInfoEntity.observeOnce {
            modemObserver(modemInfoEntity.value)
        }

    }

    /**
     * The success callback decrypts with the IV that modemObserver copied from the row.
     */
    private fun createBiometricPrompt(setupModel:ModemInfoEntity): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(context)

        val callback = object : BiometricPrompt.AuthenticationCallback() {

            override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence
            ) {
                super.onAuthenticationError(errorCode, errString)
                result.postValue(Resource.error("لطفا دوباره اثر انگشت یا پین را وارد کنید"))
                Log.d(TAG, "$errorCode :: $errString")
            }


            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                result.postValue(Resource.error("لطفا دوباره اثر انگشت خود را وارد کنید"))
                Log.d(TAG, "Authentication failed for an unknown reason")
            }


            override fun onAuthenticationSucceeded(
                result: BiometricPrompt.AuthenticationResult
            ) {
                super.onAuthenticationSucceeded(result)
                Log.d(TAG, "Authentication was successful")
                val cipher = cryptographyManager.getInitializedCipherForDecryption(secretKeyName, initializationVector)
                if(login){
                    processData(BiometricPrompt.CryptoObject(cipher),setupModel)
                }else{
                    processPassData(BiometricPrompt.CryptoObject(cipher),setupModel)
                }


            }

        }


        // Requires context to be a ContextWrapper whose base context is a FragmentActivity;
        // anything else throws ClassCastException here.
        val myContextWrapper = context as ContextWrapper

        val baseContext = myContextWrapper.baseContext
        val activity  = baseContext as FragmentActivity

        return BiometricPrompt(activity, executor, callback)
    }


    /**
     * Encryption counterpart used by InsertUserPass: on success it builds an encryption cipher
     * under secretKeyName and hands the joined credentials to the String overload of processData.
     */
    fun createBiometricPrompt(data:String): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(context)

        val callback = object : BiometricPrompt.AuthenticationCallback() {

            override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence
            ) {
                super.onAuthenticationError(errorCode, errString)
                result.postValue(Resource.error("لطفا دوباره اثر انگشت یا پین را وارد کنید"))
                Log.d(TAG, "$errorCode :: $errString")
            }


            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                result.postValue(Resource.error("111"))
                Log.d(TAG, "Authentication failed for an unknown reason")
            }


            override fun onAuthenticationSucceeded(
                result: BiometricPrompt.AuthenticationResult
            ) {
                super.onAuthenticationSucceeded(result)
                Log.d(TAG, "Authentication was successful")
                val cipher = cryptographyManager.getInitializedCipherForEncryption(secretKeyName)
                processData(BiometricPrompt.CryptoObject(cipher),data)
            }

        }

        val myContextWrapper = context as ContextWrapper

        val baseContext = myContextWrapper.baseContext
        val activity  = baseContext as FragmentActivity

        return BiometricPrompt(activity, executor, callback)
    }


    /**
     * Same as the String overload of createBiometricPrompt except that context itself must be the
     * FragmentActivity.
     */
    fun createBiometricPromptActivity(data:String): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(context)

        val callback = object : BiometricPrompt.AuthenticationCallback() {

            override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence
            ) {
                super.onAuthenticationError(errorCode, errString)
                result.postValue(Resource.error("لطفا دوباره اثر انگشت یا پین را وارد کنید"))
                Log.d(TAG, "$errorCode :: $errString")
            }


            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                result.postValue(Resource.error("111"))
                Log.d(TAG, "Authentication failed for an unknown reason")
            }


            override fun onAuthenticationSucceeded(
                result: BiometricPrompt.AuthenticationResult
            ) {
                super.onAuthenticationSucceeded(result)
                Log.d(TAG, "Authentication was successful")
                val cipher = cryptographyManager.getInitializedCipherForEncryption(secretKeyName)
                processData(BiometricPrompt.CryptoObject(cipher),data)
            }

        }

        return BiometricPrompt(context as FragmentActivity, executor, callback)
    }

    /**
     * No negative button text is set; the androidx builder rejects one when DEVICE_CREDENTIAL is
     * among the allowed authenticators.
     */
    fun createPromptInfo(): BiometricPrompt.PromptInfo {
        val builder = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.prompt_info_title))

         builder.setConfirmationRequired(false)

        // This set matches the one passed to canAuthenticate in both authenticate methods, so the
        // pre-check reflects what the prompt accepts.
        builder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL)

        return builder.build()

    }

    /**
     * If canAuthenticate reports anything but success, no prompt is shown and nothing is posted,
     * so the credentials are neither encrypted nor saved.
     */
    fun authenticateToEncrypt() {
        readyToEncrypt = true
        val biometricManager = BiometricManager.from(context)
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                val coroutineScope = CoroutineScope(Dispatchers.Main)
                coroutineScope.launch {
                    biometricPrompt
                        .authenticate(promptInfo)
                }
            }
        }

    }

    /**
     * Unlike the encrypt path, an unavailable authenticator posts error "111" to result.
     */
    private fun authenticateToDecrypt() {
        readyToEncrypt = false
        val biometricManager = BiometricManager.from(context)
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL)) {
            BiometricManager.BIOMETRIC_SUCCESS ->

                run {
                    val coroutineScope = CoroutineScope(Dispatchers.Main)
                    coroutineScope.launch {
                        biometricPrompt.authenticate(promptInfo)
                    }
                }
            else -> result.postValue(Resource.error("111"))
        }

    }

    /**
     * Decrypts the row's ciphertext with the cipher built in the success callback and splits it
     * the same way as setupLoginObserver; a null crypto object throws at the !! check.
     */
    private fun processPassData(cryptoObject: BiometricPrompt.CryptoObject?,setupModel:ModemInfoEntity) {


            ciphertext = setupModel.ct
            val userpass = cryptographyManager.decryptData(ciphertext, cryptoObject?.cipher!!)

            // replaceAfter keeps text up to the first separator and falls back to "", so plaintext
            // without a separator yields an empty username and password.
            val username = userpass.replaceAfter("/*000*/","","")
                .replace("/*000*/","")

            val password = userpass.replaceBefore("/*000*/","","")
                .replace("/*000*/","")
            passData.postValue(password)

    }

        private fun processData(cryptoObject: BiometricPrompt.CryptoObject?,setupModel:ModemInfoEntity) {

                ciphertext = setupModel.ct
                setupLoginObserver(
                    cryptographyManager.decryptData(ciphertext, cryptoObject?.cipher!!)
                )

        }


    /**
     * Overloaded by the second parameter: this one encrypts freshly joined credentials, the other
     * decrypts a stored row.
     */
    private fun processData(cryptoObject: BiometricPrompt.CryptoObject?,data:String) {

        if (readyToEncrypt) {
            val encryptedData = cryptographyManager.encryptData(data, cryptoObject?.cipher!!)
            ciphertext = encryptedData.ciphertext
            initializationVector = encryptedData.initializationVector


            val coroutineScope = CoroutineScope(Dispatchers.IO)
            coroutineScope.launch {

                // The row is keyed by the current modemId preference (default 1), the same id that
                // modemObserver looks up.
                val prefs: SharedPreferences = context.getSharedPreferences("modemprf", Context.MODE_PRIVATE)
                val modemId:Int =prefs.getInt("modemId",1)

                dbInsertModemInfo(encryptedData, modemId, 0)

            }

        }



    }

    fun setupLoginObserver(data: String) : LiveData<Resource<String>> {
        val username = data.replaceAfter("/*000*/","","")
            .replace("/*000*/","")

        val password = data.replaceBefore("/*000*/","","")
            .replace("/*000*/","")
        // This method does not replace result, so loading and the later outcome go to the instance
        // that login set.
        result.postValue(Resource.loading())
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            LoginViewModelSetupLoginObserverClosure(username, password, this@LoginViewModel).invoke(this)
        }
        return result
    }

    /**
     * Joins the credentials, builds an encryption prompt and shows it; encryption uses the key
     * name "APP_KEY", while decryption passes the string resource secret_key_name to the crypto
     * manager.
     */
    fun InsertUserPass(cookies:String, username:String, password:String,_context: Context){

        context=_context
        // credentials are stored as one string, split by a separator marker
        val usernameAndPass = "$username/*000*/$password"
        cryptographyManager = CryptographyManager()
        biometricPrompt = createBiometricPrompt(usernameAndPass)
        promptInfo = createPromptInfo()
        secretKeyName = "APP_KEY"
        authenticateToEncrypt()

        // Success, for cookies "abc" the string "Doneabc", is posted right after the prompt is
        // requested, before authentication and the database write, which happen later in
        // callbacks.
        result.postValue(Resource.success("Done$cookies"))

    }

    /**
     * Replaces result and runs the save-credentials closure on IO, passing the context along;
     * callers must observe the returned instance.
     */
    fun setupLoginObserver(username:String, password:String, _context: Context): LiveData<Resource<String>> {
        result = MutableLiveData()

        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {

            LoginViewModelSetupLoginObserverSaveCredentialsClosure(username,password,this@LoginViewModel,_context).invoke(this)

        }

        return result

    }

    fun setupLoginObserverInActivity(username:String, password:String, _context: Context): LiveData<Resource<String>> {
        result = MutableLiveData()

        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {

            loginInActivity(this@LoginViewModel,_context,username,password)

        }

        return result

    }

    fun setupLoginWithoutPatterObserver(username:String, password:String, _context: Context): LiveData<Resource<String>> {
        result = MutableLiveData()

        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {

            // The import alias is needed: a member function wins over an extension with the same
            // name and parameters, so calling the extension by its plain name here would recurse
            // into this method.
            this@LoginViewModel.setupLoginWithoutPatterObserverTask(username,password,_context)


        }

        return result

    }

        /**
         * Replaces result and posts loading on IO; Retrofit's enqueue returns at once, and
         * LogoutCallback receives the response later.
         */
        fun setupLogout(cookies: String) :LiveData<Resource<String>> {

            result= MutableLiveData()
            val coroutineScope = CoroutineScope(Dispatchers.IO)
            coroutineScope.launch {

                result.postValue(Resource.loading())
                val call = repository.Logout(cookies)
                call.enqueue(LogoutCallback(this@LoginViewModel))

            }

            return result


        }



    /**
     * Splits like setupLoginObserver but neither resets result nor posts loading before handing
     * off to loginTest.
     */
    fun setupLoginObservertest(data: String) : LiveData<Resource<String>> {
        val username = data.replaceAfter("/*000*/","","")
            .replace("/*000*/","")

        val password = data.replaceBefore("/*000*/","","")
            .replace("/*000*/","")
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            loginTest(this@LoginViewModel,username,password)
        }
        return result


    }


    /**
     * Each call starts another collector in viewModelScope that runs until the ViewModel is
     * cleared; that scope uses the main thread, which setting value directly requires.
     */
    fun getModemInfo() = viewModelScope.launch {

        dbRepository.getModemInfo().collect(object : FlowCollector<List<ModemInfoEntity>?> {
            override suspend fun emit(value: List<ModemInfoEntity>?) {
                modemInfoEntity.value = value
            }
        })
    }


    /**
     * Replaces wifiInfo and requests the wifi page with type=page and page=wifi; loading is posted
     * before the enqueued call, and the closure receives the Retrofit response.
     */
    fun WifiDetails(cookies:String) : LiveData<Resource<WifiInfoDetails>> {

        wifiInfo = MutableLiveData()
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            val map = HashMap<String,String>()
            map["type"] = "page"
            map["page"] = "wifi"
            wifiInfo.postValue(Resource.loading())
            repository.getWifiDetailsData(cookies,map).enqueue(LoginViewModelWifiDetailsClosure(this@LoginViewModel))

        }


        return wifiInfo

    }
}
