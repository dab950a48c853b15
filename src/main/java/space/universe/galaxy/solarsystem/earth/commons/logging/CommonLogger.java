/*
 * Routes log messages from named loggers to the console, a shared log file and, when enabled, the
 * event framework as CommonLoggerEvent objects. Every setting is static: the threshold level, the
 * file, the event switch, the event minimum level and console copying. So a setter, or a
 * constructor that takes a level or a file, called on any instance changes every logger. Each
 * convenience method ends in log(Loglevel, String, Throwable, File), which builds the line with
 * buildMessage and filters it by level. It fires events only after enableLogToEvent has fetched
 * the framework instance.
 */
package space.universe.galaxy.solarsystem.earth.commons.logging;

import java.io.File;
import java.util.Comparator;
import java.util.Date;
import java.util.EventObject;

import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventFramework;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventListener;
import space.universe.galaxy.solarsystem.earth.commons.utils.DateUtils;

@SuppressWarnings("serial")
public class CommonLogger
{
    /**
     * Levels are ordered by their numeric value, and a higher value means more severe: SEVERE is 9
     * and PRINT is 0. The comparison helpers all compare these values, so
     * threshold.isSmallerOrEquals(msgLevel) reads as "msgLevel is at least the threshold".
     */
    public enum Loglevel implements Comparator<Loglevel>
    {

	/** Highest Log Level! */
	SEVERE(9, "SEVERE", "SEVERE  - "), //

	/** Serious errors */
	ERROR(8, "ERROR", "ERROR   - "), //

	/** Mild errors, Warnings and expected errors */
	WARNING(7, "WARNING", "WARNING - "), //

	/** Information for debugging */
	DEBUG(6, "DEBUG", "DEBUG   - "), //

	/**
	 * Information of some values or state changes - not needed in production system but may be interesting
	 */
	INFO(5, "INFO", "INFO    - "),

	/**
	 * Rare values for deeper debugging - (normally disabled in production system, but should not violate performance)
	 */
	CONFIG(3, "CONFIG", "CONFIG  - "),

	/**
	 * Default for less usefull foo, example: error without impact that should be investigated but the impacts are
	 * probalby handled by other means....
	 */
	FINE(2, "FINE", "FINE    - "),

	/**
	 * Show all - usefull during development, not recommended in productiv use !!!
	 */
	ALL(1, "ALL", "ALL     - "),

	/** User information messages, always printed regardless of the configured level */
	PRINT(0, "PRINT", "PRINT   - ");

	private int val = 0;
	private String name = "";
	/**
	 * Prefix put into every message line; each one is padded to ten characters so that messages
	 * line up after the level.
	 */
	private String logString = "";

	private Loglevel(int val, String name, String logString)
	{
	    this.val = val;
	    this.name = name;
	    this.logString = logString;
	}

	/**
	 * Returns -1, 0 or 1 from the numeric values, so sorting with this comparator puts PRINT first
	 * and SEVERE last.
	 */
	@Override
	public int compare(Loglevel o1, Loglevel o2)
	{
	    if( o1.val < o2.val )
	    {
		return -1;
	    }

	    if( o1.val == o2.val )
	    {
		return 0;
	    }

	    return 1;
	}

	public int intValue()
	{
	    return val;
	}

	public boolean isSmallerOrEquals(final Loglevel target)
	{
	    return val <= target.val;
	}

	/**
	 * This overloads Object.equals rather than overriding it, so it applies only where the
	 * argument's static type is Loglevel; the numeric values it compares differ for every
	 * constant.
	 */
	public boolean equals(final Loglevel target)
	{
	    return val == target.val;
	}

	public boolean isSmaller(final Loglevel target)
	{
	    return val < target.val;
	}

	public boolean isGreater(final Loglevel target)
	{
	    return val > target.val;
	}

	public boolean isGreaterOrEquals(final Loglevel target)
	{
	    return val >= target.val;
	}

	public String getName()
	{
	    return name;
	}

	public String getLogString()
	{
	    return logString;
	}

	/**
	 * The text a level has in the UI (e.g. the status window's level filter): its name.
	 */
	public String getUIString()
	{
	    return name;
	}

	/**
	 * @return the level whose UI text is given, or null for an unknown text
	 */
	public static Loglevel getFromUIString(final String uiString)
	{
	    // Matches the exact, case-sensitive name: "WARNING" gives WARNING, while "warning" gives
	    // null.
	    for (Loglevel l : values())
	    {
		if (l.getUIString().equals(uiString))
		{
		    return l;
		}
	    }
	    return null;
	}

