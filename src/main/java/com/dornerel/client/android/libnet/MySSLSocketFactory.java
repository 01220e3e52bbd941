/*
 * Each call builds a new Apache HttpClient in three steps: protocol parameters, then a scheme
 * registry that maps each URL scheme to a socket factory and default port, then a pooled
 * connection manager. The client and the manager share one params object.
 */
package com.dornerel.client.android.libnet;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

/**
 * Builds the HttpClient that NetworkConnection sends its requests with: HTTP/1.1 in UTF-8, plain
 * sockets for http and certificate-checking SSL sockets for https, over a thread-safe connection
 * manager.
 */
public class MySSLSocketFactory {

    public static HttpClient getNewHttpClient() {
        HttpParams params = new BasicHttpParams();
        // The parameters are complete before the manager is built, because the same params object
        // configures both the manager and the client.
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

        // Each returned client owns its pool, so threads that reuse one client share connections,
        // while two calls to this method share nothing.
        ClientConnectionManager manager = new ThreadSafeClientConnManager(params, registry);
        return new DefaultHttpClient(manager, params);
    }
}
