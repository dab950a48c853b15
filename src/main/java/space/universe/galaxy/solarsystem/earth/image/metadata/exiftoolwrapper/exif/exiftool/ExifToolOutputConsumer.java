/*
 * Reads the output of an exiftool write run through the logging base consumer. It then decides
 * success from the summary lines near the end of that output. A run counts as good only when an
 * "image files updated" line reports at least one file and the failed-files count is zero. On
 * failure, it keeps for getErrorMessage a shortened form of the first "Error: " line, or the first
 * output line when no update summary exists.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.io.LoggingOutputConsumer;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;

public class ExifToolOutputConsumer extends LoggingOutputConsumer
{
	
	private String errorMessage = null;
	
	public ExifToolOutputConsumer(CommonLogger.Loglevel loglevel)
	{
		super(loglevel);
	}
	
	public boolean consume(InputStream consource)
	{
		// If the base consumer reports failure, the output is not examined at all, and
		// errorMessage keeps whatever value it had.
		boolean success = super.consume(consource, false);
		
		try
		{
			if (true == success)
			{
				// THE OUTPUT OF EXIF TOOL FOR REMOVING THE BINARY FIELDS
				//
				//
				// 2 image files updated
				// 0 image files unchanged
				
				int failedFiles = 0;
				int updatedFiles = 0;
				String[] split = this.getMessage().split("\\n");
				String failedFilesLine = null;
				String updatedFilesLine = null;
				// START THE ANALYSIS BY POSTFIX NUMBERS
				for (int i = split.length-1; i >= 0; i--)
				{
					// The scan runs from the last line backwards, so the last occurrence of each
					// summary line is the one used. It stops as soon as both lines are found.
					if (true == split[i].endsWith("files weren't updated due to errors"))
					{
						failedFilesLine = split[i];
					}
					else if (true == split[i].contains("image files updated"))
					{
						updatedFilesLine = split[i];
					}
					if ((null != failedFilesLine) && (null != updatedFilesLine))
					{
						break;
					}
				}
				if (null != updatedFilesLine)
				{
					if (null != failedFilesLine)
					{
						// For example, "    3 files weren't updated due to errors" gives 3 from
						// group 2. A line that does not match leaves failedFiles at 0.
						Pattern pattern = Pattern.compile("([\\ ]*)([0-9]{1,}) files weren't updated due to errors$");
						Matcher matcher = pattern.matcher(failedFilesLine);
						if (true == matcher.matches())
						{
							failedFiles = Integer.parseInt(matcher.group(2));
						}
					}
					else
					{
						failedFiles = 0;
					}
					
					// For example, "    2 image files updated" gives 2. "0 image files updated"
					// also passes the contains test but yields 0, and so fails the at-least-one
					// rule.
					Pattern pattern = Pattern.compile("([\\ ]*)([0-9]{1,}) image files updated(\\s)*$");
					Matcher matcher = pattern.matcher(updatedFilesLine);
					if (true == matcher.matches())
					{
						updatedFiles = Integer.parseInt(matcher.group(2));
					}
					
					// WE NEED AT LEAST ONE UPDATED FILES BUT NO FAILED FILES
					success = updatedFiles >= 1 && failedFiles == 0;
					// IF WE FAILED, WE SEARCH THE CAUSE
					if (false == success)
					{
						// WE ASSUME THE FIRST LINE THAT STARTS WITH 'Error:'
						for (int i = 0; i < split.length; i++)
						{
							if (true == split[i].startsWith("Error: "))
							{
								// For example, with "/" as separator, "Error: Bad file -
								// /tmp/a.jpg" is cut to "Error: Bad file - ", and removing " - "
								// leaves "Error: Bad file". Cutting at the separator drops the
								// file path.
								if (-1 != split[i].indexOf(SystemUtils.FILE_SEPARATOR))
								{
									this.errorMessage = split[i].substring(0, split[i].indexOf(SystemUtils.FILE_SEPARATOR));
								}
								else
								{
									this.errorMessage = split[i];
								}
								if (this.errorMessage.contains(" - "))
								{
									this.errorMessage = this.errorMessage.replaceAll(" - ", "");
								}
								if (true == this.errorMessage.endsWith(": "))
								{
									this.errorMessage = this.errorMessage.substring(0, this.errorMessage.lastIndexOf(": ", this.errorMessage.length()));
								}
								if (true == this.errorMessage.contains("Temporary file already exists"))
								{
									this.errorMessage = this.errorMessage.replace("Temporary file already exists", "Execution timeout");
								}
								break;
							}
						}
					}
				}
				else
				{
					// No update summary means failure. The first output line becomes the message;
					// empty output gives an empty string.
					success = false;
					this.errorMessage = split[0];
				}
			}
		}
		catch(Exception e)
		{
			// After an exception, the method returns success as it stood when the exception was
			// thrown.
			e.printStackTrace();
		}
		return success;
	}
	
	public String getErrorMessage()
	{
		return this.errorMessage;
	}
	
}