	@Override
	public String toString()
	{
	    // The string form is the padded prefix, not the bare name; getName or getUIString give the
	    // name.
	    return getLogString();
	}
    }

    private final static String DATE_FORMAT_NOW_ALL = "yyyy-MM-dd HH:mm:ss";
    private final static String DATE_FORMAT_NOW_TIME = "HH:mm:ss";

    private final String name;

    /**
     * Threshold shared by all loggers: a non-PRINT message reaches the console and the file only
     * when its value is at least this one. With the default INFO (5), DEBUG (6) passes and FINE
     * (2) is dropped.
     */
    private static Loglevel level = Loglevel.INFO;

    private static EventFramework<EventListener, Class<?>> eventFramework = null;
    /**
     * Set to true only by enableLogToEvent, which assigns eventFramework first.
     */
    private static boolean logToEventFramework = false;
    /**
     * When false, console output is suppressed for every level, PRINT included; file and event
     * output are unaffected.
     */
    private static boolean copyLogMessages = true;
    /**
     * Minimum level for events, checked separately from the console and file threshold; PRINT
     * messages bypass it.
     */
    private static Loglevel eventFrameworkMinLevel = Loglevel.ERROR;

    /**
     * The log file is static too: once a logger is made with a file, every logger writes there.
     */
    private static File logFile = null;

    public CommonLogger(final String name)
    {
	this.name = name;
    }

    /**
     * Logs to the console and, from now on for every logger, to the given file as well.
     */
    public CommonLogger(final String name, final File logFile)
    {
	this.name = name;
	CommonLogger.logFile = logFile;
    }

    /**
     * @return the path of the log file, or null when there is none
     */
    public String getLogFileName()
    {
	return null == logFile ? null : logFile.getAbsolutePath();
    }

    /**
     * Appends a line to the log file, if there is one; a file that can't be written is skipped.
     */
    private static synchronized void writeToFile(final String line)
    {
	// Opens the file in append mode for each line and closes it again through try-with-resources;
	// because the method is static synchronized, only one thread writes through it at a time.
	if( null != logFile )
	{
	    try (java.io.FileWriter writer = new java.io.FileWriter(logFile, true))
	    {
		writer.write(line + System.lineSeparator());
	    }
	    catch (java.io.IOException e)
	    {
		// the console still has the message
	    }
	}
    }

    public CommonLogger(final String name, Loglevel level)
    {
	this.name = name;
	// Sets the shared threshold, so creating a logger this way changes the level for every
	// existing logger as well.
	CommonLogger.level = level;
    }

    public static CommonLogger getLogger(String name)
    {
	return new CommonLogger(name);
    }

    private String buildMessage(final Loglevel logLevel, final String className, final String message,
	    final Throwable exception)
    {
	// Only the exception's cause goes into the line, never the exception's own message. Example:
	// level WARNING, name "Foo", message "x" and cause C give "<date> - WARNING - Foo: x (caused
	// by: C)".
	if( (null == exception) || (null == exception.getCause()) )
	{
	    // No cause
	    return getDateString() + " - " + logLevel.getLogString() + className + ": " + message;
	}

	return getDateString() + " - " + logLevel.getLogString() + className + ": " + message + " (caused by: "
		+ exception.getCause() + ")";
    }

    private CommonLoggerEvent buildEvent(final Loglevel logLevel, final String className, final String message,
	    final Throwable exception, final File affectedFile)
    {

	// This logger is the event source, and the timestamp is taken now, when the event is built.
	return (null != exception) ? new CommonLoggerEvent(this, new Date(), logLevel, className, message, affectedFile,
		exception) : new CommonLoggerEvent(this, new Date(), logLevel, className, message, affectedFile, null);
    }

