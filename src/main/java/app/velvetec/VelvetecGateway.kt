/*
 * Asks a remote gateway to validate a payee ID and account number, and turns the reply into
 * Params. Each gateway instance builds one HTTP client, and every request through it carries a
 * JSON Content-Type header. validatePayee builds a "validate" request body, posts it on the IO
 * dispatcher, then reads and parses the reply on the Default dispatcher. A "result" object becomes
 * Params. An "error" object, or a reply with neither key, is thrown. Everything thrown inside the
 * try, including network and parse errors, is returned as Result.failure.
 */
package app.velvetec

import crypto.PayeeIdFormat
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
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

class VelvetecGateway(private val json: Json) {
	private val client: HttpClient = HttpClient(block = ::configureClient)

	private fun configureClient(config: HttpClientConfig<*>) {
		config.defaultRequest {
			configureDefaultRequest(this)
		}
	}

	private fun configureDefaultRequest(request: DefaultRequestBuilder) {
		request.header("Content-Type", "application/json")
	}

	/**
	 * Returns success holding the parsed Params or failure holding whatever was thrown; callers
	 * check the Result instead of catching.
	 */
	suspend fun validatePayee(
		payeeId: Int,
		number: String
	): Result<Params> = try {
		// the description is written as an escaped JSON string literal
		val body = """{ "method":"validate", "params": { "data":{ "payeeId":"${PayeeIdFormat.format(payeeId)}", "description":${JsonPrimitive(number)}, "attribute1":"", "attribute2":"", "attribute3":"", "attribute4":"", "billAmount":"" } }, "id": "1" }"""

		val response: HttpResponse = withContext(Dispatchers.IO) {
			client.request {
				// The setting "velvetec.base_url" (a system property) points the call at another server.
				url(System.getProperty("velvetec.base_url", "https://www.velvetec.com.ua/r3/api/gateway"))
				method = HttpMethod.Post
				setBody(body)
			}
		}
		// If a field is missing from the result object, the !! operator throws, and the outer
		// catch turns that into a failure.
		val params = withContext(Dispatchers.Default) {
			val content = response.bodyAsText()
			val jsonElement = json.parseToJsonElement(content).jsonObject
			if (jsonElement.containsKey("result")) {
				jsonElement["result"]!!.jsonObject.let {
					Params(
						payeeId = it["payeeId"]!!.jsonPrimitive.content,
						attribute1 = it["attribute1"]!!.jsonPrimitive.content,
						attribute2 = it["attribute2"]!!.jsonPrimitive.content,
						attribute3 = it["attribute3"]!!.jsonPrimitive.content,
						attribute4 = it["attribute4"]!!.jsonPrimitive.content,
						number=number,
					)
				}
			} else if (jsonElement.containsKey(key = "error")) {
				// If the error object has no message, the Throwable carries a null message.
				val msg = jsonElement["error"]?.jsonObject?.get("message")?.jsonPrimitive?.content
				throw Throwable(msg)
			} else {
				// A reply with neither "result" nor "error" is also reported as a failure, with no
				// message.
				throw Throwable()
			}
		}

		Result.success(params)
	} catch (e: Throwable) {
		Result.failure(exception = e)
	}

	/**
	 * Fields copied from the reply's result object; number is the caller's input passed back, not
	 * read from the reply.
	 */
	data class Params(
		val payeeId: String,
		val attribute1: String,
		val attribute2: String,
		val attribute3: String,
		val attribute4: String,
		val number:String,
	)

}
