/*
 * Runs the external ExifTool program to read an image file's metadata, write tags into it, shift
 * its date and time values, and query the tool's version. Each public method builds a fresh
 * ExifToolCMDBuilder, using either a given binary or the default program name. It hands the
 * builder to an ExifToolCmdExecutor with an output consumer, then parses or checks what the
 * consumer captured. Version results are cached in a static, unsynchronized map keyed by binary,
 * with null standing for the default program. Write and shift methods rerun the tool until it
 * exits with 0 or a retry limit is reached, and throw ExifToolExecutionFailedException on final
 * failure.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.FileUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.io.CMDExecutor;
import space.universe.galaxy.solarsystem.earth.commons.utils.io.StringOutputConsumer;
import space.universe.galaxy.solarsystem.earth.commons.utils.io.XMLDocumentOutputConsumer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.ExifToolWrapper;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaDataFactory;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exceptions.ExifToolExecutionFailedException;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exceptions.ExifToolWrapperOperationException;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDBuilder;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCmdExecutor;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolOutputConsumer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolVersionOutputParser;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolXMLOutputParser;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.exceptions.InvalidDocumentStructureException;

/**
 * Static-only utility; the private constructor keeps it from being instantiated, so all state
 * lives in the static fields below.
 */
public final class ExifToolHandler
{
	
	// OBJECT PROPERTIES
	/**
	 * For logging purpose
	 */
	private static final CommonLogger logger = CommonLogger.getLogger(ExifToolHandler.class.getName());
	
	/**
	 * Cache of parsed versions per binary, where the key null means the default program name. A
	 * key can map to null when parsing yielded nothing, and getVersionCheckResult treats that like
	 * a missing key, so the tool is run again next time.
	 */
	private static HashMap<File, ExifToolVersion> versionCheckResults = new HashMap<File, ExifToolVersion>();
	
	
	// CONSTRUCTORS
	private ExifToolHandler()
	{
		
	}
	
	
	/**
	 * Returns true from the cached default-program entry if there is one. Otherwise it runs the
	 * version command on the default program, parses the captured text, stores the result under
	 * the null key and reports whether a version was found.
	 */
	public static boolean checkExifToolInstalled()
	{
		boolean result = false;
		
		// This shares the null-key entry with getExifToolVersion(null), so a successful call to
		// either one lets the other skip running the process.
		if(null != getVersionCheckResult(null))
		{
			result = true;
		}
		else
		{
			// prepare CMD builder
			ExifToolCMDBuilder builder = new ExifToolCMDBuilder();
			builder.setProgName();
			builder.version();
					
			ExifToolCmdExecutor executor = new ExifToolCmdExecutor(builder);
			StringOutputConsumer consumer = new StringOutputConsumer();
			executor.setConsumer(consumer);
			
			try
			{
				executor.setQuiteProcessing(true); // no error stream
				// An I/O error or interrupt is only logged, and the parse below still runs on
				// whatever output the consumer holds, possibly none.
				executor.execute(2);
			}
			catch(IOException e)
			{
				logger.severe(e.getMessage());
			}
			catch(InterruptedException e)
			{
				logger.severe(e.getMessage());
			}
			
			try
			{
				ExifToolVersion version = ExifToolVersionOutputParser.parse(consumer.getOutput());
				// The result is stored even when it is null; such an entry is not served as a
				// cache hit, so a later call retries the tool.
				versionCheckResults.put(null, version);
				result = (null != version)?true:false;
			}
			catch(InvalidDocumentStructureException e)
			{
				logger.severe(e.getMessage());
			}
		}
		return result;
	}
	
	/**
	 * Returns null both for a missing key and for a key stored with null, so callers cannot tell
	 * "never checked" from "check failed".
	 */
	private static ExifToolVersion getVersionCheckResult(File exifToolBinary)
	{
		if(versionCheckResults.containsKey(exifToolBinary))
		{
			return versionCheckResults.get(exifToolBinary);
		}
		return null;
	}
	