    /**
     * Basic LOG Method!
     * 
     * @param logLevel
     * @param message
     * @param exception
     * @param affectedFile
     */
    public void log(final Loglevel logLevel, final String message, final Throwable exception, final File affectedFile)
    {
	// PRINT skips the threshold and the event minimum: it goes to standard output if copying is
	// on, to the file, and to the framework when events are enabled.
	if( logLevel.equals(Loglevel.PRINT) )
	{
	    if( copyLogMessages )
	    {
		System.out.println(buildMessage(logLevel, name, message, exception));
	    }
	    writeToFile(buildMessage(logLevel, name, message, exception));

	    if( logToEventFramework )
	    {
		eventFramework.fireEventAsynchronously(85,
			buildEvent(logLevel, name, message, exception, affectedFile));
	    }
	}

	else
	{
	    // With the default INFO threshold, WARNING (7) passes and, being at least WARNING, goes to
	    // standard error; DEBUG (6) goes to standard output; CONFIG (3) is dropped.
	    if( copyLogMessages && level.isSmallerOrEquals(logLevel) )
	    {
		if( logLevel.isGreaterOrEquals(CommonLogger.Loglevel.WARNING) )
		{
		    System.err.println(buildMessage(logLevel, name, message, exception));
		}
		else
		{
		    System.out.println(buildMessage(logLevel, name, message, exception));
		}
	    }
	    // The file uses the same threshold as the console but ignores copyLogMessages.
	    if( level.isSmallerOrEquals(logLevel) )
	    {
		writeToFile(buildMessage(logLevel, name, message, exception));
	    }

	    // Events are filtered only by eventFrameworkMinLevel, so with the minimum set to ALL a
	    // FINE message fires an event even when the console threshold drops it.
	    if( logToEventFramework && eventFrameworkMinLevel.isSmallerOrEquals(logLevel) )
	    {
		eventFramework.fireEventAsynchronously(85,
			buildEvent(logLevel, name, message, exception, affectedFile));
	    }
	}

    }

    /**
     * DEFAULT LOG METHODS
     */

    public void log(Loglevel logLevel, String message)
    {
	// No (Loglevel, String, Throwable) overload exists, so the null selects the File overload,
	// which ends in the basic method with neither exception nor file.
	log(logLevel, message, null);
    }

    public void print(String message)
    {
	log(Loglevel.PRINT, message, null);
    }

    public void severe(String message)
    {
	log(Loglevel.SEVERE, message, null);
    }

    public void error(String message)
    {
	log(Loglevel.ERROR, message, null);
    }

    public void warning(String message)
    {
	log(Loglevel.WARNING, message, null);
    }

    public void debug(String message)
    {
	log(Loglevel.DEBUG, message, null);
    }

    public void info(String message)
    {
	log(Loglevel.INFO, message, null);
    }

    public void config(String message)
    {
	log(Loglevel.CONFIG, message, null);
    }

    public void fine(String message)
    {
	log(Loglevel.FINE, message, null);
    }

    /**
     * Logging variations with affectedFile!
     */

    public void log(Loglevel logLevel, String message, File affectedFile)
    {
	log(logLevel, message, null, affectedFile);
    }

    public void print(String message, File affectedFile)
    {
	log(Loglevel.PRINT, message, null, affectedFile);
    }

    public void severe(String message, File affectedFile)
    {
	log(Loglevel.SEVERE, message, null, affectedFile);
    }

    public void error(String message, File affectedFile)
    {
	log(Loglevel.ERROR, message, null, affectedFile);
    }

    public void warning(String message, File affectedFile)
    {
	log(Loglevel.WARNING, message, null, affectedFile);
    }

    public void debug(String message, File affectedFile)
    {
	log(Loglevel.DEBUG, message, null, affectedFile);
    }

    public void info(String message, File affectedFile)
    {
	log(Loglevel.INFO, message, null, affectedFile);
    }

    public void config(String message, File affectedFile)
    {
	log(Loglevel.CONFIG, message, null, affectedFile);
    }

    public void fine(String message, File affectedFile)
    {
	log(Loglevel.FINE, message, null, affectedFile);
    }

    /**
     * Logging variations with Throwable exception and affectedFile!
     */

    public void print(String message, File affectedFile, Throwable exception)
    {
	log(Loglevel.PRINT, message, exception, affectedFile);
    }

    public void severe(String message, File affectedFile, Throwable exception)
    {
	log(Loglevel.SEVERE, message, exception, affectedFile);
    }

    public void error(String message, File affectedFile, Throwable exception)
    {
	log(Loglevel.ERROR, message, exception, affectedFile);
    }

    public void warning(String message, File affectedFile, Throwable exception)
    {
	log(Loglevel.WARNING, message, exception, affectedFile);
    }

    public void debug(String message, File affectedFile, Throwable exception)
    {
	log(Loglevel.DEBUG, message, exception, affectedFile);
    }

    public void info(String message, File affectedFile, Throwable exception)
    {
	log(Loglevel.INFO, message, exception, affectedFile);
    }

    public void config(String message, File affectedFile, Throwable exception)
    {
	log(Loglevel.CONFIG, message, exception, affectedFile);
    }

