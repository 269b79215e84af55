// Stand-in for the vendor's customer server (webservice/Api.kt and UpdateApi.kt): sign-in codes, customers, their modems, packages, subscriptions and the app update, started from stubs/vendor-data.json.
package standin

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Random
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Answers Api's POSTs at [baseUrl] (http://127.0.0.1:<port>/api/ModemAPI/<name>; a String body
 * comes as a JSON string) with the DTOs' PascalCase wire names; Status 0 is success, 1 not found
 * or wrong code, 2 missing input, 3 already registered. GetVerificationCode issues a 5-digit code
 * per phone number or e-mail ([codeFor]); CheckVerificationCode takes only that code, once.
 * A versions entry's relative downloadAddress ("update/modem2.apk", its last 10 characters being
 * the file name the app cuts off) is answered under this server; GET update/<any>.apk and GET
 * api/ModemAPI/get send a small modem.apk. Modems whose ModemIP is "{modem}" get [modemUrl].
 * State: customers, modems, packages, subscriptions, versions, apk (see stubs/vendor-data.json).
 */
class VendorStandIn(modemUrl: String, dataFile: File = File("stubs/vendor-data.json")) : StandInServer(dataFile) {

    override val baseUrl: String get() = rootUrl + "api/ModemAPI/"

    /** Where UpdateApi's GET modem.apk goes (modemprf "updateAddress"). */
    val updateUrl: String get() = rootUrl + "update/"

    private val codes = HashMap<String, String>()
    private val random = Random()

    init {
        rows("modems").filter { it.str("ModemIP") == "{modem}" }.forEach { it.addProperty("ModemIP", modemUrl) }
    }

    /** The code last issued to a phone number or e-mail address and not yet used, or null. */
    fun codeFor(phoneOrMail: String): String? = synchronized(state) { codes[key(phoneOrMail)] }

    private fun rows(name: String): List<JsonObject> = state.getAsJsonArray(name).map { it.asJsonObject }

    /** Phone numbers compare by their last 10 digits (0912... and 912... are one number), e-mail addresses by lower case. */
    private fun key(phoneOrMail: String) =
        if ("@" in phoneOrMail) phoneOrMail.trim().lowercase() else phoneOrMail.filter { it.isDigit() }.takeLast(10)

    override fun handle(method: String, path: String, params: Map<String, String>, body: String, exchange: HttpExchange): Reply {
        // Both paths send the same generated zip, not a signed, installable APK.
        if (method == "GET" && (path == "api/ModemAPI/get" || path.startsWith("update/") && path.endsWith(".apk")))
            return Reply(200, apk(), "application/vnd.android.package-archive")
        if (method != "POST" || !path.startsWith("api/ModemAPI/")) return text("Not Found", 404)
        val input: JsonElement = if (body.isBlank()) JsonNull.INSTANCE else gson.fromJson(body, JsonElement::class.java)
        val obj = input as? JsonObject ?: JsonObject()
        val id = if (input.isJsonPrimitive) input.asString else ""
        return when (path.removePrefix("api/ModemAPI/")) {
            "GetVerificationCode" -> issueCode(obj.str("phone") ?: obj.str("EmailAddress"))
            "CheckVerificationCode" -> checkCode(obj.str("phone") ?: obj.str("mail"), obj.str("verificationCode"))
            "GetCustomerInfoByID" -> customers(customer(id), 1)
            "UpdateCustomerPhoneOrEmailByCID" -> updateCustomer(obj)
            "GetCustomerModemList" -> ownerships(customer(id)?.let { c -> rows("modems").filter { it.str("CustomerID") == c.str("CustomerID") } })
            "GetSerialbyMACAddress" -> ownerships(rows("modems").filter { it.str("MACAddress").equals(id, true) }.ifEmpty { null })
            "InsertNewModemByCustomer" -> insertModem(obj)
            "UpdateModemInfoByCustomer" -> updateModem(obj)
            "DleteModemByCustomer" -> deleteModem(obj)
            "GetAllPackages" -> json(mapOf("Status" to 0, "PackagesModemsList" to state.get("packages")))
            "GetSubscriptionByCustomerID" -> json(mapOf("Status" to "0", "CustomerSuscriptions" to rows("subscriptions").filter { it.str("CustomerID") == id }))
            "GetApplicationLastVersion" -> json(mapOf("Status" to 0, "VersionList" to rows("versions").map { v ->
                v.deepCopy().also { c -> c.str("downloadAddress")?.takeUnless { it.startsWith("http") }?.let { c.addProperty("downloadAddress", rootUrl + it) } }
            }))
            else -> text("Not Found", 404)
        }
    }

    private fun result(status: Int, id: Int, message: String) =
        json(mapOf("ID" to id.toString(), "ID64" to id, "Message" to message, "Status" to status))

