/*
 * Only a contract: callers suspend in requestConsent while consent is handled.
 */
package ads

/** Asks the user for ad consent where the law requires it. */
interface UmpConsent {
    suspend fun requestConsent()
}
