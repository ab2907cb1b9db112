/*
 * Contract for opening links and sharing text, reporting failure through Result.
 */
package app.share

interface ShareService {
    suspend fun openUrl(url: String): Result<Unit>
    suspend fun shareText(text: String): Result<Unit>
}
