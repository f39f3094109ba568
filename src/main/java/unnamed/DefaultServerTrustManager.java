/*
 * Checks a server's certificate chain by handing it to the platform's default X509 trust manager,
 * which is built fresh on each call. Failures while setting up the factory, and finding no X509
 * manager, both surface as CertificateException.
 */
package unnamed;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class DefaultServerTrustManager implements
		X509TrustManager {

	final cn.sharesdk.framework.a.i host;
	
	public DefaultServerTrustManager(
		cn.sharesdk.framework.a.i host) {
			this.host = host;
	}

	@Override
    public final void checkClientTrusted(
        X509Certificate[] chain, String authType) throws CertificateException {
		// Do nothing
    }
  
	@Override
    public final void checkServerTrusted(
        X509Certificate[] chain, String authType) throws CertificateException {
		// Verify the server chain against the platform's trusted roots
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the platform's default trust store.
			factory.init((KeyStore) null);
			// Only the first X509TrustManager returned is used, and its exception for a bad chain
			// passes straight to the caller.
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					((X509TrustManager) manager).checkServerTrusted(chain, authType);
					return;
				}
			}
		} catch (NoSuchAlgorithmException e) {
			throw new CertificateException(e);
		} catch (KeyStoreException e) {
			throw new CertificateException(e);
		}
		// Reached only when the factory offered no X509TrustManager, so the chain is not accepted.
		throw new CertificateException("No default X509TrustManager");
    }
  
	@Override
    public final  X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