	/**
	 * Serves a non-null cached version first. Otherwise it runs the version command on the given
	 * binary, or on the default program when the binary is null, caches the parsed result under
	 * that same key and returns it. Returns null when execution or parsing fails.
	 */
	public static ExifToolVersion getExifToolVersion(File exifToolBinary)
	{
		if(null != getVersionCheckResult(exifToolBinary))
		{
			return getVersionCheckResult(exifToolBinary);
		}
		
		ExifToolVersion version = null;
		
		// prepare CMD builder
		ExifToolCMDBuilder builder = new ExifToolCMDBuilder();
		
		// A null binary falls back to the program name, which is why null doubles as the cache key
		// for the default program.
		if(null != exifToolBinary)
		{
			builder.setExifToolBinary(exifToolBinary);
		}
		else
		{
			builder.setProgName();
		}
		
		builder.version();
		
		ExifToolCmdExecutor executor = new ExifToolCmdExecutor(builder);
		StringOutputConsumer consumer = new StringOutputConsumer();
		executor.setConsumer(consumer);
		
		try
		{
			executor.execute(2);
		}
		catch(IOException e)
		{
			logger.severe(e.getMessage());
		}
		catch(InterruptedException e)
		{
			logger.severe(e.getMessage());
		}
		
		try
		{
			version = ExifToolVersionOutputParser.parse(consumer.getOutput());
			versionCheckResults.put(exifToolBinary, version);
		}
		catch(InvalidDocumentStructureException e)
		{
			logger.severe(e.getMessage());
		}
		
		return version;
	}
	
	/**
	 * Same check against the default program, passing null as the binary.
	 */
	public static int checkExifToolVersion(ExifToolVersion minVersion, ExifToolVersion maxVersion)
	{
		return checkExifToolVersion(null, minVersion, maxVersion);
	}

	/**
	 * Returns -1 below minVersion, 1 above maxVersion, 0 in range, and Integer.MIN_VALUE when no
	 * version could be found. A freshly run check is not written to the cache, so repeated calls
	 * before any cached entry exists start the tool each time.
	 */
	public static int checkExifToolVersion(File exifToolBinary, ExifToolVersion minVersion, ExifToolVersion maxVersion)
	{
		ExifToolVersion installedVersion = null;
		
		if(null == getVersionCheckResult(exifToolBinary))
		{
			// prepare CMD builder
			ExifToolCMDBuilder builder = new ExifToolCMDBuilder();
			
			if(null != exifToolBinary)
			{
				builder.setExifToolBinary(exifToolBinary);
			}
			else
			{
				builder.setProgName();
			}
			
			builder.version();
					
			ExifToolCmdExecutor executor = new ExifToolCmdExecutor(builder);
			StringOutputConsumer consumer = new StringOutputConsumer();
			executor.setConsumer(consumer);
			
			try
			{
				executor.execute(2);
			}
			catch(IOException e)
			{
				logger.severe(e.getMessage());
			}
			catch(InterruptedException e)
			{
				logger.severe(e.getMessage());
			}
			
			try
			{
				installedVersion = ExifToolVersionOutputParser.parse(consumer.getOutput());
			}
			catch(InvalidDocumentStructureException e)
			{
				logger.severe(e.getMessage());
			}
		}
		else
		{
			installedVersion = getVersionCheckResult(exifToolBinary);
		}
		
		if(null != installedVersion)
		{
			// The minimum is tested first, so a version that both lessThan(minVersion) and
			// greater(maxVersion) report as true yields -1.
			if(installedVersion.lessThan(minVersion))
			{
				return -1;
			}
			else if(installedVersion.greater(maxVersion))
			{
				return 1;
			}
			return 0;
		}
		// Integer.MIN_VALUE cannot be confused with -1, 0 or 1, so callers can detect "version
		// unknown" separately.
		return Integer.MIN_VALUE;
	}

	public static TagContainer readAllTagsFromFile(File imageFile)
	{
		// Uses the default program by passing null as the binary.
		return readAllTagsFromFile(null, imageFile);
	}

