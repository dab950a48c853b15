/*
 * Stores a process's whole output in message and, depending on the level given at construction,
 * logs it. At ALL, FINE, CONFIG or INFO all output is logged as info. At WARNING only output
 * containing "warning" is logged, as a warning. At any other level whose value is at most ERROR's,
 * only output containing "error" is logged, as severe. The one-argument consume always applies
 * these rules; the two-argument form with false only stores the text.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.io;

import java.io.IOException;
import java.io.InputStream;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger.Loglevel;

/**
 * The class LoggingOutputConsumer
 * 
 */
public class LoggingOutputConsumer extends StringOutputConsumer {
    // -------------------------------------------------------------------------------------------------
    /** The logger. */
    private static final CommonLogger logger = CommonLogger.getLogger(LoggingOutputConsumer.class.getName());

    private Loglevel logLevel;

    /**
     * The text from the last consume(InputStream) call; null before the first one.
     */
    private String message = null;

    public String getMessage() {
        return message;
    }

    // -------------------------------------------------------------------------------------------------
    public LoggingOutputConsumer(Loglevel logLevel) {
        this.logLevel = logLevel;
    }

    // -------------------------------------------------------------------------------------------------
    @Override
    public boolean consume(InputStream inStream) {
        return consume(inStream, true);
    }

    // -------------------------------------------------------------------------------------------------
    public boolean consume(InputStream inStream, boolean mustBeInfo) {
        try {
            // Replaced on every call before any logging check, so it holds the output even when
            // nothing is logged.
            message = convertStreamToString(inStream);
            if( mustBeInfo){
	            // Levels are compared by their intValue, so any Loglevel with the same value
	            // matches.
	            if( logLevel.intValue() == Loglevel.ALL.intValue())
	                logger.info(message);
	            else if( logLevel.intValue() == Loglevel.FINE.intValue())
	                logger.info(message);
	            else if( logLevel.intValue() == Loglevel.CONFIG.intValue())
	                logger.info(message);
	            else if( logLevel.intValue() == Loglevel.INFO.intValue())
	                logger.info(message);
	            else if ( logLevel.intValue() == Loglevel.WARNING.intValue()){
	                // Case-insensitive, so "WARNING: low disk" is logged.
	                if(message.toLowerCase().contains("warning")) {
	                    logger.warning(message);
	                }
	            }
	            else if ( logLevel.intValue() <=Loglevel.ERROR.intValue()){
	                if(message.toLowerCase().contains("error")) {
	                    logger.severe(message);
	                }
	            }
            }
        } catch (IOException e) {
            // A read failure is the only case that returns false; output that is not logged still
            // returns true.
            return false;
        }

        return true;
    }

}
