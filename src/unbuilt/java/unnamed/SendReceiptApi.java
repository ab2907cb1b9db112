/*
 * Declares one call that takes a SendReceiptRequest plus a continuation, annotated with the path
 * ".".
 */
package unnamed;

import com.velvetec.ecomsdk.data.request.SendReceiptRequest;

public interface SendReceiptApi {
    @ai.o_2(".")
    Object sendReceipt(@ai.a_2 SendReceiptRequest sendReceiptRequest, hg.d_2 continuation);
}
