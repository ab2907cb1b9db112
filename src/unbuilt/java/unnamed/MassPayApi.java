/*
 * Retrofit interface for three mass-pay calls: commission lookup, bill payment and token check.
 * Each is a POST whose request object is sent as the JSON body. All three use the same endpoint,
 * so only the body tells them apart.
 */
package unnamed;

import com.velvetec.ecomsdk.data.request.MassPayCheckTokenRequest;
import com.velvetec.ecomsdk.data.request.MassPayGetComissionRequest;
import com.velvetec.ecomsdk.data.request.MassPayPayBillsRequest;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MassPayApi {
    /**
     * The Continuation parameter makes this a Kotlin suspend call. Retrofit resumes it with the
     * decoded response.
     */
    @POST("https://payments.example/r3/api/merchant-bills")
    Object getCommission(@Body MassPayGetComissionRequest massPayGetComissionRequest, Continuation continuation);

    @POST("https://payments.example/r3/api/merchant-bills")
    Object payBills(@Body MassPayPayBillsRequest massPayPayBillsRequest, Continuation continuation);

    @POST("https://payments.example/r3/api/merchant-bills")
    Object checkToken(@Body MassPayCheckTokenRequest massPayCheckTokenRequest, Continuation continuation);
}
