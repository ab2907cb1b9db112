/*
 * Provides ALPN through the standard SSLParameters and SSLSocket application-protocol API. Support
 * is decided once, when the class loads, from the Java specification version or, failing that, a
 * reflective probe. The Companion builds an instance only when supported. configureTlsExtensions
 * writes the protocol list into the socket; getSelectedProtocol reads back the negotiated
 * protocol.
 */
package app.tls;

import text.StringsKt;

import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import jvminternal.DefaultConstructorMarker;
import jvminternal.Intrinsics;

public class Jdk9Platform extends Platform{
    public static final Companion Companion = new Companion(null);
    private static final boolean supported;
    static {
        String spec = System.getProperty("java.specification.version");
        Integer vers = null;
        if (spec != null) {
            // toIntOrNull gives null for a dotted version such as "1.8", so that case falls
            // through to the method probe; "11" parses to 11 and counts as supported.
            vers = StringsKt.toIntOrNull(spec);
        }//if

        boolean available = false;
        if (vers != null) {
            if (vers.intValue() >= 9) {
                available = true;
            }
        } else {
            // Without a parsable version, probe for the ALPN accessor instead.
            try {
                // A null parameter-type array looks up the no-argument overload.
                SSLSocket.class.getMethod("getApplicationProtocol", (Class<?>[]) null);
                available = true;
            } catch (NoSuchMethodException e) {
                // accessor missing: ALPN not available
            }
        }
        supported = available;
    }
    public static final boolean isSupported() {
        return supported;
    }//isSupported

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        // Parameters are read, changed and set back in one sequence; only the application
        // protocols are altered.
        SSLParameters sslParameters = sslSocket.getSSLParameters();
        sslParameters.setApplicationProtocols((String[])((Collection)Platform.companion.buildProtocolList(protocols)).toArray(new String[0]));
        sslSocket.setSSLParameters(sslParameters);
    }//void

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");

        String protocol = null;
        try {
            String applicationProtocol = sslSocket.getApplicationProtocol();
            // Both null and an empty name give null; a non-empty name such as "h2" is returned
            // unchanged.
            if (!(applicationProtocol == null ? true : Intrinsics.areEqual(applicationProtocol, ""))) {
                protocol = applicationProtocol;
            }
        } catch (UnsupportedOperationException e) {
            // not supported by this socket
        }
        // A socket that throws UnsupportedOperationException also gives null instead of
        // propagating the exception.
        return protocol;
    }//getSelectedProtocol

    public static final class Companion {
        private Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Jdk9Platform buildIfSupported() {
            return isSupported() ? new Jdk9Platform() : null;
        }//buildIfSupported

        public final boolean isSupported() {
            return Jdk9Platform.isSupported();
        }//isSupported
    }
}//class def
