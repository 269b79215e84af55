// Stand-in for the LTE modem's own HTTP API (webservice/ModemApi.kt: login.php, logout.php, getData.php, setData.php, apply.php, passwd.php, upload.php), started from stubs/modem-data.json.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.util.UUID

/**
 * Answers at [baseUrl] (http://127.0.0.1:<port>/api/) in the forms the DTOs of data/remote parse.
 * A session cookie (PHPSESSID) comes from login.php; without it the calls that carry a Cookie
 * header get 401, as on the device (login.php, upload.php and the GETs and the type-less ping of
 * getData.php need none). setData.php changes wait until apply.php cmd=apply; passwd.php and
 * the VPN/Tunnel connect commands take effect at once. State paths: admin.user, admin.password,
 * wifi.ssid/pass/enc, sim.present/pin/connected, sim.signal.rssi, internet, wan.connected,
 * lists.vpn/tunnel/wifi_mac, connected.vpn/tunnel, reboots (see stubs/modem-data.json).
 */
class ModemStandIn(dataFile: File = File("stubs/modem-data.json")) : StandInServer(dataFile) {

    override val baseUrl: String get() = rootUrl + "api/"

    private val sessions = HashSet<String>()

    /** wifi and lists as changed by setData.php, until apply.php cmd=apply. */
    private var staged: JsonObject? = null

    override fun handle(method: String, path: String, params: Map<String, String>, body: String, exchange: HttpExchange): Reply {
        val page = path.removePrefix("api/")
        val open = page in listOf("login.php", "upload.php") ||
            page == "getData.php" && (method == "GET" || params["type"] == null)
        if (!open && sessionOf(exchange) !in sessions) return text("Unauthorized", 401)
        return when (page) {
            "login.php" -> if (params["cmd"] == "login") login(params["user"], params["pwd"]) else text("Bad Request", 400)
            "logout.php" -> text("Done").also { sessions.remove(sessionOf(exchange)) }
            "getData.php" -> getData(params)
            "setData.php" -> setData(params)
            "apply.php" -> apply(params)
            "passwd.php" -> passwd(params)
            "upload.php" -> text("Done")
            else -> text("Not Found", 404)
        }
    }

    private fun sessionOf(exchange: HttpExchange): String? =
        exchange.requestHeaders["Cookie"].orEmpty().flatMap { it.split(";") }.map { it.trim() }
            .firstOrNull { it.startsWith("PHPSESSID=") }?.substringAfter("=")

    /** A new admin session as login.php opens it: the Set-Cookie value that the app keeps in modemprf "cookies". */
    fun session(): String = synchronized(state) { login(str("admin.user"), str("admin.password")).headers.getValue("Set-Cookie") }

    private fun login(user: String?, pwd: String?): Reply {
        if (user != str("admin.user") || pwd != str("admin.password")) return text("Wrong user or password", 401)
        val id = UUID.randomUUID().toString().replace("-", "")
        sessions.add(id)
        return text("Done", headers = mapOf("Set-Cookie" to "PHPSESSID=$id; path=/"))
    }

    private fun getData(params: Map<String, String>): Reply = when (params["type"]) {
        null -> (params["ip"]?.ifEmpty { null } ?: params["url"])?.let { json(header() + ping(it, params["cnt"])) } ?: text("Bad Request", 400)
        "header_data" -> json(header() + ("user" to str("admin.user")))
        "dhcp" -> json(mapOf("dhcp" to get("dhcp")))
        "version" -> json(mapOf("version" to get("firmware.version"), "build" to get("firmware.build"), "verification" to get("firmware.verification")))
        "localIp" -> text(str("localIp"))
        "list" -> listOf("vpn", "tunnel", "wifi_mac").firstOrNull { it == params["name"] }?.let { name ->
            val items = get("lists.$name")!!.deepCopy().asJsonArray
            if (name != "wifi_mac") items.forEach { it.asJsonObject.addProperty("connected", it.asJsonObject.str("name") == str("connected.$name")) }
            json(mapOf(name to items))
        } ?: text("Bad Request", 400)
        "check-vpn" -> json(mapOf("Info VPN" to connection("vpn", "There's No VPN Config")))
        "check-tunnel" -> json(mapOf("Info Tunnel" to connection("tunnel", "There's No Tunnel Config")))
        "sim-stat" -> json(simStat())
        "info" -> json(mapOf(
            "info lte" to port("lte", !get("sim.present")!!.asBoolean),
            "info wan" to port("wan", !get("wan.connected")!!.asBoolean),
            "priv" to "admin", "type" to "lte", "user" to str("admin.user")))
        "page" -> if (params["page"] == "wifi") json(mapOf(
            "types" to mapOf("ssid" to "text", "pass" to "password", "enc" to "select", "chan" to "select", "cunt" to "select", "hide" to "checkbox", "mtp" to "select"),
            "values" to get("wifi"))) else text("Bad Request", 400)
        else -> text("Bad Request", 400)
    }

