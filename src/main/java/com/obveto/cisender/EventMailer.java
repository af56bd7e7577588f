/*
 * Writes mail text to the info log with a fixed prefix; no mail is sent.
 */
package com.obveto.cisender;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventMailer {
    private static final Logger logger = LoggerFactory.getLogger(EventMailer.class);

    public static void logMail(String mailString) {
        logger.info("LogMail: {}", mailString);
    }
}
