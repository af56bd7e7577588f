package com.obveto.cisender;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the com.obveto.cisender package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ProcessReactorResponse
	 * 
	 * @return returns the new instance
	 */
	public ProcessReactorResponse createProcessReactorResponse() {
		// JAXB can use these no-argument factories when it unmarshals a response. Each call
		// returns a new, empty instance.
		return new ProcessReactorResponse();
	}

	/**
	 * Create a new DocProcessorResponse
	 * Represents the response from the DocProcessor's results
	 * 
	 * @return returns the new instance
	 */
	public DocProcessorResponse createDocProcessorResponse() {
		return new DocProcessorResponse();
	}

	/**
	 * Create a new SearchEmailByRegIDResponse
	 * 
	 * @return returns the new instance
	 */
	public SearchEmailByRegIDResponse createSearchEmailByRegIDResponse() {
		return new SearchEmailByRegIDResponse();
	}

}
