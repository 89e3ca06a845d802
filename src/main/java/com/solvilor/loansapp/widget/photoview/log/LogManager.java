/*
 * Holds one process-wide Logger that starts as LoggerDefault; setLogger replaces it for every
 * later getLogger caller.
 */
package com.solvilor.loansapp.widget.photoview.log;

/**
 * A fascade class for logging
 *
 */
public final class LogManager {

    private static Logger logger = new LoggerDefault();

    public static void setLogger(Logger loggerI) {
        logger = loggerI;
    }

    public static Logger getLogger() {
        return logger;
    }

}