	/**
	 * Returns null when imageFile is null or does not exist. Otherwise it runs the tool with XML
	 * output and parses that output into a new TagContainer. The container is returned even if
	 * execution or parsing failed, so it may be empty or partly filled.
	 */
	public static TagContainer readAllTagsFromFile(File exifToolBinary, File imageFile)
	{
		if(imageFile != null && imageFile.exists())
		{			
			TagContainer container = new TagContainer();
			
			// build CMDOptions
			ExifToolCMDBuilder builder = new ExifToolCMDBuilder();
			
			if(null != exifToolBinary)
			{
				builder.setExifToolBinary(exifToolBinary);
			}
			else
			{
				builder.setProgName();
			}
			builder.printConv();
			builder.composite();
			builder.xmlFormat();
			builder.preserve();
			ExifToolCmdExecutor executor = new ExifToolCmdExecutor(builder, imageFile);
			
			XMLDocumentOutputConsumer consumer = new XMLDocumentOutputConsumer();
			executor.setConsumer(consumer);
			
			try
			{
				// Unlike the version and write calls, execute is called here without an argument.
				executor.execute();
			}
			catch(IOException e)
			{
				logger.severe(e.getMessage());
			}
			catch(InterruptedException e)
			{
				logger.severe(e.getMessage());
			}
	
			try
			{
				// If the document structure is rejected, the container keeps whatever the parser
				// had added before the error.
				ExifToolXMLOutputParser.parse(consumer.getOutput(), container);
			}
			catch(InvalidDocumentStructureException e)
			{
				logger.severe(e.getMessage());
			}
			return container;
		}
		return null;
	}
	
	public static boolean writeSingleTagToFile(File imageFile, TagContainer container, Tag.IfdType ifdType, Tag.TagID id) throws IOException, InterruptedException, ExifToolWrapperOperationException
	{
		// Passes null as the binary, so the default program name is used.
		return writeSingleTagToFile(null, imageFile, container, ifdType, id);
	}

	public static boolean writeSingleTagToFile(File exifToolBinary, File imageFile, TagContainer container, Tag.IfdType ifdType, Tag.TagID id) throws IOException, InterruptedException, ExifToolWrapperOperationException
	{
		// The tag is picked from the container by id alone and written through the single-tag
		// overload.
		return writeSingleTagToFile(exifToolBinary, imageFile, container.tagByID(id));
	}

	public static boolean writeSingleTagToFile(File imageFile, Tag mainTag) throws IOException, InterruptedException, ExifToolWrapperOperationException
	{
		return writeSingleTagToFile(null, imageFile, mainTag);
	}
	
	/**
	 * Wraps the one tag in a set so single and multiple writes share one code path.
	 */
	public static boolean writeSingleTagToFile(File exifToolBinary, File imageFile, Tag mainTag) throws IOException, InterruptedException, ExifToolWrapperOperationException
	{
		Set<Tag> tagSet = new HashSet<Tag>();
		tagSet.add(mainTag);
		return writeMultipleTagToFile(exifToolBinary, imageFile, tagSet);
	}

	public static boolean writeMultipleTagToFile(File imageFile, Set<Tag> tags) throws IOException, InterruptedException, ExifToolWrapperOperationException
	{
		return writeMultipleTagToFile(null, imageFile, tags);
	}
	
