/*
 * Asks a remote JSON API for a contract's balance and returns it as text. fetchBalance posts the
 * request on Dispatchers.IO, then hands the response to BalanceRequest, which reads and parses the
 * body on Dispatchers.Default. Any exception is turned into a failed Result by runCatching,
 * including the one thrown for the API's own error reply.
 */
package velvetec

import crypto.PayeeIdFormat
import io.ktor.client.HttpClient
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class BalanceService(
    private val json: Json,
    private val client: HttpClient
) {
    suspend fun fetchBalance(
        payeeId: Int,
        contractNumber: String
    ): Result<String> = runCatching {
        val response = withContext(Dispatchers.IO) {
            client.request {
                // The setting "velvetec.base_url" (a system property) points the call at another server.
                url(System.getProperty("velvetec.base_url", "https://www.velvetec.com.ua/r3/api/json-test/index/uid/YOUR_VELVETEC_UID"))
                // JsonPrimitive quotes and escapes the contract number
                setBody("{ \"method\": \"p197\", \"params\": { \"data\": {\"payeeId\" : \"${PayeeIdFormat.format(payeeId)}\" , \"contractNumber\" : ${JsonPrimitive(contractNumber)}} }, \"id\": \"1\" }")
                method = HttpMethod.Post
            }
        }
        withContext(Dispatchers.Default) {
            BalanceRequest(response, this@BalanceService).invokeTyped()
        }
    }

    private class BalanceRequest(
        private val response: HttpResponse,
        private val service: BalanceService
    ) {
        suspend fun invokeTyped(): String {
            val raw = response.bodyAsText()
            val root = service.json.parseToJsonElement(raw).jsonObject

            // An "error" key wins even when "result" is also present. The thrown message is the
            // JSON text of error.message, so {"message":"Denied"} gives a message that keeps its
            // quotes, "\"Denied\"".
            return if (root.containsKey("error")) {
                throw Throwable(message = root["error"]?.jsonObject?.get("message")?.toString())
            } else {
                // A missing result or balance makes !! throw, and runCatching in fetchBalance
                // returns that as a failure.
                val result = root["result"]!!.jsonObject
                val statusValue = result["balance"]!!
                // content drops JSON quotes, so a balance of 12.5 and one of "12.5" both give the
                // text 12.5.
                statusValue.jsonPrimitive.content
            }
        }
    }
}
