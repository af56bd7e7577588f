/*
 * Provides a JAX-WS client for the Motor_soapv2 SOAP service and sets up TLS on its ports. A
 * default WSDL location is fixed when the class loads. The constructors hand either that location
 * or a caller's URL and service name to Service. The getters create MotorSoapv2Soap port proxies.
 * setupTLS then configures a proxy's CXF HTTP conduit with key and trust managers, both built from
 * one JKS file. Calls made through the port after setupTLS use those settings.
 */
package com.obveto.cisender;

import java.io.FileInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

import org.apache.cxf.configuration.jsse.TLSClientParameters;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.transport.http.HTTPConduit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@WebServiceClient(name = "Motor_soapv2")
public class MotorSoapv2 extends Service {
	private static final String HTTPS_LOCALHOST_MOTOR_SOAPV2 = "https://localhost/motor_soapv2/";
	private static final URL MOTORSOAPV2_WSDL_LOCATION;
	private static final WebServiceException MOTORSOAPV2_EXCEPTION;
	private static final QName MOTORSOAPV2_QNAME = new QName(HTTPS_LOCALHOST_MOTOR_SOAPV2, "Motor_soapv2");

	private static final Logger LOGGER = LoggerFactory.getLogger(MotorSoapv2.class);

	static {
		// A malformed URL is stored instead of thrown, so class loading still succeeds. The error
		// surfaces only when a constructor asks getWsdlLocation for the default.
		URL url = null;
		WebServiceException e = null;
		try {
			url = new URL("https://localhost/motor_soapv2?wsdl");
		} catch (MalformedURLException ex) {
			e = new WebServiceException(ex);
		}
		MOTORSOAPV2_WSDL_LOCATION = url;
		MOTORSOAPV2_EXCEPTION = e;
	}

	/**
	 * This constructor and the next use the default WSDL location, so they throw the stored
	 * exception if building that URL failed.
	 */
	public MotorSoapv2() {
		super(getWsdlLocation(), MOTORSOAPV2_QNAME);
	}

	public MotorSoapv2(WebServiceFeature... features) {
		super(getWsdlLocation(), MOTORSOAPV2_QNAME, features);
	}

	/**
	 * Constructors taking a URL bypass the stored default and its possible exception.
	 */
	public MotorSoapv2(URL wsdlLocation) {
		super(wsdlLocation, MOTORSOAPV2_QNAME);
	}

	public MotorSoapv2(URL wsdlLocation, WebServiceFeature... features) {
		super(wsdlLocation, MOTORSOAPV2_QNAME, features);
	}

	/**
	 * Here the caller supplies the service QName, which replaces the built-in Motor_soapv2 name.
	 */
	public MotorSoapv2(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public MotorSoapv2(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * 
	 * @return returns MotorSoapv2Soap
	 */
	@WebEndpoint(name = "Motor_soapv2Soap")
	public MotorSoapv2Soap getMotorSoapv2Soap() {
		// The port QName shares the service's namespace. getPort fails with WebServiceException if
		// the WSDL has no such port.
		return super.getPort(new QName(HTTPS_LOCALHOST_MOTOR_SOAPV2, "Motor_soapv2Soap"), MotorSoapv2Soap.class);
	}

	/**
	 * 
	 * @param features
	 *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code>
	 *            parameter will have their default values.
	 * @return returns MotorSoapv2Soap
	 */
	@WebEndpoint(name = "Motor_soapv2Soap")
	public MotorSoapv2Soap getMotorSoapv2Soap(WebServiceFeature... features) {
		return super.getPort(new QName(HTTPS_LOCALHOST_MOTOR_SOAPV2, "Motor_soapv2Soap"), MotorSoapv2Soap.class, features);
	}

	/**
	 * Every call rethrows the same stored exception instance when the default URL could not be
	 * built.
	 */
	private static URL getWsdlLocation() {
		if (MOTORSOAPV2_EXCEPTION != null) {
			throw MOTORSOAPV2_EXCEPTION;
		}
		return MOTORSOAPV2_WSDL_LOCATION;
	}

	public static void setupTLS(MotorSoapv2Soap port, String keyStorePath, String keyStorePassword) {
		// The port must be a CXF proxy for this cast to work. A failure here is outside the try
		// below, so it propagates to the caller.
		HTTPConduit httpConduit = (HTTPConduit) ClientProxy.getClient(port).getConduit();

		try {
			TLSClientParameters tlsCP = new TLSClientParameters();

			// Specify the keystore to use for client authentication.
			KeyStore keyStore = KeyStore.getInstance("JKS");
			// try-with-resources closes the file once the keystore has been loaded from it.
			try (FileInputStream keyStoreStream = new FileInputStream(keyStorePath)) {
				keyStore.load(keyStoreStream, keyStorePassword.toCharArray());
			}
			// Specify the passcode for that keystore.
			KeyManager[] myKeyManagers = getKeyManagers(keyStore, keyStorePassword);

			// Add the keystore's key managers to TLSClientParameters.
			tlsCP.setKeyManagers(myKeyManagers);

			// The same keystore file also serves as the trust store.
			KeyStore trustStore = KeyStore.getInstance("JKS");
			// The same file and password are loaded a second time into a separate KeyStore
			// instance, whose certificate entries become the trusted set.
			try (FileInputStream trustStoreStream = new FileInputStream(keyStorePath)) {
				trustStore.load(trustStoreStream, keyStorePassword.toCharArray());
			}
			TrustManager[] myTrustManagers = getTrustManagers(trustStore);
			// Add the TrustManagers to TLSClientParameters
			tlsCP.setTrustManagers(myTrustManagers);
			// Configure CXF to use the TLSClientParameters.
			httpConduit.setTlsClientParameters(tlsCP);
		} catch (Exception e) {
			// Any failure, such as a missing file, a wrong password or an unsupported algorithm,
			// is only logged at debug level. setTlsClientParameters is the last step, so the
			// conduit's TLS settings stay unchanged.
			LOGGER.debug("ERROR: Unable to set TLS Parameters: {}", e.getMessage());
		}

	}

	public static TrustManager[] getTrustManagers(KeyStore trustStore) throws NoSuchAlgorithmException, KeyStoreException {

		String alg = KeyManagerFactory.getDefaultAlgorithm();
		TrustManagerFactory fac = TrustManagerFactory.getInstance(alg);
		// Initialising with the keystore makes its certificate entries the certificates this
		// factory's trust managers accept.
		fac.init(trustStore);
		return fac.getTrustManagers();
	}

	public static KeyManager[] getKeyManagers(KeyStore keyStore, String keyPassword) throws GeneralSecurityException {

		String alg = KeyManagerFactory.getDefaultAlgorithm();
		// A null password is passed to init as a null array instead of failing here.
		char[] keyPass = keyPassword != null ? keyPassword.toCharArray() : null;
		KeyManagerFactory fac = KeyManagerFactory.getInstance(alg);
		// The private keys are read with the same password that unlocked the store in setupTLS.
		fac.init(keyStore, keyPass);
		return fac.getKeyManagers();
	}

}
