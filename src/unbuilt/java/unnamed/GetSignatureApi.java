/*
 * getSignature takes a GetSignatureRequest marked ai.a_2 and a continuation, and is annotated
 * ai.o_2 with the path '.'.
 */
package unnamed;

import com.velvetec.ecomsdk.data.request.GetSignatureRequest;

public abstract interface GetSignatureApi {

    @ai.o_2(".")
    abstract Object getSignature(@ai.a_2 GetSignatureRequest getSignatureRequest, hg.d_2 continuation);
}
