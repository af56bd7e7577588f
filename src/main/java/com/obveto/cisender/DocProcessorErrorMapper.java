/*
 * Maps error codes to notification messages loaded from a properties file. The constructor reads
 * every key starting with "errorcode." into a map keyed by the rest of the key, and the map does
 * not change after that. mapError returns an empty string for an empty or "0" code. Otherwise it
 * looks up the message, or uses the ERR_XX fallback for unknown codes. Any result that does not
 * fully match the notification pattern is returned as an empty string.
 */
package com.obveto.cisender;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocProcessorErrorMapper {
    private static final String ERROR_CODE_PREFIX = "errorcode.";
    private static final String UNKNOWN_ERROR = "ERR_XX: Unknown error";

    private static Logger LOGGER = LoggerFactory.getLogger(DocProcessorErrorMapper.class);

    // Error code/messages are loaded from this properties file
    private String propertiesPath;

    // Error messages by error code
    private HashMap<String, String> errorMessages = new HashMap<String, String>();

    // Only messages matching this pattern are returned by mapError
    private Pattern notificationPattern;

    /**
     * The pattern is compiled before the file is opened, so an invalid regex fails before any I/O.
     * A missing file raises FileNotFoundException.
     */
    public DocProcessorErrorMapper(String errorPropertiesPath, String notificationPatternText)
        throws FileNotFoundException, IOException {
        this.notificationPattern = Pattern.compile(notificationPatternText);
        propertiesPath = errorPropertiesPath;
        LOGGER.debug("Path: {}", errorPropertiesPath);
        LOGGER.debug("Pattern: {}", notificationPatternText);

        // Load properties
        try (InputStream is = new FileInputStream(propertiesPath)) {
            Properties prop = new Properties();
            prop.load(is);

            // collect the error code properties
            for (Object k : prop.keySet()) {
                // Properties.load stores String keys and values, so this cast holds for every
                // loaded entry.
                String key = (String) k;
                String value = prop.getProperty(key);

                // Errors only
                if (key.startsWith(ERROR_CODE_PREFIX)) {
                    LOGGER.debug("ErrorMapper: {} := {}", key, value);
                    // replace removes every occurrence of the prefix, not just the leading one;
                    // for example, "errorcode.42" becomes the code "42".
                    String errorcode = key.replace(ERROR_CODE_PREFIX, "");
                    errorMessages.put(errorcode, value);
                }
            }
        }
    }

    public String mapError(String errorCode) {
        String retStr = UNKNOWN_ERROR;

        // errorCode must be non-null, since length() is called on it first.
        if (errorCode.length() == 0 || errorCode.equals("0")) {
            // If we get an empty or '0' error code, exit with a blank error message
            return "";
        }

        if (errorMessages.containsKey(errorCode)) {
            retStr = errorMessages.get(errorCode);
        }

        // matches() requires the whole message to match. With the pattern "ERR_.*", the fallback
        // "ERR_XX: Unknown error" is returned, but a mapped message "Timeout" becomes "".
        Matcher m = notificationPattern.matcher(retStr);
        if (!m.matches())
            return "";
        return retStr;
    }

}