	/**
	 * Validates arguments, builds one command that sets every writable tag, and runs it with
	 * retries. Returns true on exit code 0 and throws otherwise. An empty set still runs the tool
	 * with only the fixed options.
	 */
	public static boolean writeMultipleTagToFile(File exifToolBinary, File imageFile, Set<Tag> tags) throws IOException, InterruptedException, ExifToolWrapperOperationException
	{
		// These checks throw before any process starts or any temporary file is touched.
		if(imageFile == null) throw new IllegalArgumentException("imageFile == null");
		if(tags == null) throw new IllegalArgumentException("tags == null");
		if(imageFile.exists() == false) throw new IllegalArgumentException("Target file does not exist");
		
		int exitCode = -1;
			
		// build CMDOptions
		ExifToolCMDBuilder builder = new ExifToolCMDBuilder();
		
		if(null != exifToolBinary)
		{
			builder.setExifToolBinary(exifToolBinary);
		}
		else
		{
			builder.setProgName();
		}
		builder.verbose();
		builder.ignoreMinorErrors();
		builder.escapeValuesForHTML();
		builder.escapeValuesForXML();
		builder.overwrite_original();
		
		List<Tag> stringTags = new ArrayList<Tag>();
		List<Tag> dateTimeTags = new ArrayList<Tag>();
		List<Tag> otherTags = new ArrayList<Tag>();
		
		// Read-only tags are dropped with a warning. Writable ones are split by unit so
		// list-of-string tags are added to the command first, date-time tags next, then all the
		// rest. Order inside each group follows HashSet iteration and is not fixed.
		for(Tag tag:tags)
		{
			if(tag.isWritable())
			{
				if(tag.getTagID().getUnit() == Tag.TagUnitType.LIST_OF_STRING)
				{
					stringTags.add(tag);
				}
				else if(tag.getTagID().getUnit() == Tag.TagUnitType.DATE_TIME)
				{
					dateTimeTags.add(tag);
				}
				else
				{
					otherTags.add(tag);
				}
			}
			else
			{
				logger.warning("Tag: \""+tag.fieldName()+"\" is marked as readonly --> skip");
			}
		}
		
		if(stringTags.size() > 0)
		{
			for(Tag tag:stringTags)
			{
				// Only the first group name is used, so every tag id needs at least one group name
				// or get(0) throws.
				builder.setTagValue(tag.getTagID().fieldGroupNames().get(0), tag.getTagID().fieldName(), "", tag.stringValue());
			}
		}
		
		if(dateTimeTags.size() > 0)
		{
			for(Tag tag:dateTimeTags)
			{
				builder.setTagValue(tag.getTagID().fieldGroupNames().get(0), tag.getTagID().fieldName(), "", tag.stringValue());
			}
		}
		
		for(Tag tag:otherTags)
		{
			String value = tag.stringValue();
			// All three groups end up in the same setTagValue form: first group, field name, an
			// empty string and the tag's string value.
			builder.setTagValue(tag.getTagID().fieldGroupNames().get(0), tag.getTagID().fieldName(), "", value);
		}

		logger.fine("Writing to file: "+imageFile.getName()+" Commands: "+builder.getCmdLineArgs());
		
		ExifToolCmdExecutor executor = new ExifToolCmdExecutor(builder, imageFile);			
		// The consumer receives the logger's current level.
		ExifToolOutputConsumer consumer = new ExifToolOutputConsumer(logger.getLevel());
		executor.setConsumer(consumer);
			
		try
		{
			// The loop condition is tested after attempts is incremented, so the tool runs at most
			// FILE_WRITE_MAX_RETRY_COUNT + 1 times. For example, with a limit of 2 the runs give
			// attempts 1, 2 and 3, and it stops after the third.
			int attempts = 0;
			
			do
			{
				// delete possible tmp files from previous run that might
				// still exists for some reason
				try
				{
					// A temporary file named after the image's canonical path plus "_exiftool_tmp"
					// may be left over from an earlier run and is removed first. An IOException
					// from this step is swallowed so the run still goes ahead.
					if(new File(imageFile.getCanonicalPath()+"_exiftool_tmp").exists())
					{
						FileUtils.deleteFile(imageFile.getCanonicalPath()+"_exiftool_tmp");
						logger.fine("Deleting tmp file previous to execution");
					}
				}
				catch(IOException e)
				{
					
				}
				
				// execute command
				exitCode = executor.execute(2);
				
				// Every run counts toward the limit, whatever its exit code.
				attempts ++;
				
				// delete additional tmp file
				if(exitCode != 0 && CMDExecutor.CMD_EXECUTION_TIMED_OUT == exitCode)
				{
					// delete possible tmp files
					try
					{
						// After a timeout the temporary file is removed again so the next attempt
						// starts without it.
						if(new File(imageFile.getCanonicalPath()+"_exiftool_tmp").exists())
						{
							FileUtils.deleteFile(imageFile.getCanonicalPath()+"_exiftool_tmp");
							logger.fine("Deleting tmp file after execution");
						}
					}
					catch(IOException e)
					{
						
					}
				}
			}
			while(exitCode != 0 && attempts <= ExifToolWrapper.FILE_WRITE_MAX_RETRY_COUNT);
		}
		catch(IOException e)
		{
			// An exception from execute leaves the loop at once, so no further attempts are made.
			logger.severe(e.getMessage());
			throw e;
		}
		catch(InterruptedException e)
		{
			logger.severe(e.getMessage());
			throw e;
		}

		// An I/O error or interrupt from execute is logged and passed on to the caller. A timeout
		// gets its own message; any other failure carries the error text the consumer collected.
		if(0 != exitCode)
		{
			if(CMDExecutor.CMD_EXECUTION_TIMED_OUT == exitCode)
			{
				throw new ExifToolExecutionFailedException("Timeout detected");
			}
			throw new ExifToolExecutionFailedException(consumer.getErrorMessage());
		}
		
		// Any non-zero code has already thrown above, so this point is reached only with 0: the
		// method returns true or throws, and never returns false.
		return (exitCode == 0)?true:false;
	}
	
