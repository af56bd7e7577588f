/*
 * Writes one CSV-style info log line per processed file: the filename, SUCCESS or FAILURE, a code,
 * and the status message.
 */
package com.obveto.cisender;

import org.apache.commons.text.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResultLogger {
    private static final Logger LOGGER = LoggerFactory.getLogger(ResultLogger.class);

    /**
     * The constructor throws, so even reflective instantiation fails.
     */
    private ResultLogger() {
        throw new IllegalStateException("Utility class");
    }

    public static void doResultLogEntry(String filename, boolean result, String successcode, String statusmsg) {
        StringBuilder bldr = new StringBuilder();
        bldr.append(StringEscapeUtils.escapeCsv(filename));
        bldr.append(',');
        if (result) {
            bldr.append("SUCCESS,");
        } else {
            bldr.append("FAILURE,");
        }
        bldr.append(StringEscapeUtils.escapeCsv(successcode));
        bldr.append(',');

        // The message is JSON-escaped first, so "line1", newline, "line2" becomes line1\nline2 and
        // the entry stays on one line. CSV escaping then adds quotes only if commas or quotes
        // remain.
        bldr.append(StringEscapeUtils.escapeCsv(StringEscapeUtils.escapeJson(statusmsg)));

        doLogResult(bldr.toString());
    }

    public static void doLogResult(String message) {
        LOGGER.info(message);
    }

}
