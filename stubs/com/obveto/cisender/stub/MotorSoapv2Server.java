package com.obveto.cisender.stub;

import java.io.FileInputStream;
import java.io.StringReader;
import java.math.BigInteger;
import java.net.URL;
import java.security.KeyStore;
import java.util.Arrays;

import javax.jws.WebService;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.Endpoint;

import org.apache.cxf.BusFactory;
import org.apache.cxf.configuration.jsse.TLSServerParameters;
import org.apache.cxf.configuration.security.ClientAuthentication;
import org.apache.cxf.transport.http_jetty.JettyHTTPServerEngineFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;

import com.obveto.cisender.DocProcessorResponse;
import com.obveto.cisender.MotorSoapv2;
import com.obveto.cisender.MotorSoapv2Soap;
import com.obveto.cisender.ProcessReactorResponse;

/**
 * Stand-in for the Motor_soapv2 server, which cannot be had here. It serves the MotorSoapv2Soap port
 * over CXF's Jetty transport and computes every answer from the request. Only the apikey given at
 * start is accepted.
 */
@WebService(serviceName = "Motor_soapv2", portName = "Motor_soapv2Soap", targetNamespace = "https://localhost/motor_soapv2/", endpointInterface = "com.obveto.cisender.MotorSoapv2Soap")
public class MotorSoapv2Server implements MotorSoapv2Soap {
	private static final Logger LOGGER = LoggerFactory.getLogger(MotorSoapv2Server.class);

	private final String apikey;

	public MotorSoapv2Server(String apikey) {
		this.apikey = apikey;
	}

	/**
	 * main(address, apikey [, keyStorePath, password]); an https address needs the JKS keystore,
	 * which serves as key and trust store, and clients must present a certificate it trusts.
	 */
	public static void main(String[] args) throws Exception {
		publish(args[0], args[1], args.length > 2 ? args[2] : null, args.length > 3 ? args[3] : null);
		LOGGER.info("Motor_soapv2 stand-in serving {}?wsdl", args[0]);
	}

	public static Endpoint publish(String address, String apikey, String keyStorePath, String password) throws Exception {
		if (address.startsWith("https:")) {
			KeyStore keyStore = KeyStore.getInstance("JKS");
			try (FileInputStream in = new FileInputStream(keyStorePath)) {
				keyStore.load(in, password.toCharArray());
			}
			TLSServerParameters tls = new TLSServerParameters();
			tls.setKeyManagers(MotorSoapv2.getKeyManagers(keyStore, password));
			tls.setTrustManagers(MotorSoapv2.getTrustManagers(keyStore));
			ClientAuthentication clientAuth = new ClientAuthentication();
			clientAuth.setRequired(true);
			tls.setClientAuthentication(clientAuth);
			BusFactory.getDefaultBus().getExtension(JettyHTTPServerEngineFactory.class)
					.setTLSServerParametersForPort(new URL(address).getPort(), tls);
		}
		return Endpoint.publish(address, new MotorSoapv2Server(apikey));
	}

	@Override
	public String hello(String name) {
		return "Hello, " + name + "!";
	}

	@Override
	public DocProcessorResponse batchDocProcessor(String apikey, BigInteger identity, String doctype, String method, boolean debug,
			String postparam1_name, String postparam1_value, String postparam2_name, String postparam2_value, String postparam3_name,
			String postparam3_value, String postparam4_name, String postparam4_value, String postparam5_name, String postparam5_value) {
		return process("Batch_DocProcessor", apikey, identity, doctype, method, debug, postparam1_name, postparam1_value, postparam2_name,
				postparam2_value, postparam3_name, postparam3_value, postparam4_name, postparam4_value, postparam5_name, postparam5_value);
	}

	@Override
	public DocProcessorResponse docProcessor(String apikey, BigInteger identity, String doctype, String method, boolean debug,
			String postparam1_name, String postparam1_value, String postparam2_name, String postparam2_value, String postparam3_name,
			String postparam3_value, String postparam4_name, String postparam4_value, String postparam5_name, String postparam5_value) {
		return process("DocProcessor", apikey, identity, doctype, method, debug, postparam1_name, postparam1_value, postparam2_name,
				postparam2_value, postparam3_name, postparam3_value, postparam4_name, postparam4_value, postparam5_name, postparam5_value);
	}

	private DocProcessorResponse process(String operation, String apikey, BigInteger identity, String doctype, String method, boolean debug,
			String... pairs) {
		DocProcessorResponse response = new DocProcessorResponse();
		if (!this.apikey.equals(apikey)) {
			response.setSuccesscode("1");
			response.setStatusmsg(operation + ": apikey refused");
		} else {
			StringBuilder msg = new StringBuilder(operation + " processed doctype " + doctype + " by method " + method + " for identity " + identity);
			for (int i = 0; i < pairs.length; i += 2) {
				if (!pairs[i].isEmpty()) {
					msg.append(", ").append(pairs[i]).append('=').append(pairs[i + 1]);
				}
			}
			response.setSuccesscode("0");
			response.setStatusmsg(msg.toString());
		}
		if (debug) {
			response.setDebug(operation + " received identity=" + identity + ", doctype=" + doctype + ", method=" + method + ", pairs="
					+ Arrays.toString(pairs));
		}
		return response;
	}

	@Override
	public ProcessReactorResponse processReactor(String apikey, BigInteger identity, String doctype, String xmldocument) {
		ProcessReactorResponse response = new ProcessReactorResponse();
		if (!this.apikey.equals(apikey)) {
			response.setSuccesscode("1");
			response.setStatusmsg("ProcessReactor: apikey refused");
			return response;
		}
		try {
			String root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xmldocument)))
					.getDocumentElement().getTagName();
			response.setSuccesscode("0");
			response.setStatusmsg("ProcessReactor processed " + doctype + " document <" + root + "> for identity " + identity);
		} catch (Exception e) {
			response.setSuccesscode("2");
			response.setStatusmsg("ProcessReactor: XML rejected: " + e.getMessage());
		}
		return response;
	}
}
