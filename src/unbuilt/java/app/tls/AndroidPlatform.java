/*
 * Supplies TLS behaviour on Android. Support is decided once, when the class loads. Each instance
 * keeps, in order, those of four socket adapters that report themselves supported. ALPN
 * configuration and selected-protocol lookup both search that list for the first adapter matching
 * the socket and delegate to it; when none matches, they do nothing or return null. Certificate
 * chain cleaning prefers a helper-built cleaner and otherwise uses the Platform default. Cleartext
 * permission is asked of the system network security policy, and the Companion builds an instance
 * only when the platform is supported.
 */
package app.tls;

import android.os.Build;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import jvminternal.DefaultConstructorMarker;
import jvminternal.Intrinsics;

import socketadapter.AndroidSocketAdapterFactory;
import socketadapter.CertificateChainHelper;
import socketadapter.ConscryptSocketAdapterFactory;
import socketadapter.Jdk8SocketAdapterFactory;
import socketadapter.Jdk9SocketAdapterFactory;
import socketadapter.ReflectionSocketAdapter;
import socketadapter.SocketAdapter;

import certificates.CertificateChainCleaner;

public final class AndroidPlatform extends Platform{
    public static final Companion Companion = new Companion(null);
    /**
     * True only when Platform.companion reports Android and the SDK level is at least 29; on
     * Android at SDK 28 it is false.
     */
    private static final boolean supported;
    private final List adapters;
    static {
        boolean result;
        label16: {
            if (Platform.companion.isAndroid()) {
                if (Build.VERSION.SDK_INT >= 29) {
                    result = true;
                    break label16;
                }
            }
            result = false;
        }
        supported = result;
    }

    public static final boolean isSupported() {
        return supported;
    }

    public AndroidPlatform() {
        // Candidate order sets priority: the Android adapter comes first, then the three
        // reflection-wrapped ones, because later lookups take the first match.
        Iterable candidates = (Iterable)CollectionUtils.toList(new SocketAdapter[]{AndroidSocketAdapterFactory.instance.build(), new ReflectionSocketAdapter(ConscryptSocketAdapterFactory.instance.build()), new ReflectionSocketAdapter(Jdk8SocketAdapterFactory.instance.build()), new ReflectionSocketAdapter(Jdk9SocketAdapterFactory.instance.build())});
        ArrayList supportedAdapters = new ArrayList<>();
        Iterator iterator = candidates.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            // Unsupported adapters are dropped here, so the list may be empty; then TLS
            // configuration is skipped and no protocol is reported.
            if (((SocketAdapter)element).isSupported()) {
                supportedAdapters.add(element);
            }//if
        }//while
        this.adapters = supportedAdapters;
    }//constructor

    @Override
    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        Intrinsics.checkNotNullParameter(trustManager, "trustManager");
        CertificateChainCleaner cleaner = CertificateChainHelper.instance.buildCleaner(trustManager);
        // A null from the helper falls back to the superclass cleaner.
        return cleaner == null ? super.buildCertificateChainCleaner(trustManager) : cleaner;
    }//buildCert

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        Iterator iterator = ((Iterable)this.adapters).iterator();
        Object element;
        // Scans to the first adapter whose matchesSocket accepts the socket; element becomes null
        // once the list runs out.
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }
            element = iterator.next();
        } while(!((SocketAdapter) element).matchesSocket(sslSocket));

        SocketAdapter socketAdapter = (SocketAdapter) element;
        if (socketAdapter != null) {
            // Only the first matching adapter configures the socket; any later matching adapters
            // are never consulted.
            socketAdapter.configureTls(sslSocket, hostname, protocols);
        }//if
    }//void

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Iterable adapterList = (Iterable)this.adapters;
        Iterator iterator = adapterList.iterator();
        SocketAdapter match;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            Object element = iterator.next();
            SocketAdapter it = (SocketAdapter)element;
            if (it.matchesSocket(sslSocket)) {
                match = (SocketAdapter)element;
                break;
            }
        } while(true);

        SocketAdapter socketAdapter = match;
        // Yields null when no kept adapter matches the socket.
        return socketAdapter != null ? socketAdapter.getSelectedProtocol(sslSocket) : null;
    }//getProtocol

    @Override
    public boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // The per-host decision comes entirely from the platform NetworkSecurityPolicy singleton.
        return android.security.NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    public static final class Companion {
        private Companion() { }

        /**
         * The marker argument is ignored; this constructor only forwards to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Platform buildIfSupported() {
            // Returns null rather than throwing when the class-level check failed.
            return isSupported() ? new AndroidPlatform() : null;
        }

        public final boolean isSupported() {
            return AndroidPlatform.isSupported();
        }
    }
}//class
