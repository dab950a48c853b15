/*
 * Declares the option methods of an exiftool command builder. It also holds the two enums the
 * shift methods take: a direction, and a target whose getCommandString gives the argument prefix
 * for that target.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool;

import java.io.File;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;

public interface ExifToolCMDOptionsInterface 
{
	
	public enum DateTimeShiftDirection
	{
		ADD,
		SUBTRACT;
	}
	
	public enum DateTimeShiftTarget
	{
		DATETIMEORIGINAL,
		CREATEDATE,
		MODIFYDATE,
		/**
		 * ALLDATES has its own slot in the builder, separate from the three single-date targets. A
		 * shift on ALLDATES and a shift on one single date can therefore both be emitted in the
		 * same run.
		 */
		ALLDATES;
		
		public String getCommandString()
		{
			switch (this)
			{
				case DATETIMEORIGINAL:
					return "-DateTimeOriginal";
				case CREATEDATE:
					return "-createdate";
				case MODIFYDATE:
					return "-modifydate";
				case ALLDATES:
					return "-AllDates";
				// Each of the four constants has its own case, so this empty default is reached
				// only if a constant is added without a case. The shift text would then be emitted
				// with no prefix.
				default:
					return "";
			}
		}
	}

	public void setExifToolBinary(File file);
	
	public void setProgName();
	
	public void getTag(Tag.TagID... tagIds);
	
	public void excludeTag(Tag.TagID... tagIds);
	
	public void setTagValue(Tag.TagID tagId, String value);
	
	public void binary();
	
	public void printConv();
	
	public void xmlFormat();
	
	public void verbose();
	
	public void version();
	
	public void ignoreMinorErrors();
	
	public void overwrite_original();
	
	public void overwrite_original_in_place();

	public void preserve();
	
	public void quiet();
	
	public void scanForXMP();
	
	public void unknown();
	
	public void unknown2();
	
	public void composite();
	
	public void setTimeShift(DateTimeShiftTarget target, DateTimeShiftDirection direction, int hours, int minutes, int seconds);
	
	public void setDateShift(DateTimeShiftTarget target, DateTimeShiftDirection direction, int year, int month, int day);
	
	public void setDateTimeShift(DateTimeShiftTarget target, DateTimeShiftDirection direction, int year, int month, int day, int hour, int minute, int second);

}
