/*
 * Collects the command-line arguments for one exiftool run in a list, one entry per argument, in
 * the order the option methods are called. Tag, flag and program-name methods add their entry
 * straight away. The three shift methods only store a formatted shift per target, and
 * getCmdLineArgs adds those shifts at the end of the list. Because the executor takes entries in
 * list order, callers add the binary or program name first, then the options. ExifToolCmdExecutor
 * may then append the target file path to the returned list.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.formatter.ExifToolFormatterDateShift;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.formatter.ExifToolFormatterDateTimeShift;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.formatter.ExifToolFormatterTimeShift;

public class ExifToolCMDBuilder implements ExifToolCMDOptionsInterface
{
	
	/**
	 * Created empty in the constructor. getCmdLineArgs returns this list itself, so anything a
	 * caller adds to the returned list, such as the executor's file path, lands in the builder's
	 * list.
	 */
	private List<String> cmdLineArgs = null;
	/**
	 * Each of these four slots holds at most one pending shift, stored as the target plus its
	 * formatted text. A null slot emits nothing.
	 */
	private Pair<DateTimeShiftTarget,String> dateTimeOriginalShift = null;
	private Pair<DateTimeShiftTarget,String> createDateShift = null;
	private Pair<DateTimeShiftTarget,String> modifyDateShift = null;
	private Pair<DateTimeShiftTarget,String> allDatesShift = null;
	
	/**
	 * Shifts are emitted in a fixed order: DateTimeOriginal, CreateDate, ModifyDate, AllDates.
	 * This order does not depend on the order the set methods were called. Each argument is the
	 * target's command string followed directly by the formatted text, with no separator.
	 */
	private void processDateTimeShiftCommands()
	{
		if (null != dateTimeOriginalShift)
		{
			addCmdLineArg(dateTimeOriginalShift.getFirst().getCommandString() + dateTimeOriginalShift.getSecond());
		}
		if (null != createDateShift)
		{
			addCmdLineArg(createDateShift.getFirst().getCommandString() + createDateShift.getSecond());
		}
		if (null != modifyDateShift)
		{
			addCmdLineArg(modifyDateShift.getFirst().getCommandString() + modifyDateShift.getSecond());
		}
		if (null != allDatesShift)
		{
			addCmdLineArg(allDatesShift.getFirst().getCommandString() + allDatesShift.getSecond());
		}
		
	}
	
	public List<String> getCmdLineArgs()
	{
		// Shift arguments are appended on every call, after whatever is already in the list. A
		// second call appends the same shifts again, so call this once, after all other options.
		processDateTimeShiftCommands();
		return cmdLineArgs;
	}
	
	public ExifToolCMDBuilder()
	{
		super();
		cmdLineArgs = new LinkedList<String>();
	}
	
	private void addCmdLineArg(String cmdArg)
	{
		this.cmdLineArgs.add(cmdArg);
	}
	
	/**
	 * For a tag whose first group name is G and whose name is N, this gives "G:N". getTag turns
	 * that into "-G:N" and excludeTag into "--G:N". An empty group-name list makes get(0) throw
	 * IndexOutOfBoundsException.
	 */
	private String buildTagGroupNameString(Tag.TagID tagId)
	{
		// IF MORE THAN ONE FIELD GROUP NAME IS GIVEN LETS HOPE THE PROPER ONE IS FIRST !
		return tagId.fieldGroupNames().get(0) + ":" + tagId.name();
	}
	
	//######################################## INTERFACE METHODS ########################################
	
	public void getTag(Tag.TagID... tagIds)
	{
		// Adds one argument per tag, in the order given. Passing no tags adds nothing.
		for(Tag.TagID tagId : tagIds)
		{
			this.addCmdLineArg("-" + buildTagGroupNameString(tagId));
		}
	}
	
	public void excludeTag(Tag.TagID... tagIds)
	{
		for(Tag.TagID tagId : tagIds)
		{
			this.addCmdLineArg("--" + buildTagGroupNameString(tagId));
		}

	}
	
	public void setExifToolBinary(File file)
	{
		// A null file is skipped, so nothing is added. A relative path is made absolute first.
		if (null != file)
		{
			this.addCmdLineArg(file.getAbsolutePath());
		}
	}
	
	/**
	 * Adds the bare program name, not a path, as the first argument to use in place of
	 * setExifToolBinary.
	 */
	public void setProgName()
	{
		this.addCmdLineArg("exiftool");
	}
	
	public void setTagValue(Tag.TagID tagId, String value)
	{
		// The value is appended as-is, without quoting or escaping. Since the whole string is one
		// list entry, spaces in the value stay inside a single argument.
		this.addCmdLineArg("-" + buildTagGroupNameString(tagId) + "=" + value);
	}
	
	public void setTagValue(String fieldGroup, String fieldName, String fieldNameAppend, String value)
	{
		// fieldNameAppend is joined directly to the field name. For example, group "XMP", name
		// "Title", append "-de" and value "x" give "-XMP:Title-de=x".
		this.addCmdLineArg("-" + fieldGroup + ":" + fieldName + fieldNameAppend + "=" + value);
	}
	
	public void binary()
	{
		this.addCmdLineArg("-binary");
	}
	
	public void printConv()
	{
		// Uses the double-dash prefix, the same one excludeTag uses.
		this.addCmdLineArg("--printConv");
	}
	
	public void xmlFormat()
	{
		this.addCmdLineArg("-xmlFormat");
	}
	
	public void ignoreMinorErrors()
	{
		this.addCmdLineArg("-ignoreMinorErrors");
	}
	
	public void overwrite_original()
	{
		this.addCmdLineArg("-overwrite_original");
	}
	
	public void overwrite_original_in_place()
	{
		this.addCmdLineArg("-overwrite_original_in_place");
	}

	public void preserve()
	{
		this.addCmdLineArg("-preserve");
	}

	public void quiet()
	{
		this.addCmdLineArg("-quiet");
	}
	
	public void scanForXMP()
	{
		this.addCmdLineArg("-scanForXMP");
	}

	public void unknown()
	{
		this.addCmdLineArg("-unknown");
	}
	
	public void unknown2()
	{
		this.addCmdLineArg("-unknown2");
	}

	public void composite()
	{
		this.addCmdLineArg("--composite");
	}
	
	public void verbose()
	{
		this.addCmdLineArg("-verbose");
	}
	
	public void version()
	{
		this.addCmdLineArg("-ver");
	}
	
	/**
	 * The target picks one slot, and the switch throws NullPointerException for a null target. A
	 * later call for the same target replaces the stored shift, whichever of the three shift
	 * methods makes it. Nothing reaches the list until getCmdLineArgs runs.
	 */
	public void setTimeShift(DateTimeShiftTarget target, DateTimeShiftDirection direction, int hours, int minutes, int seconds)
	{
		switch(target)
		{
			case DATETIMEORIGINAL:
				this.dateTimeOriginalShift = new Pair<DateTimeShiftTarget, String>(
						target, 
						ExifToolFormatterTimeShift.format(direction, hours, minutes, seconds));
				break;
			case CREATEDATE:
				this.createDateShift = new Pair<DateTimeShiftTarget, String>(
						target, 
						ExifToolFormatterTimeShift.format(direction, hours, minutes, seconds));
				break;
			case MODIFYDATE:
				this.modifyDateShift = new Pair<DateTimeShiftTarget, String>(
						target, 
						ExifToolFormatterTimeShift.format(direction, hours, minutes, seconds));
				break;
			case ALLDATES:
				this.allDatesShift = new Pair<DateTimeShiftTarget, String>(
						target, 
						ExifToolFormatterTimeShift.format(direction, hours, minutes, seconds));
				break;
		}
	}
	
	/**
	 * Works the same way as setTimeShift but fills the target's slot with the date-only
	 * formatter's output. This replaces any time or date-time shift already stored for that
	 * target.
	 */
	public void setDateShift(DateTimeShiftTarget target, DateTimeShiftDirection direction, int year, int month, int day)
	{
		switch(target)
		{
			case DATETIMEORIGINAL:
				this.dateTimeOriginalShift = new Pair<DateTimeShiftTarget, String>(
						target, 
						ExifToolFormatterDateShift.format(direction, year, month, day));
				break;
			case CREATEDATE:
				this.createDateShift = new Pair<DateTimeShiftTarget, String>(
						target, 
						ExifToolFormatterDateShift.format(direction, year, month, day));
				break;
			case MODIFYDATE:
				this.modifyDateShift = new Pair<DateTimeShiftTarget, String>(
						target, 
						ExifToolFormatterDateShift.format(direction, year, month, day));
				break;
			case ALLDATES:
				this.allDatesShift = new Pair<DateTimeShiftTarget, String>(
						target, 
						ExifToolFormatterDateShift.format(direction, year, month, day));
				break;
		}
	}
	
	/**
	 * Stores the combined date-and-time formatter's output in the target's slot. It shares that
	 * slot with the other two shift methods, so the last of them called wins.
	 */
	public void setDateTimeShift(DateTimeShiftTarget target, DateTimeShiftDirection direction, int year, int month, int day, int hour, int minute, int second)
	{
		switch(target)
		{
			case DATETIMEORIGINAL:
				this.dateTimeOriginalShift = new Pair<DateTimeShiftTarget, String>(
						target, 
						ExifToolFormatterDateTimeShift.format(direction, year, month, day, hour, minute, second));
				break;
			case CREATEDATE:
				this.createDateShift = new Pair<DateTimeShiftTarget, String>(
						target, 
						ExifToolFormatterDateTimeShift.format(direction, year, month, day, hour, minute, second));
				break;
			case MODIFYDATE:
				this.modifyDateShift = new Pair<DateTimeShiftTarget, String>(
						target, 
						ExifToolFormatterDateTimeShift.format(direction, year, month, day, hour, minute, second));
				break;
			case ALLDATES:
				this.allDatesShift = new Pair<DateTimeShiftTarget, String>(
						target, 
						ExifToolFormatterDateTimeShift.format(direction, year, month, day, hour, minute, second));
				break;
		}
	}

}
