/*
 * Forwards each request to the injected Api, one method per call, passing arguments through
 * unchanged and returning whatever that Api method returns. The Api reference is the only state
 * kept, so calls need no particular order, and results, errors and threading depend wholly on the
 * Api implementation.
 */
package unnamed

import com.zalrara.modemapp.data.remote.CustomerModems
import com.zalrara.modemapp.data.remote.LoginDto
import com.zalrara.modemapp.data.remote.ModemDto
import com.zalrara.modemapp.data.remote.OTPModem
import com.zalrara.modemapp.webservice.Api

class Repository(private val retrofit: Api) {

    fun getVerificationCode(otpModem: OTPModem) = retrofit.getVerificationCode(otpModem)

    fun checkVerificationCode(loginDto: LoginDto) = retrofit.checkVerificationCode(loginDto)

    fun getModemList(id: String) = retrofit.getModemList(id)

    /**
     * Maps to the Api member spelled GetCustomerInfo, so renaming either side must keep this link.
     */
    fun getCustomerInfo(id: String) = retrofit.GetCustomerInfo(id)
    fun getAllPackages() = retrofit.getAllPackages()
    fun insertModem(OwnershipModem: ModemDto) = retrofit.insertModem(OwnershipModem)
    fun updateModem(OwnershipModem: ModemDto) = retrofit.updateModem(OwnershipModem)
    fun updateCustomerPhoneMail(CustomerModem: CustomerModems)=retrofit.updateCustomerPhoneMail(CustomerModem)
    fun downloadFile()= retrofit.downloadFile()
    fun getSerial(mac:String)=retrofit.getSerial(mac)
    fun getLastVersion()=retrofit.getLastVersion()
    fun GetSubscriptionByCustomerID(CustomerID: String)=retrofit.GetSubscriptionByCustomerID(CustomerID)
    fun DeleteModem(info: ModemDto) =retrofit.DeleteModem(info)

}