	public static boolean setTimeShift(File imageFile, ExifToolCMDOptionsInterface.DateTimeShiftTarget target, ExifToolCMDOptionsInterface.DateTimeShiftDirection dir, int hours, int minutes, int seconds) throws IOException, InterruptedException, ExifToolWrapperOperationException
	{
		// Passes null as the binary, so the default program name is used.
		return setTimeShift(null, imageFile, target, dir, hours, minutes,seconds);
	}

	/**
	 * Shifts date-time values of the chosen target by hours, minutes and seconds in the given
	 * direction. It uses the same retry, temporary-file and error handling as
	 * writeMultipleTagToFile but omits the HTML and XML escaping options. Only the object
	 * arguments are null-checked; the numeric amounts are passed on as given.
	 */
	public static boolean setTimeShift(File exifToolBinary, File imageFile, ExifToolCMDOptionsInterface.DateTimeShiftTarget target, ExifToolCMDOptionsInterface.DateTimeShiftDirection dir, int hours,	int minutes, int seconds) throws IOException, InterruptedException, ExifToolWrapperOperationException
	{
		if(imageFile == null) throw new IllegalArgumentException("imageFile == null");
		if(target == null) throw new IllegalArgumentException("target == null");
		if(dir == null) throw new IllegalArgumentException("dir == null");
		if(imageFile.exists() == false) throw new IllegalArgumentException("Target file does not exist");
		
		int exitCode = -1;
			
		// build CMDOptions
		ExifToolCMDBuilder builder = new ExifToolCMDBuilder();
		
		if(null != exifToolBinary)
		{
			builder.setExifToolBinary(exifToolBinary);
		}
		else
		{
			builder.setProgName();
		}
		builder.verbose();
		builder.ignoreMinorErrors();
		builder.overwrite_original();
		
		// The shift option replaces the tag-value arguments used in writeMultipleTagToFile.
		builder.setTimeShift(target, dir, hours, minutes, seconds);

		logger.fine("Executing time shift on file: "+imageFile.getName()+" Commands: "+builder.getCmdLineArgs());
		
		ExifToolCmdExecutor executor = new ExifToolCmdExecutor(builder, imageFile);			
		ExifToolOutputConsumer consumer = new ExifToolOutputConsumer(logger.getLevel());
		executor.setConsumer(consumer);
			
		try
		{
			// Same bound as the tag write: at most FILE_WRITE_MAX_RETRY_COUNT + 1 runs.
			int attempts = 0;
			
			do
			{
				// delete possible tmp files from previous run that might
				// still exists for some reason
				try
				{
					if(new File(imageFile.getCanonicalPath()+"_exiftool_tmp").exists())
					{
						FileUtils.deleteFile(imageFile.getCanonicalPath()+"_exiftool_tmp");
						logger.fine("Deleting tmp file previous to execution");
					}
				}
				catch(IOException e)
				{
					
				}
				
				// execute command
				exitCode = executor.execute(2);
				attempts ++;
				
				// delete additional tmp file
				if(exitCode != 0 && CMDExecutor.CMD_EXECUTION_TIMED_OUT == exitCode)
				{
					// delete possible tmp files
					try
					{
						if(new File(imageFile.getCanonicalPath()+"_exiftool_tmp").exists())
						{
							FileUtils.deleteFile(imageFile.getCanonicalPath()+"_exiftool_tmp");
							logger.fine("Deleting tmp file after execution");
						}
					}
					catch(IOException e)
					{
						
					}
				}
			}
			while(exitCode != 0 && attempts <= ExifToolWrapper.FILE_WRITE_MAX_RETRY_COUNT);
		}
		catch(IOException e)
		{
			logger.severe(e.getMessage());
			throw e;
		}
		catch(InterruptedException e)
		{
			logger.severe(e.getMessage());
			throw e;
		}

		// A timeout gets a fixed message; any other failure uses the error text collected by the
		// consumer.
		if(0 != exitCode)
		{
			if(CMDExecutor.CMD_EXECUTION_TIMED_OUT == exitCode)
			{
				throw new ExifToolExecutionFailedException("Timeout detected");
			}
			throw new ExifToolExecutionFailedException(consumer.getErrorMessage());
		}
		
		return (exitCode == 0)?true:false;
	}
	
