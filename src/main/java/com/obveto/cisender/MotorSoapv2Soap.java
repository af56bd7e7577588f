/*
 * Defines the RPC-style SOAP operations of the Motor_soapv2 service as Java methods. Each method
 * is one named operation, each parameter becomes a message part under its partName, and each
 * result comes back in the part "return". Hello takes a single name string and returns a string.
 * DocProcessor and Batch_DocProcessor take the same fifteen parts: apikey, identity, doctype,
 * method, a debug flag and five postparam name/value pairs, and both return a
 * DocProcessorResponse. ProcessReactor takes the apikey, identity and doctype plus an XML document
 * passed as a string, and returns a ProcessReactorResponse.
 */
package com.obveto.cisender;

import java.math.BigInteger;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * XmlSeeAlso registers ObjectFactory, so JAXB knows the response classes it creates when it binds
 * replies. The SOAPBinding RPC style means operation and part names come from these annotations,
 * not from the Java method and parameter names. Renaming a partName changes the wire message, and
 * the change must be matched on the service side.
 */
@WebService(name = "Motor_soapv2Soap")
@XmlSeeAlso({ ObjectFactory.class })
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface MotorSoapv2Soap {
	/**
	 * Example Hello method - takes input and echos back a response for testing web API
	 * 
	 * @return returns java.lang.String
	 */
	@WebMethod(operationName = "Hello")
	@WebResult(partName = "return")
	public String hello(//
			@WebParam(partName = "Name", name = "Name") //
			String name//
	);

	/**
	 * Processes a batch of input to the DocProcessor system.
	 * Takes the same parameters as docProcessor.
	 * 
	 * @return returns com.obveto.cisender.DocProcessorResponse
	 */
	@WebMethod(operationName = "Batch_DocProcessor")
	@WebResult(partName = "return")
	public DocProcessorResponse batchDocProcessor(//
			@WebParam(partName = "apikey", name = "apikey") //
			String apikey, //
			@WebParam(partName = "identity", name = "identity") //
			BigInteger identity, //
			@WebParam(partName = "doctype", name = "doctype") //
			String doctype, //
			@WebParam(partName = "method", name = "method") //
			String method, //
			@WebParam(partName = "debug", name = "debug") //
			boolean debug, //
			@WebParam(partName = "postparam1_name", name = "postparam1_name") //
			String postparam1_name, //
			@WebParam(partName = "postparam1_value", name = "postparam1_value") //
			String postparam1_value, //
			@WebParam(partName = "postparam2_name", name = "postparam2_name") //
			String postparam2_name, //
			@WebParam(partName = "postparam2_value", name = "postparam2_value") //
			String postparam2_value, //
			@WebParam(partName = "postparam3_name", name = "postparam3_name") //
			String postparam3_name, //
			@WebParam(partName = "postparam3_value", name = "postparam3_value") //
			String postparam3_value, //
			@WebParam(partName = "postparam4_name", name = "postparam4_name") //
			String postparam4_name, //
			@WebParam(partName = "postparam4_value", name = "postparam4_value") //
			String postparam4_value, //
			@WebParam(partName = "postparam5_name", name = "postparam5_name") //
			String postparam5_name, //
			@WebParam(partName = "postparam5_value", name = "postparam5_value") //
			String postparam5_value//
	);

	/**
	 * Processes input to the DocProcessor system.
	 * 
	 * @return returns com.obveto.cisender.DocProcessorResponse
	 */
	@WebMethod(operationName = "DocProcessor")
	@WebResult(partName = "return")
	public DocProcessorResponse docProcessor(//
			@WebParam(partName = "apikey", name = "apikey") //
			String apikey, //
			@WebParam(partName = "identity", name = "identity") //
			BigInteger identity, //
			@WebParam(partName = "doctype", name = "doctype") //
			String doctype, //
			@WebParam(partName = "method", name = "method") //
			String method, //
			@WebParam(partName = "debug", name = "debug") //
			boolean debug, //
			@WebParam(partName = "postparam1_name", name = "postparam1_name") //
			String postparam1_name, //
			@WebParam(partName = "postparam1_value", name = "postparam1_value") //
			String postparam1_value, //
			@WebParam(partName = "postparam2_name", name = "postparam2_name") //
			String postparam2_name, //
			@WebParam(partName = "postparam2_value", name = "postparam2_value") //
			String postparam2_value, //
			@WebParam(partName = "postparam3_name", name = "postparam3_name") //
			String postparam3_name, //
			@WebParam(partName = "postparam3_value", name = "postparam3_value") //
			String postparam3_value, //
			@WebParam(partName = "postparam4_name", name = "postparam4_name") //
			String postparam4_name, //
			@WebParam(partName = "postparam4_value", name = "postparam4_value") //
			String postparam4_value, //
			@WebParam(partName = "postparam5_name", name = "postparam5_name") //
			String postparam5_name, //
			@WebParam(partName = "postparam5_value", name = "postparam5_value") //
			String postparam5_value//
	);

	/**
	 * Processes an XML document in the ProcessReactor system.
	 * 
	 * @return returns com.obveto.cisender.ProcessReactorResponse
	 */
	@WebMethod(operationName = "ProcessReactor")
	@WebResult(partName = "return")
	public ProcessReactorResponse processReactor(//
			@WebParam(partName = "apikey", name = "apikey") //
			String apikey, //
			@WebParam(partName = "identity", name = "identity") //
			BigInteger identity, //
			@WebParam(partName = "doctype", name = "doctype") //
			String doctype, //
			@WebParam(partName = "xmldocument", name = "xmldocument") //
			String xmldocument//
	);
}