    private fun issueCode(to: String?): Reply {
        if (to.isNullOrBlank()) return json(mapOf("Code" to "", "ID" to "", "ID64" to 0, "Message" to "Phone or e-mail required", "Status" to 2))
        // Any 0 to 99999, zero-padded: 42 gives 00042; a new request replaces the unused code.
        val code = "%05d".format(random.nextInt(100000))
        codes[key(to)] = code
        return json(mapOf("Code" to code, "ID" to key(to), "ID64" to 0, "Message" to "Code sent", "Status" to 0))
    }

    private fun checkCode(to: String?, code: String?): Reply {
        // A wrong code keeps the issued one; a right one is removed, so it works once.
        if (to == null || code == null || codes[key(to)] != code) return customers(null, 1)
        codes.remove(key(to))
        return customers(rows("customers").firstOrNull { c -> listOf("Mobile", "EmailAddress").any { c.str(it)?.let(::key) == key(to) } }, 0)
    }

    private fun customer(id: String?) = rows("customers").firstOrNull { it.str("CustomerID") == id }

    /** CustomerDto with the customer (and its ModemCount), or an empty list and [statusIfNone]. */
    private fun customers(c: JsonObject?, statusIfNone: Int): Reply {
        if (c == null) return json(mapOf("Status" to statusIfNone, "CustomerModemsList" to emptyList<Any>()))
        val row = c.deepCopy().apply { addProperty("ModemCount", rows("modems").count { it.str("CustomerID") == c.str("CustomerID") }) }
        return json(mapOf("Status" to 0, "CustomerModemsList" to listOf(row)))
    }

    private fun ownerships(list: List<JsonObject>?) = json(mapOf("Status" to if (list == null) 1 else 0, "OwnershipList" to list.orEmpty()))

    private fun updateCustomer(obj: JsonObject): Reply {
        val c = customer(obj.str("CustomerID")) ?: return result(1, 0, "Customer not found")
        listOf("Mobile", "EmailAddress", "Phone").filter { obj.str(it) != null }.forEach { c.add(it, obj.get(it)) }
        return result(0, c.get("CustomerID").asInt, "Updated")
    }

    /** The customer's modem that a ModemDto names: by OwnershipID, else ModemID, else SerialNumber. */
    private fun findModem(obj: JsonObject): JsonObject? {
        val own = rows("modems").filter { it.str("CustomerID") == obj.str("CustomerID") }
        // An ID of 0, negative or not numeric falls back to SerialNumber.
        val key = listOf("OwnershipID", "ModemID").firstOrNull { (obj.str(it)?.toIntOrNull() ?: 0) > 0 } ?: "SerialNumber"
        return own.firstOrNull { obj.str(key) != null && it.str(key) == obj.str(key) }
    }

    private fun insertModem(obj: JsonObject): Reply {
        val c = customer(obj.str("CustomerID")) ?: return result(1, 0, "Customer not found")
        val serial = obj.str("SerialNumber")
        if (serial.isNullOrBlank()) return result(2, 0, "Serial number required")
        rows("modems").firstOrNull { it.str("CustomerID") == c.str("CustomerID") && it.str("SerialNumber") == serial }
            ?.let { return result(3, it.get("ModemID").asInt, "Modem already registered") }
        // One past the highest ModemID, 1 when there are no modems.
        val modemId = (rows("modems").maxOfOrNull { it.get("ModemID").asInt } ?: 0) + 1
        val m = obj.deepCopy().apply {
            addProperty("OwnershipID", (rows("modems").maxOfOrNull { it.get("OwnershipID").asInt } ?: 0) + 1)
            addProperty("ModemID", modemId)
            addProperty("CustomerFullName", c.str("FullName"))
            addProperty("IsActive", true)
            addProperty("IsOwner", true)
            addProperty("selected", false)
            if (this.str("StartDate") == null) addProperty("StartDate", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
        }
        state.getAsJsonArray("modems").add(m)
        return result(0, modemId, "Inserted")
    }

    private fun updateModem(obj: JsonObject): Reply {
        val m = findModem(obj) ?: return result(1, 0, "Modem not found")
        // Nulls and identity fields are not copied, so an update never moves a modem to another
        // customer.
        obj.entrySet().filter { (k, v) -> !v.isJsonNull && k !in listOf("OwnershipID", "ModemID", "CustomerID", "selected") }.forEach { (k, v) -> m.add(k, v) }
        return result(0, m.get("ModemID").asInt, "Updated")
    }

    private fun deleteModem(obj: JsonObject): Reply {
        val m = findModem(obj) ?: return result(1, 0, "Modem not found")
        state.getAsJsonArray("modems").remove(m)
        return result(0, m.get("ModemID").asInt, "Deleted")
    }

    /** A small package file: a zip whose manifest names the package and version of stubs/vendor-data.json "apk". */
    private fun apk(): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("AndroidManifest.xml"))
            zip.write("<manifest package=\"${str("apk.package")}\" versionName=\"${str("apk.versionName")}\"/>".toByteArray())
            zip.closeEntry()
        }
        return out.toByteArray()
    }
}
