/*
 * Runs the country time migration, then the language migration, in sequence.
 */
package app.country

class CountrySync(
    private val countryTime: CountryTimeSync,
    private val countryLanguage: CountryLanguageSync
) {
    suspend fun syncCountry(){
        countryTime.syncTime()
        countryLanguage.syncLanguage()
    }
}