    private fun header(): Map<String, Any?> {
        val rssi = get("sim.signal.rssi")!!.asInt
        val bars = if (!get("sim.present")!!.asBoolean) 0 else if (rssi >= -65) 4 else if (rssi >= -75) 3 else if (rssi >= -85) 2 else 1
        return mapOf("ssid" to str("wifi.ssid"), "devices_count" to get("dhcp")!!.asJsonArray.size().toString(),
            "sms_count" to str("smsCount"), "antenna" to bars.toString())
    }

    /** The modem pings [target]: the answer text holds "transmitted" and "received" only when it is online. */
    private fun ping(target: String, cnt: String?): Pair<String, String> {
        val n = cnt?.toIntOrNull() ?: 4
        return "ping" to if (get("internet")!!.asBoolean)
            "PING $target: 56 data bytes\n--- $target ping statistics ---\n$n packets transmitted, $n packets received, 0% packet loss"
        else "ping: sendto: Network unreachable"
    }

    private fun connection(kind: String, none: String): Map<String, String> {
        val name = str("connected.$kind")
        return when {
            name == "" -> mapOf("Result" to none)
            !get("internet")!!.asBoolean -> mapOf("Result" to "No Internet Connection", "Name" to name, "RX" to "0", "TX" to "0")
            else -> mapOf("Name" to name, "RX" to str("lte.rx"), "TX" to str("lte.tx"))
        }
    }

    private fun port(name: String, disabled: Boolean) = mapOf("MAC addr" to str("$name.mac"), "MTU" to str("$name.mtu"),
        "RX" to str("$name.rx"), "TX" to str("$name.tx"), "disabled" to disabled)

    private fun simStat(): Map<String, Any?> {
        val status = if (get("sim.connected")!!.asBoolean) "connected" else "disconnected"
        if (!get("sim.present")!!.asBoolean || get("sim.pin")!!.asBoolean)
            return mapOf("connection status" to "disconnected", "imei" to str("sim.imei"), "operator" to "", "settings" to "",
                "signal info" to if (get("sim.present")!!.asBoolean) "SIM PIN required" else "No SIM card", "system info" to "")
        val op = get("sim.operator")!!.asJsonObject
        val service = if (status == "connected") "available" else "limited"
        val ip = str("localIp")
        return mapOf(
            "connection status" to status, "imei" to str("sim.imei"), "operator" to op,
            "settings" to mapOf("ip-family" to "ipv4", "mtu" to 1500, "pdp-type" to "ipv4",
                "ipv4" to mapOf("ip" to ip, "gateway" to ip.substringBeforeLast(".") + ".1", "subnet" to "255.255.255.0", "dns1" to "10.202.10.10", "dns2" to "10.202.10.11"),
                "ipv6" to mapOf("ip" to "", "gateway" to "", "subnet" to "", "dns1" to "", "dns2" to "")),
            "signal info" to get("sim.signal"),
            "system info" to mapOf(
                "gsm" to mapOf("preferred_data_path" to false, "service_status" to "none", "true_service_status" to "none"),
                "wcdma" to mapOf("preferred_data_path" to false, "service_status" to "none", "true_service_status" to "none"),
                "lte" to mapOf("cell_access_status" to "all_calls", "cell_id" to 51234, "domain" to "cs-ps", "enodeb_id" to 200,
                    "forbidden" to false, "ims_voice_support" to false, "mcc" to op.str("plmn_mcc"), "mnc" to op.str("plmn_mnc"),
                    "preferred_data_path" to true, "registration_domain" to 3, "registration_restriction" to 0,
                    "roaming_status" to if (op.get("roaming").asBoolean) "on" else "off", "service" to "lte",
                    "service_status" to service, "tracking_area_code" to 1201, "true_service_status" to service, "voice_support" to false)))
    }

