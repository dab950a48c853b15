/*
 * Collects exiftool command-line arguments in a list, in the order the methods are called. Most
 * option methods append one fixed flag, and the tag methods build "-Group:Name" tokens from a tag
 * id's first group name. Date and time shifts are held in four slots, one per DateTimeShiftTarget,
 * and are only appended when getCmdLineArgs runs, so they follow every argument added before that
 * call. The setTimeShift, setDateShift and setDateTimeShift methods all write the same slots.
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

/**
 * Container for commands option.
 * 
 */
public class ExifToolCMDBuilder implements ExifToolCMDOptionsInterface {

	/**
	 * Arguments in the order they were added; created empty in the constructor, and getCmdLineArgs
	 * returns this same list object rather than a copy.
	 */
	private List<String> cmdLineArgs = null;
	/**
	 * Pending shifts, one per target; the first value gives the flag prefix, the second is the
	 * formatter's shift text, and null means no shift for that target.
	 */
	private Pair<DateTimeShiftTarget,String> dateTimeOriginalShift = null;
	private Pair<DateTimeShiftTarget,String> createDateShift = null;
	private Pair<DateTimeShiftTarget,String> modifyDateShift = null;
	private Pair<DateTimeShiftTarget,String> allDatesShift = null;
    
    /**
     * Emits one token per non-null slot in a fixed order (DateTimeOriginal, CreateDate,
     * ModifyDate, AllDates), whatever order the setters were called in; each token is the target's
     * command string directly followed by the shift text, e.g. "-createdate" plus the formatted
     * shift.
     */
    private void processDateTimeShiftCommands() {
    	
    	if(null != dateTimeOriginalShift) {
    		addCmdLineArg(dateTimeOriginalShift.getFirst().getCommandString()+dateTimeOriginalShift.getSecond());
    	}
    	if(null != createDateShift) {
    		addCmdLineArg(createDateShift.getFirst().getCommandString()+createDateShift.getSecond());
    	}
    	if(null != modifyDateShift) {
    		addCmdLineArg(modifyDateShift.getFirst().getCommandString()+modifyDateShift.getSecond());
    	}
    	if(null != allDatesShift) {
    		addCmdLineArg(allDatesShift.getFirst().getCommandString()+allDatesShift.getSecond());
    	}
    }    

	/**
	 * Get all command line arguments.
	 * 
	 * @return list with command line arguments.
	 */
	public List<String> getCmdLineArgs() {
		// Shifts are appended at read time, so options added after this call land behind them, and
		// the slots stay set after they are emitted.
		processDateTimeShiftCommands();
		return cmdLineArgs;
	}

	/**
	 * Constructor
	 */
	public ExifToolCMDBuilder() {
		this.cmdLineArgs = new LinkedList<>();
	}

	/**
	 * Add command line argument.
	 * 
	 * @param arg add the argument to the cmdLineArgs list.
	 */
	private void addCmdLineArg(final String arg) {
		this.cmdLineArgs.add(arg);
	}

	/**
	 * Build group and tag name string, i.e. IFD_0:Make
	 * 
	 * @param tagId the tag id
	 * @return String string with group name and tag name ready to
	 * <br>be used with exiftool command.
	 */
	private String buildTagGroupNameString(final Tag.TagID tagId) {
		
		// Only the first group name is used; a tag id with several groups loses the rest, and an
		// empty group list makes get(0) throw IndexOutOfBoundsException.
		String groupName = tagId.fieldGroupNames().get(0);
		
		// Group "G" and tag name "N" give "G:N".
		return groupName + ":" + tagId.name();
	}

