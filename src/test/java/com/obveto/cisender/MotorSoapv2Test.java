/*
 * Publishes the stub server once on a free local port, over plain http with apikey "secret", and
 * builds a client port from the WSDL it serves. Each test calls an operation through that port and
 * checks codes and messages that the stub derives from the request. The TLS test publishes a
 * second, https endpoint that demands a client certificate. It reuses the http WSDL and only
 * redirects the port's endpoint address.
 */
package com.obveto.cisender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.net.URL;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;

import org.junit.BeforeClass;
import org.junit.Test;

import com.obveto.cisender.stub.MotorSoapv2Server;

/** The port as a caller gets it, against the stand-in published on free ports. */
public class MotorSoapv2Test {
	/**
	 * The value 42 reappears in the expected status messages, e.g. "for identity 42".
	 */
	private static final BigInteger IDENTITY = BigInteger.valueOf(42);
	private static URL wsdl;
	private static MotorSoapv2Soap port;

	/**
	 * Binding port 0 lets the OS pick a free port, and the socket is closed before returning so
	 * the publish can bind it.
	 */
	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	@BeforeClass
	public static void publishStandIn() throws Exception {
		String address = "http://localhost:" + freePort() + "/motor_soapv2";
		// No keystore or password is given because the address is http.
		MotorSoapv2Server.publish(address, "secret", null, null);
		wsdl = new URL(address + "?wsdl");
		port = new MotorSoapv2(wsdl).getMotorSoapv2Soap();
	}

	@Test
	public void helloAnswersWithTheName() {
		assertTrue(port.hello("Ada").contains("Ada"));
	}

	@Test
	public void docProcessorAnswersFromTheRequest() {
		// The name "filename" carries the value a.txt. The other pairs have empty names, so only
		// ", filename=a.txt" follows the identity in the message.
		DocProcessorResponse response = port.docProcessor("secret", IDENTITY, "txt", "store", true, "filename", "a.txt", "", "", "", "", "", "",
				"", "");
		assertEquals("0", response.getSuccesscode());
		assertTrue(response.getStatusmsg(), response.getStatusmsg().matches("DocProcessor .*txt.*store.*42, filename=a.txt"));
		assertTrue(response.getDebug().contains("a.txt"));

		// A wrong apikey must give code "1", and with debug false the debug field stays null.
		response = port.docProcessor("wrong", IDENTITY, "txt", "store", false, "", "", "", "", "", "", "", "", "", "");
		assertEquals("1", response.getSuccesscode());
		assertNull(response.getDebug());
	}

	@Test
	public void batchDocProcessorAnswersThroughItsOwnOperation() {
		DocProcessorResponse response = port.batchDocProcessor("secret", IDENTITY, "csv", "store", false, "", "", "rows", "3", "", "", "", "",
				"", "");
		assertEquals("0", response.getSuccesscode());
		assertTrue(response.getStatusmsg(), response.getStatusmsg().matches("Batch_DocProcessor .*csv.*, rows=3"));
	}

	@Test
	public void processReactorParsesTheDocument() {
		ProcessReactorResponse response = port.processReactor("secret", IDENTITY, "invoice", "<invoice><total>1</total></invoice>");
		assertEquals("0", response.getSuccesscode());
		assertTrue(response.getStatusmsg().contains("<invoice>"));
		// An unclosed root element fails to parse and must give code "2", not "1".
		assertEquals("2", port.processReactor("secret", IDENTITY, "invoice", "<invoice>").getSuccesscode());
	}

	@Test
	public void setupTLSLetsThePortCallAServerThatDemandsAClientCertificate() throws Exception {
		// The same JKS file serves the server as key and trust store and is later given to
		// setupTLS for the client.
		String keyStore = new File(getClass().getResource("/motor.jks").toURI()).getPath();
		String https = "https://localhost:" + freePort() + "/motor_soapv2";
		MotorSoapv2Server.publish(https, "secret", keyStore, "changeit");
		// Built from the http WSDL, then pointed at the https address through the request context.
		MotorSoapv2Soap tlsPort = new MotorSoapv2(wsdl).getMotorSoapv2Soap();
		((BindingProvider) tlsPort).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, https);
		// Before setupTLS the call must fail, since the server requires a client certificate.
		assertThrows(WebServiceException.class, () -> tlsPort.hello("TLS"));

		// A keystore that cannot be read is logged, not thrown, and installs nothing.
		MotorSoapv2.setupTLS(tlsPort, keyStore + ".missing", "changeit");
		assertThrows(WebServiceException.class, () -> tlsPort.hello("TLS"));

		MotorSoapv2.setupTLS(tlsPort, keyStore, "changeit");
		// With a readable keystore installed, the same port object now reaches the https endpoint.
		assertTrue(tlsPort.hello("TLS").contains("TLS"));
	}
}
