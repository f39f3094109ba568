/*
 * Builds the Apache HttpClient that HttpApi posts with, using an SSLSocketFactory subclass whose
 * sockets come from a TLS SSLContext set up with the platform's default managers. createHttpClient
 * registers plain sockets on port 80 and this factory on 443 behind a thread-safe connection
 * manager. If any setup step throws, it falls back to a default client.
 */
package com.valsania.childpaint.api;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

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

public class TlsSocketFactory extends SSLSocketFactory {
	
	/**
	 * Created when each instance is built; getInstance can throw NoSuchAlgorithmException, which
	 * the constructor declares.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");
	
	public TlsSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException, 
	NoSuchAlgorithmException, UnrecoverableKeyException {
		// Neither overridden createSocket method consults the truststore handed to the superclass;
		// both take sockets from sslContext.
		super(truststore);
		// 使用系统默认的证书校验
		sslContext.init(null, null, null);
	}

	/**
	 * This layered socket is used when the connection wraps an existing socket, as through a
	 * proxy. It is routed through the context's factory, and the host name is checked against
	 * the certificate as on the direct path.
	 */
	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}

	@Override
	public Socket createSocket() throws IOException {
		// Returns an unconnected socket from the default-initialised context.
		return sslContext.getSocketFactory().createSocket();
	}
	
	public static HttpClient createHttpClient() {
		HttpClient ret;
		try {
			// An empty store of the default type, since loading from a null stream creates it with
			// no entries.
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);
			SSLSocketFactory sf = new TlsSocketFactory(trustStore);
			// This is the verifier that getHostnameVerifier returns in the layered createSocket
			// above.
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));
			ClientConnectionManager ccm = new ThreadSafeClientConnManager(
					params, registry);
			ret = new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			// Any setup failure yields a client with the library's default schemes and none of the
			// version or charset settings above.
			ret = new DefaultHttpClient();
		}
		return ret;
	}
}
