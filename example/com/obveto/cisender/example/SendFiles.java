/*
 * Sends each file named on the command line to the SOAP port and reports the outcome. After one
 * hello call, files ending in .xml go to processReactor as raw text, and all other files go to
 * docProcessor as a "content" post parameter next to their "filename". Both calls carry the same
 * apikey and identity. The returned code goes through the mapper for a message. The code is then
 * logged as one result line, with success meaning exactly "0", and the message is mailed only when
 * it is non-empty.
 */
package com.obveto.cisender.example;

import java.math.BigInteger;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import com.obveto.cisender.DocProcessorErrorMapper;
import com.obveto.cisender.DocProcessorResponse;
import com.obveto.cisender.EventMailer;
import com.obveto.cisender.MotorSoapv2;
import com.obveto.cisender.MotorSoapv2Soap;
import com.obveto.cisender.ProcessReactorResponse;
import com.obveto.cisender.ResultLogger;

/**
 * A sender's flow: says Hello, then sends each file (.xml through ProcessReactor, others through
 * DocProcessor), maps its code to a notification, logs the result line and mails the notification.
 * Arguments: wsdlUrl apikey errorCodesFile notificationPattern file...
 */
public class SendFiles {
	private static final BigInteger IDENTITY = BigInteger.ONE;

	public static void main(String[] args) throws Exception {
		MotorSoapv2Soap port = new MotorSoapv2(new URL(args[0])).getMotorSoapv2Soap();
		System.out.println(port.hello("SendFiles"));
		DocProcessorErrorMapper mapper = new DocProcessorErrorMapper(args[2], args[3]);

		// Arguments 0 to 3 are the WSDL URL, the apikey, the error-codes file and the notification
		// pattern, so files start at index 4.
		for (int i = 4; i < args.length; i++) {
			String file = args[i];
			String text = Files.readString(Path.of(file));
			// Doctype is the text after the last dot, e.g. "in/order.xml" gives "xml". A name with
			// no dot gives the whole name, since lastIndexOf returns -1.
			String doctype = file.substring(file.lastIndexOf('.') + 1);
			String code;
			String statusmsg;
			if (file.endsWith(".xml")) {
				ProcessReactorResponse response = port.processReactor(args[1], IDENTITY, doctype, text);
				code = response.getSuccesscode();
				statusmsg = response.getStatusmsg();
			} else {
				DocProcessorResponse response = port.docProcessor(args[1], IDENTITY, doctype, "store", false, "filename",
						Path.of(file).getFileName().toString(), "content", text, "", "", "", "", "", "");
				code = response.getSuccesscode();
				statusmsg = response.getStatusmsg();
			}
			String message = mapper.mapError(code);
			// "0".equals keeps a null code from throwing and counts it as failure.
			ResultLogger.doResultLogEntry(file, "0".equals(code), code, statusmsg);
			if (!message.isEmpty()) {
				EventMailer.logMail(file + ": " + message);
			}
		}
	}
}