	public static boolean setDateShift(File imageFile, ExifToolCMDOptionsInterface.DateTimeShiftTarget target, ExifToolCMDOptionsInterface.DateTimeShiftDirection dir, int years, int months, int days) throws IOException, InterruptedException, ExifToolWrapperOperationException
	{
		// Passes null as the binary, so the default program name is used.
		return setDateShift(null, imageFile, target, dir, years, months,days);
	}
	
	/**
	 * Date-only counterpart of setTimeShift, taking years, months and days. It follows the same
	 * validation, retry and error flow.
	 */
	public static boolean setDateShift(File exifToolBinary, File imageFile, ExifToolCMDOptionsInterface.DateTimeShiftTarget target, ExifToolCMDOptionsInterface.DateTimeShiftDirection dir, int years, int months, int days) throws IOException, InterruptedException, ExifToolWrapperOperationException
	{
		if(imageFile == null) throw new IllegalArgumentException("imageFile == null");
		if(target == null) throw new IllegalArgumentException("target == null");
		if(dir == null) throw new IllegalArgumentException("dir == null");
		if(imageFile.exists() == false) throw new IllegalArgumentException("Target file does not exist");
		
		int exitCode = -1;
			
		// build CMDOptions
		ExifToolCMDBuilder builder = new ExifToolCMDBuilder();
		
		if(null != exifToolBinary)
		{
			builder.setExifToolBinary(exifToolBinary);
		}
		else
		{
			builder.setProgName();
		}
		builder.verbose();
		builder.ignoreMinorErrors();
		builder.overwrite_original();
		
		// Only this builder call differs from the time and combined shift methods.
		builder.setDateShift(target, dir, years, months, days);

		logger.fine("Executing date shift on file: "+imageFile.getName()+" Commands: "+builder.getCmdLineArgs());
		
		ExifToolCmdExecutor executor = new ExifToolCmdExecutor(builder, imageFile);			
		ExifToolOutputConsumer consumer = new ExifToolOutputConsumer(logger.getLevel());
		executor.setConsumer(consumer);

		try
		{
			int attempts = 0;
			
			do
			{
				// delete possible tmp files from previous run that might
				// still exists for some reason
				try
				{
					if(new File(imageFile.getCanonicalPath()+"_exiftool_tmp").exists())
					{
						FileUtils.deleteFile(imageFile.getCanonicalPath()+"_exiftool_tmp");
						logger.fine("Deleting tmp file previous to execution");
					}
				}
				catch(IOException e)
				{
					
				}
				
				// execute command
				exitCode = executor.execute(2);
				// Attempts are counted after each run, as in the other write paths.
				attempts ++;

				// delete additional tmp file
				if(exitCode != 0 && CMDExecutor.CMD_EXECUTION_TIMED_OUT == exitCode)
				{
					// delete possible tmp files
					try
					{
						if(new File(imageFile.getCanonicalPath()+"_exiftool_tmp").exists())
						{
							FileUtils.deleteFile(imageFile.getCanonicalPath()+"_exiftool_tmp");
							logger.fine("Deleting tmp file after execution");
						}
					}
					catch(IOException e)
					{
						
					}
				}
			}
			while(exitCode != 0 && attempts <= ExifToolWrapper.FILE_WRITE_MAX_RETRY_COUNT);
		}
		catch(IOException e)
		{
			logger.severe(e.getMessage());
			throw e;
		}
		catch(InterruptedException e)
		{
			logger.severe(e.getMessage());
			throw e;
		}

		// The outcome is mapped just as in setTimeShift, so a successful return is always true.
		if(0 != exitCode)
		{
			if(CMDExecutor.CMD_EXECUTION_TIMED_OUT == exitCode)
			{
				throw new ExifToolExecutionFailedException("Timeout detected");
			}
			throw new ExifToolExecutionFailedException(consumer.getErrorMessage());
		}
		
		return (exitCode == 0)?true:false;
	}

	public static boolean setDateTimeShift(File imageFile, ExifToolCMDOptionsInterface.DateTimeShiftTarget target, ExifToolCMDOptionsInterface.DateTimeShiftDirection dir, int years, int months, int days, int hours, int minutes, int seconds) throws IOException, InterruptedException, ExifToolWrapperOperationException
	{
		// Passes null as the binary, so the default program name is used.
		return setDateTimeShift(null, imageFile, target, dir, years, months,days, hours, minutes, seconds);
	}

