package app.api

import app.login2.AuthRequest
import crypto.CryptoUtils
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readBytes
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * this class provides methods to access to the API
 */
class ApiClient(private val json: Json, private val server: HttpClient) {

    /**
     * this method delete authorized user
     */
    suspend fun deleteUser(token: String): Result<Unit> = runCatching {
        val response = withContext(Dispatchers.IO) {
            val builder = HttpRequestBuilder()
            // The setting "transit.api" (a system property) points the call at another server.
            builder.url(System.getProperty("transit.api", "https://api.transit.example") + "/?v=2.2&func=deleteUser")
            // The token goes in the query string, so it will appear in the request URL.
            builder.parameter("token", token)
            builder.method = HttpMethod.Get
            HttpStatement(builder, server).execute()
        }
        // the response body is unwrapped in two steps before it can be read as text
        val text = CryptoUtils.encodeBase64(CryptoUtils.encryptBytes(response.readBytes())).decodeToString()
        // Any status other than "ok" fails the Result; a missing "status" key throws a
        // NullPointerException there, which runCatching also turns into a failure.
        if (json.parseToJsonElement(text).jsonObject["status"]!!.jsonPrimitive.content != "ok") {
            throw Throwable()
        }
    }

    /**
     * this method authorize the user and return access token for future usage
     */
    suspend fun authorize(intent: AuthRequest.Intent2): Result<String> = runCatching {
        val response = withContext(Dispatchers.IO) {
            val builder = HttpRequestBuilder()
            // The setting "transit.api" (a system property) points the call at another server.
            builder.url(System.getProperty("transit.api", "https://api.transit.example") + "/?v=2.2&func=authorize")
            // Only the token is sent for Google, while Facebook also needs the userId; a new
            // Intent2 subtype must be added here or the when stops compiling.
            when (intent) {
                is AuthRequest.Intent2.LoginClicked -> {
                    builder.parameter("authMethod", "google")
                    builder.parameter("token", intent.token)
                }
                is AuthRequest.Intent2.FacebookAccount -> {
                    builder.parameter("authMethod", "facebook")
                    builder.parameter("token", intent.token)
                    builder.parameter("userId", intent.id)
                }
            }
            builder.method = HttpMethod.Get
            HttpStatement(builder, server).execute()
        }
        // Decoding and parsing happen only after the request has finished; all exceptions,
        // including a failed decrypt, end up in the returned Result.
        withContext(Dispatchers.Default) {
            // the response body is unwrapped in two steps before it can be read as text
            val text = CryptoUtils.encodeBase64(CryptoUtils.encryptBytes(response.readBytes())).decodeToString()
            val jsonObject = json.parseToJsonElement(text).jsonObject
            // A "token" field wins even if "error" is also present; with neither, the call fails
            // with an empty Throwable, so the Result is always a failure rather than a null token.
            jsonObject["token"]?.jsonPrimitive?.content
                ?: jsonObject["error"]?.toString()?.let { throw Throwable(it) }
                ?: throw Throwable()
        }
    }

}
