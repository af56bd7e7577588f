/*
 * Covers the error mapper, the result logger, the event mailer and JAXB marshalling of a response
 * type. Each mapper reads a fresh three-line error-codes file from a temporary folder with a
 * chosen pattern. Log output is checked by capturing System.err while a lambda runs. The JAXB case
 * writes a response with a null field and reads it back.
 */
package com.obveto.cisender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The error mapper, the result logger, the event mailer and the JAXB types. */
public class SenderHelpersTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The keys are errorcode.1, errorcode.3 and a bare 7, so code 7 has no entry under the
	 * errorcode. prefix.
	 */
	private DocProcessorErrorMapper mapper(String pattern) throws Exception {
		File file = tmp.newFile();
		Files.writeString(file.toPath(), "errorcode.1=ERR_01: Key refused\nerrorcode.3=Partly ERR_03\n7=ERR_07: No prefix\n");
		return new DocProcessorErrorMapper(file.getPath(), pattern);
	}

	/** What slf4j-simple prints to System.err while the action runs. */
	private static String logged(Runnable action) {
		// System.err is restored in finally, so a failing action cannot leave later tests printing
		// into the buffer. The stream flushes automatically, so nothing written is lost before
		// toString.
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			action.run();
		} finally {
			System.setErr(err);
		}
		return out.toString();
	}

	@Test
	public void mapErrorReturnsTheCodesMessage() throws Exception {
		assertEquals("ERR_01: Key refused", mapper("ERR_.*").mapError("1"));
	}

	@Test
	public void mapErrorFallsBackOrBlanks() throws Exception {
		DocProcessorErrorMapper mapper = mapper("ERR_.*");
		// The fallback "ERR_XX: Unknown error" is returned here because it matches "ERR_.*". Under
		// "ERR_0.*" it does not match, so the next line expects a blank.
		assertEquals("ERR_XX: Unknown error", mapper.mapError("7")); // its key lacks the prefix
		assertEquals("", mapper("ERR_0.*").mapError("7"));
		assertEquals("", mapper.mapError(""));
		assertEquals("", mapper.mapError("0"));
		// "Partly ERR_03" contains a match but does not match the whole pattern, so the mapper
		// must answer blank.
		assertEquals("", mapper.mapError("3")); // only part of the message matches
	}

	@Test
	public void resultLogEntryIsOneCsvLine() {
		String log = logged(() -> ResultLogger.doResultLogEntry("a,b.txt", false, "2", "bad \"x\", line\nnext")).trim();
		// False is written as FAILURE. Fields holding commas or quotes are quoted, and the newline
		// inside the status is written as backslash-n, which keeps the entry on one line, as the
		// next assertion checks.
		assertTrue(log, log.endsWith("ResultLogger - \"a,b.txt\",FAILURE,2,\"bad \\\"\"x\\\"\", line\\nnext\""));
		assertEquals(-1, log.indexOf('\n'));
	}

	@Test
	public void logMailLogsTheText() {
		assertTrue(logged(() -> EventMailer.logMail("a.txt: ERR_01")).contains("INFO com.obveto.cisender.EventMailer - LogMail: a.txt: ERR_01"));
	}

	@Test
	public void responseMarshalsNullAsNilAndUnmarshalsBack() throws Exception {
		JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
		SearchEmailByRegIDResponse response = new ObjectFactory().createSearchEmailByRegIDResponse();
		response.setEmail("a@example.com");
		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(
				new JAXBElement<>(new QName("https://localhost/motor_soapv2/", "response"), SearchEmailByRegIDResponse.class, response), xml);
		// A null debug must be written as an explicit xsi:nil element, not left out.
		assertTrue(xml.toString(), xml.toString().contains("<debug xsi:nil=\"true\""));

		response = context.createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml.toString())), SearchEmailByRegIDResponse.class)
				.getValue();
		assertEquals("a@example.com", response.getEmail());
		// Reading the nil element back must give null again, not an empty string.
		assertNull(response.getDebug());
	}
}
