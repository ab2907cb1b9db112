/*
 * Defines a route named "error_route" that carries one SdkException, handed to NavRoute with its
 * serializer.
 */
package unnamed;

import com.velvetec.ecomsdk.data.error.SdkException;

import jvminternal.Intrinsics;

public final class ErrorRoute extends NavRoute {
    public ErrorRoute(SdkException error) {
        super("error_route", SdkException.Companion.serializer(), new SdkException[]{error}, 0);
        // The null check runs after the super call, so NavRoute already received the array.
        Intrinsics.checkNotNullParameter(error, "error");
    }//constructor

}//class def
