/*
 * Declares two card authorization calls, each annotated with ai.o_2(".") and taking a request body
 * marked ai.a_2 plus a continuation argument.
 */
package unnamed;

import com.velvetec.ecomsdk.data.request.AuthorizeCardBillsRequest;
import com.velvetec.ecomsdk.data.request.AuthorizeCardRequest;

// Card authorization calls.
public interface CardAuthorizeApi {
    @ai.o_2(".")
    Object authorizeCardBills(@ai.a_2 AuthorizeCardBillsRequest request, hg.d_2 continuation);

    @ai.o_2(".")
    Object authorizeCard(@ai.a_2 AuthorizeCardRequest request, hg.d_2 continuation);
}
