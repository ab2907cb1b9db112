/*
 * Reads a URI query parameter named after a property's name. Both the uri and the property are
 * null-checked first, and the caller supplies the names that appear in the failure message.
 */
package unnamed;

import android.net.Uri;

import jvminternal.Intrinsics;

import reflect.KProperty;

public abstract class UriParamUtils {
    public static String queryParam(Uri uri, String uriParamName, KProperty property, String propertyParamName) {
        Intrinsics.checkNotNullParameter(uri, uriParamName);
        Intrinsics.checkNotNullParameter(property, propertyParamName);
        return uri.getQueryParameter(property.getName());
    }//queryParam
}//class