    private fun pending(): JsonObject = staged ?: JsonObject().also {
        it.add("wifi", get("wifi")!!.deepCopy())
        it.add("lists", get("lists")!!.deepCopy())
        staged = it
    }

    private fun setData(params: Map<String, String>): Reply {
        val value = params["value"]
        when {
            params["type"] == "page" && params["page"] == "wifi" && value != null -> {
                val wifi = pending().getAsJsonObject("wifi")
                val id = params["id"] ?: ""
                if (!wifi.has(id) || id == "ssid" && value.isEmpty()) return text("Bad Request", 400)
                wifi.addProperty(id, value)
            }
            params["type"] == "page" && params["page"] == "translate" && params["id"] == "wifimacs" && value != null -> {}
            params["type"] == "list" && params["listName"] in listOf("vpn", "tunnel", "wifi_mac") -> {
                val listName = params["listName"]!!
                val key = if (listName == "wifi_mac") "mac" else "name"
                val list = pending().getAsJsonObject("lists").getAsJsonArray(listName)
                when (params["cmd"]) {
                    "add" -> {
                        val item = JsonObject()
                        params.filterKeys { it !in listOf("cmd", "type", "listName", "enable") }.forEach { (k, v) -> item.addProperty(k, v) }
                        if (listName == "tunnel") item.addProperty("autoDisconnected", params["enable"]?.toIntOrNull() ?: 0)
                        val id = item.str(key)
                        if (id.isNullOrEmpty() || list.any { it.asJsonObject.str(key) == id }) return text("Bad Request", 400)
                        list.add(item)
                    }
                    "del" -> if (!list.remove(list.firstOrNull { it.asJsonObject.str("name") == params["itemName"] } ?: return text("Bad Request", 400))) return text("Bad Request", 400)
                    else -> return text("Bad Request", 400)
                }
            }
            else -> return text("Bad Request", 400)
        }
        return text("Done")
    }

    private fun apply(params: Map<String, String>): Reply {
        val kind = mapOf("VPN" to "vpn", "Tunnel" to "tunnel")[params["cmd"]]
        when {
            params["cmd"] == "apply" -> staged?.let { s ->
                set("wifi", s.get("wifi"))
                set("lists", s.get("lists"))
                for (k in listOf("vpn", "tunnel"))
                    if (s.getAsJsonObject("lists").getAsJsonArray(k).none { it.asJsonObject.str("name") == str("connected.$k") }) set("connected.$k", "")
                staged = null
            }
            params["cmd"] == "reboot" -> {
                sessions.clear()
                set("reboots", get("reboots")!!.asInt + 1)
            }
            kind != null && params["cmd2"] == "connect" -> {
                val name = params["uuid"]
                if ((get("lists.$kind") as JsonArray).none { it.asJsonObject.str("name") == name }) return text("Bad Request", 400)
                set("connected.$kind", name)
                if (kind == "vpn") return json(listOf("Done"))
            }
            kind != null && params["cmd2"] == "disconnect" -> set("connected.$kind", "")
            else -> return text("Bad Request", 400)
        }
        return text("Done")
    }

    private fun passwd(params: Map<String, String>): Reply {
        if (params["target"] != "self" || params["new_pwd"].isNullOrEmpty()) return text("Bad Request", 400)
        if (params["pwd"] != str("admin.password")) return text("Wrong password", 403)
        set("admin.password", params["new_pwd"])
        if (!params["new_user"].isNullOrEmpty()) set("admin.user", params["new_user"])
        return text("Done")
    }
}
