/*
 * Publishes a fresh gateway's two URLs as system properties for each test and clears them
 * afterwards, so no later test reads the address of a closed gateway.
 */
package testsupport

import org.junit.rules.ExternalResource
import standin.velvetec.GatewayStandIn

/** The payment gateway stand-in as a JUnit rule: started before each test with the SDK's URLs on it, closed after. */
class StandInGateway : ExternalResource() {
    private lateinit var gateway: GatewayStandIn

    /**
     * Throws until before() has run, because the lateinit field is still unset.
     */
    fun baseUrl(): String = gateway.baseUrl()

    override fun before() {
        gateway = GatewayStandIn()
        System.setProperty("velvetec.base_url", gateway.baseUrl())
        System.setProperty("velvetec.mass_pay_url", gateway.massPayUrl())
    }

    override fun after() {
        gateway.close()
        System.clearProperty("velvetec.base_url")
        System.clearProperty("velvetec.mass_pay_url")
    }
}