    public void fine(String message, File affectedFile, Throwable exception)
    {
	log(Loglevel.FINE, message, exception, affectedFile);
    }

    /**
     * Logging variations with exception, without affectedFile!
     */

    public void severe(String message, Throwable exception)
    {
	log(Loglevel.SEVERE, message, exception, null);
    }

    public void error(String message, Throwable exception)
    {
	log(Loglevel.ERROR, message, exception, null);
    }

    public void warning(String message, Throwable exception)
    {
	log(Loglevel.WARNING, message, exception, null);
    }

    public void debug(String message, Throwable exception)
    {
	log(Loglevel.DEBUG, message, exception, null);
    }

    public void info(String message, Throwable exception)
    {
	log(Loglevel.INFO, message, exception, null);
    }

    public void config(String message, Throwable exception)
    {
	log(Loglevel.CONFIG, message, exception, null);
    }

    public void fine(String message, Throwable exception)
    {
	log(Loglevel.FINE, message, exception, null);
    }

    public void setLevel(Loglevel level)
    {
	CommonLogger.level = level;
    }

    public Loglevel getLevel()
    {
	return level;
    }

    private String getDateString()
    {
	return DateUtils.currentDateTime(DATE_FORMAT_NOW_ALL);
    }

    public void enableLogToEvent(final boolean copyLogMessages)
    {
	// ALL (1) is used as the event minimum, so every level fires an event.
	enableLogToEvent(Loglevel.ALL, copyLogMessages);
    }

    public void enableLogToEvent(final Loglevel minLevel, final boolean copyLogMessages)
    {
	// The framework instance is fetched once and kept; later calls only change the switches.
	if( null == eventFramework )
	{
	    eventFramework = EventFramework.getInstance();
	}
	logToEventFramework = true;
	// This setting is global: passing false silences console output for all loggers, PRINT
	// included.
	CommonLogger.copyLogMessages = copyLogMessages;
	eventFrameworkMinLevel = minLevel;
    }

    public void setLogToEventLevel(final Loglevel minLevel)
    {
	eventFrameworkMinLevel = minLevel;
    }

    public void disableLogToEvent()
    {
	// Only the switch is cleared; the fetched framework reference is kept for a later
	// enableLogToEvent.
	logToEventFramework = false;
    }

    /* INNER CLASS */
    public class CommonLoggerEvent extends EventObject
    {
	private static final long serialVersionUID = 8108998070959182173L;
	private final Date timestamp;
	private final Loglevel level;
	private final String fullClassNameWithPackage;
	private final String message;
	private final File affectedFile;
	private final Throwable cause;

	/**
	 * As an inner, non-static class, an event needs an enclosing CommonLogger instance, which
	 * buildEvent supplies; fullClassNameWithPackage receives the logger's name.
	 */
	public CommonLoggerEvent(Object source, Date timestamp, Loglevel level, String fullClassNameWithPackage,
		String message, File affectedFile, Throwable cause)
	{
	    super(source);
	    this.timestamp = timestamp;
	    this.level = level;
	    this.fullClassNameWithPackage = fullClassNameWithPackage;
	    this.message = message;
	    this.affectedFile = affectedFile;
	    this.cause = cause;
	}

	public boolean accept()
	{
	    // True only when the logger name contains the listed package fragment, or when its last
	    // dotted segment is exactly one of the three listed class names.
	    if( getFullClassNameWithPackage().contains("exiftoolwrapper") || getClassName().equals("GeoTaggerBase")
		    || getClassName().equals("GeoNamesTagger") || getClassName().equals("XLicenseDialog") )
	    {
		return true;
	    }

	    return false;
	}

	public Date getTimestamp()
	{
	    return timestamp;
	}

	public Loglevel getLevel()
	{
	    return level;
	}

	public String getFullClassNameWithPackage()
	{
	    return fullClassNameWithPackage;
	}

	public String getClassName()
	{
	    // Takes the text after the last dot: "a.b.Foo" gives "Foo", and a name with no dot is
	    // returned whole.
	    return fullClassNameWithPackage.contains(".") ? fullClassNameWithPackage.substring(
		    fullClassNameWithPackage.lastIndexOf(".") + 1, fullClassNameWithPackage.length())
		    : fullClassNameWithPackage;
	}

	public String getMessage()
	{
	    return message;
	}

	public Throwable getCause()
	{
	    return cause;
	}

	public File getAffectedFile()
	{
	    return affectedFile;
	}

    }
}