	/**
	 * Shifts date and time together using all six amounts in one builder call. The validation,
	 * retry and failure handling match setTimeShift and setDateShift.
	 */
	public static boolean setDateTimeShift(File exifToolBinary, File imageFile, ExifToolCMDOptionsInterface.DateTimeShiftTarget target, ExifToolCMDOptionsInterface.DateTimeShiftDirection dir, int years, int months, int days, int hours, int minutes, int seconds) throws IOException, InterruptedException, ExifToolWrapperOperationException
	{
		if(imageFile == null) throw new IllegalArgumentException("imageFile == null");
		if(target == null) throw new IllegalArgumentException("target == null");
		if(dir == null) throw new IllegalArgumentException("dir == null");
		if(imageFile.exists() == false) throw new IllegalArgumentException("Target file does not exist");
		
		int exitCode = -1;
			
		// build CMDOptions
		ExifToolCMDBuilder builder = new ExifToolCMDBuilder();
		
		if(null != exifToolBinary)
		{
			builder.setExifToolBinary(exifToolBinary);
		}
		else
		{
			builder.setProgName();
		}
		builder.verbose();
		builder.ignoreMinorErrors();
		builder.overwrite_original();
		
		// One combined option is built here, not separate date and time shifts.
		builder.setDateTimeShift(target, dir, years, months, days, hours, minutes, seconds);

		logger.fine("Executing date/time shift on file: "+imageFile.getName()+" Commands: "+builder.getCmdLineArgs());
		
		ExifToolCmdExecutor executor = new ExifToolCmdExecutor(builder, imageFile);			
		ExifToolOutputConsumer consumer = new ExifToolOutputConsumer(logger.getLevel());
		executor.setConsumer(consumer);

		try
		{
			int attempts = 0;
			
			do
			{
				// delete possible tmp files from previous run that might
				// still exists for some reason
				try
				{
					if(new File(imageFile.getCanonicalPath()+"_exiftool_tmp").exists())
					{
						FileUtils.deleteFile(imageFile.getCanonicalPath()+"_exiftool_tmp");
						logger.fine("Deleting tmp file previous to execution");
					}
				}
				catch(IOException e)
				{
					
				}
				
				// execute command
				exitCode = executor.execute(2);
				// Attempts are counted after each run, as in the other write paths.
				attempts ++;

				// delete additional tmp file
				if(exitCode != 0 && CMDExecutor.CMD_EXECUTION_TIMED_OUT == exitCode)
				{
					// delete possible tmp files
					try
					{
						if(new File(imageFile.getCanonicalPath()+"_exiftool_tmp").exists())
						{
							FileUtils.deleteFile(imageFile.getCanonicalPath()+"_exiftool_tmp");
							logger.fine("Deleting tmp file after execution");
						}
					}
					catch(IOException e)
					{
						
					}
				}
			}
			while(exitCode != 0 && attempts <= ExifToolWrapper.FILE_WRITE_MAX_RETRY_COUNT);
		}
		catch(IOException e)
		{
			logger.severe(e.getMessage());
			throw e;
		}
		catch(InterruptedException e)
		{
			logger.severe(e.getMessage());
			throw e;
		}

		// The outcome is mapped just as in the other shift methods, so a successful return is
		// always true.
		if(0 != exitCode)
		{
			if(CMDExecutor.CMD_EXECUTION_TIMED_OUT == exitCode)
			{
				throw new ExifToolExecutionFailedException("Timeout detected");
			}
			throw new ExifToolExecutionFailedException(consumer.getErrorMessage());
		}
		
		return (exitCode == 0)?true:false;
	}

	public static ImageMetaData getExif(File imageFile)
	{
		// Passes null as the binary, so the default program name is used.
		return getExif(null, imageFile);
	}
	
	/**
	 * Rejects a null imageFile here but, unlike readAllTagsFromFile, does not check that the file
	 * exists. It leaves reading and building the ImageMetaData to ImageMetaDataFactory.
	 */
	public static ImageMetaData getExif(File exifToolBinary, File imageFile)
	{
		if(imageFile == null) throw new IllegalArgumentException("imageFile == null");
		
		return ImageMetaDataFactory.getExif(exifToolBinary, imageFile);
	}
}