	/* ================================================================================================ */
	/* = Implements ExifToolCMDOptionsInterface =====================================================
	/* ================================================================================================ */ 

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#getTag(space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.TagID[])
	 */
	public void getTag(Tag.TagID... tids) {
		
		// An empty varargs call adds nothing; each tag becomes its own token.
		for (Tag.TagID tag : tids) {
			// A single dash asks exiftool to read the tag, e.g. "-G:N".
			this.addCmdLineArg("-" + buildTagGroupNameString(tag));
		}		
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#excludeTag(space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.TagID[])
	 */
	public void excludeTag(Tag.TagID... tids) {
		
		for (Tag.TagID tag : tids) {
			// A double dash excludes the tag, e.g. "--G:N".
			this.addCmdLineArg("--" + buildTagGroupNameString(tag));
		}
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#setExifToolBinary(java.io.File)
	 */
	public void setExifToolBinary(File eft) {

		// A null file leaves the list unchanged; a relative file is resolved against the working
		// directory by getAbsolutePath.
		if (null != eft) {
			this.addCmdLineArg(eft.getAbsolutePath());
		}
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#setProgName()
	 */
	public void setProgName() {

		// Adds the bare program name, unlike setExifToolBinary, which adds a full path.
		this.addCmdLineArg("exiftool");
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#setTagValue(space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.TagID, java.lang.String)
	 */
	public void setTagValue(Tag.TagID tid, String value) {

		// The value is concatenated unquoted into one token; a null value becomes the text "null"
		// through string concatenation.
		this.addCmdLineArg("-" + buildTagGroupNameString(tid) + "=" + value);
	}

	/**
	 * Set a tag to a value.
	 * 
	 * @param groupName tag group name
	 * @param tagName tag name
	 * @param suffix text appended to the tag name
	 * @param value the new value of the tag
	 */
	public void setTagValue(String groupName, String tagName, String suffix, String value) {

		// The suffix goes between the tag name and "=", e.g. group "XMP", tag "Subject", suffix
		// "+" and value "v" give "-XMP:Subject+=v".
		this.addCmdLineArg("-" + groupName + ":" + tagName + suffix + "=" + value);
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#binary()
	 */
	public void binary() {

		this.addCmdLineArg("-binary");
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#printConv()
	 */
	public void printConv() {

		// Double dash, the negated form of the printConv option.
		this.addCmdLineArg("--printConv");
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#xmlFormat()
	 */
	public void xmlFormat() {

		this.addCmdLineArg("-xmlFormat");
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#ignoreMinorErrors()
	 */
	public void ignoreMinorErrors() {

		this.addCmdLineArg("-ignoreMinorErrors");
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#overwrite_original()
	 */
	public void overwrite_original() {

		this.addCmdLineArg("-overwrite_original");
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#overwrite_original_in_place()
	 */
	public void overwrite_original_in_place() {

		this.addCmdLineArg("-overwrite_original_in_place");
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#preserve()
	 */
	public void preserve() {

		this.addCmdLineArg("-preserve");
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#quiet()
	 */
	public void quiet() {

		this.addCmdLineArg("-quiet");
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#scanForXMP()
	 */
	public void scanForXMP() {

		this.addCmdLineArg("-scanForXMP");
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#unknown()
	 */
	public void unknown() {

		this.addCmdLineArg("-unknown");
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#unknown2()
	 */
	public void unknown2() {

		this.addCmdLineArg("-unknown2");
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#composite()
	 */
	public void composite() {

		// Double dash, so composite tags are excluded rather than requested.
		this.addCmdLineArg("--composite");
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#verbose()
	 */
	public void verbose() {

		this.addCmdLineArg("-verbose");
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#version()
	 */
	public void version() {

		// Emits the short form "-ver", not the method name.
		this.addCmdLineArg("-ver");
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#escapeValuesForHTML()
	 */
	public void escapeValuesForHTML() {

		// Short flag "-E", unlike most other methods, which use the long option name.
		this.addCmdLineArg("-E");		
	}

	/*
	 * (non-Javadoc)
	 * @see space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface#escapeValuesForXML()
	 */
	public void escapeValuesForXML() {

		// Short flag "-ex" for XML escaping.
		this.addCmdLineArg("-ex");	
	}

	
	@Override
	public void setTimeShift(DateTimeShiftTarget target, DateTimeShiftDirection direction, int hour, int minutes, int seconds) {
	
		// A later shift for the same target replaces the earlier one, even one set by setDateShift
		// or setDateTimeShift, since all three write these slots; a null target throws
		// NullPointerException in the switch.
		switch (target) {
			case DATETIMEORIGINAL :
				this.dateTimeOriginalShift = new Pair<DateTimeShiftTarget,String>(target,ExifToolFormatterTimeShift.format(direction, hour, minutes, seconds));
				break;
				
			case CREATEDATE :
				this.createDateShift = new Pair<DateTimeShiftTarget,String>(target,ExifToolFormatterTimeShift.format(direction, hour, minutes, seconds));
				break;
				
			case MODIFYDATE :
				this.modifyDateShift = new Pair<DateTimeShiftTarget,String>(target,ExifToolFormatterTimeShift.format(direction, hour, minutes, seconds));				
				break;

			case ALLDATES :
				this.allDatesShift = new Pair<DateTimeShiftTarget,String>(target,ExifToolFormatterTimeShift.format(direction, hour, minutes, seconds));				
				break;

			// Not reached with the four current targets; a new constant would fall here and be
			// ignored silently.
			default :
				break;
		}
	}

	@Override
	public void setDateShift(DateTimeShiftTarget target, DateTimeShiftDirection direction, int year, int month, int day) {
	
		// Same slot rules as setTimeShift, with the text built by the date formatter from year,
		// month and day.
		switch (target) {
			case DATETIMEORIGINAL :
				this.dateTimeOriginalShift = new Pair<DateTimeShiftTarget,String>(target,ExifToolFormatterDateShift.format(direction, year, month, day));
				break;
				
			case CREATEDATE :
				this.createDateShift = new Pair<DateTimeShiftTarget,String>(target,ExifToolFormatterDateShift.format(direction, year, month, day));
				break;
				
			case MODIFYDATE :
				this.modifyDateShift = new Pair<DateTimeShiftTarget,String>(target,ExifToolFormatterDateShift.format(direction, year, month, day));				
				break;

			case ALLDATES :
				this.allDatesShift = new Pair<DateTimeShiftTarget,String>(target,ExifToolFormatterDateShift.format(direction, year, month, day));				
				break;

			default :
				break;
		}
	}

	@Override
	public void setDateTimeShift(DateTimeShiftTarget target, DateTimeShiftDirection direction, int year, int month, int day, int hour, int minutes, int seconds) {

		// Same slot rules again, with one formatter call combining date and time parts into a
		// single shift string.
		switch (target) {
			case DATETIMEORIGINAL :
				this.dateTimeOriginalShift = new Pair<DateTimeShiftTarget,String>(target,ExifToolFormatterDateTimeShift.format(direction, year, month, day, hour, minutes, seconds));
				break;
				
			case CREATEDATE :
				this.createDateShift = new Pair<DateTimeShiftTarget,String>(target,ExifToolFormatterDateTimeShift.format(direction, year, month, day, hour, minutes, seconds));
				break;
				
			case MODIFYDATE :
				this.modifyDateShift = new Pair<DateTimeShiftTarget,String>(target,ExifToolFormatterDateTimeShift.format(direction, year, month, day, hour, minutes, seconds));				
				break;

			case ALLDATES :
				this.allDatesShift = new Pair<DateTimeShiftTarget,String>(target,ExifToolFormatterDateTimeShift.format(direction, year, month, day, hour, minutes, seconds));				
				break;

			default :
				break;
		}
	}
}
