// Stand-in plumbing shared by ModemStandIn and VendorStandIn: a JDK HttpServer on 127.0.0.1 that keeps its state as JSON loaded from a data file in stubs/.
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class StandInServer(dataFile: File) {

    protected val gson = Gson()

    /** The live state; read and change it through [get], [set] and [list] (or GET/POST /_state). */
    protected val state: JsonObject = gson.fromJson(dataFile.readText(), JsonObject::class.java)

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    val port: Int get() = server!!.address.port

    /** http://127.0.0.1:<port>/ */
    val rootUrl: String get() = "http://127.0.0.1:$port/"

    abstract val baseUrl: String

    class Reply(val code: Int, val body: ByteArray, val type: String, val headers: Map<String, String> = emptyMap())

    protected fun text(body: String, code: Int = 200, headers: Map<String, String> = emptyMap()) =
        Reply(code, body.toByteArray(), "text/html; charset=utf-8", headers)

    protected fun json(body: Any, code: Int = 200) =
        Reply(code, gson.toJson(body).toByteArray(), "application/json; charset=utf-8")

    /** Answers one request: [path] is the part after the root, [params] the query and form fields. */
    protected abstract fun handle(method: String, path: String, params: Map<String, String>, body: String, exchange: HttpExchange): Reply

    /** Starts answering, at a free port or at [port] (a stopped stand-in coming back where the app knows it). */
    fun start(port: Int = 0): StandInServer {
        // Listens on loopback only.
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        executor = Executors.newCachedThreadPool { r -> Thread(r, javaClass.simpleName).apply { isDaemon = true } }
        s.executor = executor
        s.createContext("/") { exchange ->
            try {
                respond(exchange)
            } finally {
                exchange.close()
            }
        }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    private fun respond(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.removePrefix("/")
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val params = HashMap<String, String>()
        parseForm(exchange.requestURI.rawQuery, params)
        if (exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true)
            // Form fields overwrite query fields of the same name.
            parseForm(body, params)
        val reply = synchronized(state) {
            when {
                path == "_state" && exchange.requestMethod == "POST" -> {
                    // Each key of the body is a dotted path, so {"wifi.ssid":"x"} changes one
                    // field.
                    gson.fromJson(body, JsonObject::class.java).entrySet().forEach { (k, v) -> set(k, v) }
                    json(state)
                }
                path == "_state" -> json(state)
                else -> try {
                    handle(exchange.requestMethod, path, params, body, exchange)
                } catch (e: RuntimeException) {
                    // Any RuntimeException from handle, such as a missing state key, answers 400
                    // with the exception text.
                    text(e.toString(), 400)
                }
            }
        }
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.responseHeaders.set("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.code, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) exchange.responseBody.write(reply.body)
    }

    private fun parseForm(form: String?, into: MutableMap<String, String>) {
        form?.split("&")?.filter { it.isNotEmpty() }?.forEach {
            val k = it.substringBefore("=")
            into[URLDecoder.decode(k, "UTF-8")] = URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }
    }

    /** The value at a dotted path of the state ("wifi.ssid", "sim.signal.rssi"), or null. */
    fun get(path: String): JsonElement? = synchronized(state) {
        path.split(".").fold(state as JsonElement?) { e, k -> (e as? JsonObject)?.get(k) }
    }

    /** Sets the value at a dotted path of the state (a String, Number, Boolean, null, list, map or JsonElement). */
    fun set(path: String, value: Any?) = synchronized(state) {
        val keys = path.split(".")
        val parent = keys.dropLast(1).fold(state) { o, k -> o.getAsJsonObject(k) }
        parent.add(keys.last(), value as? JsonElement ?: gson.toJsonTree(value))
    }

    /** The objects of a JSON array in the state ("lists.wifi_mac", "modems"), as string maps. */
    fun list(path: String): List<Map<String, String>> =
        (get(path) as JsonArray).map { item -> item.asJsonObject.entrySet().associate { (k, v) -> k to (if (v.isJsonNull) "" else v.asString) } }

    fun str(path: String): String = get(path)!!.asString

    protected fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString
}
