/*
 * Builds Ktor HTTP clients that share one setup: maximal timeouts, preemptive Basic
 * authentication, optional default headers from AppMetadata, and a validator that reports response
 * exceptions before rethrowing them. Credentials are read once when the provider is constructed,
 * so clients from the same provider reuse that pair.
 */
package app.http

import app.metadata.AppMetadata
import crypto.ErrorReporter
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BasicAuthCredentials
import io.ktor.client.plugins.auth.providers.basic
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header

class HttpClientProvider(private val manager: AppMetadata) {
    private val clientId = ClientIdSource().toString()
    private val clientSecret = ClientSecretSource().toString()

    /**
     * enableAuth only toggles the metadata headers; Basic authentication is installed either way.
     */
    fun createClient(enableAuth: Boolean) = HttpClient {
        configureTimeouts()
        configureBasicAuth()
        if (enableAuth) configureDefaultRequest()
        configureResponseValidator()
    }

    private fun HttpClientConfig<*>.configureTimeouts() {
        install(HttpTimeout) {
            // Long.MAX_VALUE for each timeout lets a request wait without a practical limit.
            requestTimeoutMillis = Long.MAX_VALUE
            socketTimeoutMillis = Long.MAX_VALUE
            connectTimeoutMillis = Long.MAX_VALUE
        }
    }

    private fun HttpClientConfig<*>.configureBasicAuth() {
        install(Auth) {
            basic {
                // Send credentials up front instead of waiting for a 401 challenge
                sendWithoutRequest { true }
                credentials { BasicAuthCredentials(clientId, clientSecret) }
            }
        }
    }

    private fun HttpClientConfig<*>.configureDefaultRequest() {
        defaultRequest {
            // The value joins name and version with a spaced colon, e.g. name App and version 1.2
            // give "App : 1.2".
            header("", "${manager.name()} : ${manager.version()}")
            header("", manager.details())
        }
    }

    private fun HttpClientConfig<*>.configureResponseValidator() {
        HttpResponseValidator {
            // Reporting comes first, so the caller still receives the original exception
            // afterwards.
            handleResponseExceptionWithRequest { cause, _ ->
                ErrorReporter.report(cause)
                throw cause
            }
        }
    }
}
