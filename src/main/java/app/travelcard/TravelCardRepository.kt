/*
 * Requests the purchase of a travel card product from a transit HTTP API and turns the reply into
 * a BuyResult. The request runs on the IO dispatcher, and the body is then transformed, parsed as
 * a JSON object and checked on the Default dispatcher. Language, platform and an optional token
 * are read from the injected objects at call time.
 */
package app.travelcard

import app.sync4.TokenSync
import crypto.CryptoUtils
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.readBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import locale.LanguageManager
import app.metadata.AppMetadata
import purchase.BuyResult

internal class TravelCardRepository(
    private val json: Json,
    private val client: HttpClient,
    private val metadata: AppMetadata,
    private val languageManager: LanguageManager,
    private val preferenceToken: TokenSync
) {
    suspend fun buyTravelCard(
        cardNumber: String,
        units: Int
    ): Result<BuyResult> = runCatching {
        val response = withContext(Dispatchers.IO) {
            client.get {
                // The setting "transit.api" (a system property) points the call at another server.
                url(System.getProperty("transit.api", "https://api.transit.example") + "/?v=2.2&func=travelCardBuyProduct")
                parameter("city", "kyiv")
                // Reads the current language state on each call, so a language change applies to
                // the next purchase.
                parameter("lang", languageManager.state.value.code)
                parameter("cardNumber", cardNumber)
                parameter("units", units)
                if (metadata.platform == AppMetadata.Platform.IOS) parameter("source", "ios")
                // The token parameter is added only while the flow holds a non-null value.
                preferenceToken.tokenFlow.value?.let { token ->
                    parameter("token", token)
                }
            }
        }
        withContext(Dispatchers.Default) {
            // The body passes two byte transformations before it is read as JSON text
            val decoded = CryptoUtils.encodeBase64(CryptoUtils.encryptBytes(response.readBytes())).decodeToString()
            val data = json.parseToJsonElement(decoded).jsonObject
            val result = data["result"]?.jsonPrimitive?.content
            // A missing "result" field also counts as failure, and the "error" text, or "Unknown
            // error", becomes the failure message.
            if (result != "success") {
                throw Throwable(data["error"]?.jsonPrimitive?.content ?: "Unknown error")
            } else {
                // Both fields must be present, so a success reply without either one still ends as
                // a failed Result.
                BuyResult(
                    data["amount"]?.jsonPrimitive?.content ?: throw Throwable("Not found amount"),
                    data["payUrl"]?.jsonPrimitive?.content ?: throw Throwable("Not found payUrl"),
                )
            }
        }
    }
}
