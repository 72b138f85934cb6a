// Stand-in for the rates API (https://rates-service.example): a local HTTP server answering
// GET Gardanex/ExchangeRate?base_currency and
// GET Gardanex/ExchangeHistory?from_date&to_date&base_currency from the USD table in UsdRates.kt,
// rebased to the asked base. Point the app at it with the system property rates.base.url (read by
// RetrofitHelper) before RetrofitHelper is first used.
package com.gardanex.exchange.ratesserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import kotlin.math.PI
import kotlin.math.sin

object RatesServer {
    private var server: HttpServer? = null
    private val position = usdRates.keys.withIndex().associate { it.value to it.index }

    /** Listens on 127.0.0.1:[port] (0 picks a free port) and returns the base URL for Retrofit. */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/Gardanex/ExchangeRate") { answer(it, ::currentRates) }
        http.createContext("/Gardanex/ExchangeHistory") { answer(it, ::history) }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}/"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** {"success":true,"base":"EUR","date":"2025-01-31","rates":{"USD":1.08,...}}, numbers. */
    private fun currentRates(query: Map<String, String>): String {
        val base = base(query)
        val today = LocalDate.now()
        return """{"success":true,"base":"$base","date":"$today","rates":${rates(base, today, false)}}"""
    }

    /**
     * {"success":true,"timeseries":true,"base":"EUR","start_date":..,"end_date":..,
     * "rates":{"2025-01-30":{"USD":"1.08",...},...}}, one entry per day from from_date to to_date
     * (yyyy-MM-dd, both included), rates as strings.
     */
    private fun history(query: Map<String, String>): String {
        val base = base(query)
        val from = query.getValue("from_date")
        val to = query.getValue("to_date")
        val end = LocalDate.parse(to)
        val rates = generateSequence(LocalDate.parse(from)) { it.plusDays(1) }
            .takeWhile { !it.isAfter(end) }
            .joinToString(",", "{", "}") { "\"$it\":${rates(base, it, true)}" }
        return """{"success":true,"timeseries":true,"base":"$base",""" +
            """"start_date":"$from","end_date":"$to","rates":$rates}"""
    }

    /** No AUTHORIZATION header answers 401; an unknown base or a bad parameter answers 400. */
    private fun answer(exchange: HttpExchange, body: (Map<String, String>) -> String) {
        val token = exchange.requestHeaders.getFirst("AUTHORIZATION")
        val (status, json) = if (token.isNullOrBlank()) {
            401 to """{"success":false,"error":"missing AUTHORIZATION header"}"""
        } else try {
            200 to body(query(exchange))
        } catch (e: Exception) {
            400 to """{"success":false,"error":"bad request"}"""
        }
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun base(query: Map<String, String>): String =
        query["base_currency"]?.takeIf { it in usdRates }
            ?: throw IllegalArgumentException("unknown base")

    /** Every currency of the table on [day] as rate[code] / rate[base], so the base itself is 1. */
    private fun rates(base: String, day: LocalDate, asText: Boolean): String =
        usdRates.keys.joinToString(",", "{", "}") { code ->
            val rate = onDay(code, day) / onDay(base, day)
            if (asText) "\"$code\":\"$rate\"" else "\"$code\":$rate"
        }

    /**
     * The USD rate moved by up to 2 % in a wave over the days; its period (5-12 days) and phase
     * come from the code's position in the table, so no two currencies move alike.
     */
    private fun onDay(code: String, day: LocalDate): Double {
        val i = position.getValue(code)
        val wave = sin(day.toEpochDay() * 2 * PI / (5 + i % 8) + i / 8 * 0.31)
        return usdRates.getValue(code) * (1 + 0.02 * wave)
    }
}
