package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool;

import java.io.File;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;

/**
 * Interface for command line parameters of exitool.
 *
 */
public interface ExifToolCMDOptionsInterface {
	/**
	 * Each constant maps to the exiftool tag option that receives the shift value. ALLDATES uses
	 * exiftool's AllDates shortcut, which covers DateTimeOriginal, CreateDate and ModifyDate.
	 */
	public enum DateTimeShiftTarget {
		
		DATETIMEORIGINAL,
		CREATEDATE,
		MODIFYDATE,
		ALLDATES;
		
		/**
		 * Returns only the option prefix, without operator or value; the builder appends the
		 * formatted shift directly. Exiftool tag names are case-insensitive, so the mixed casing
		 * has no effect.
		 */
		public String getCommandString() {
			
			String retVal = "";
			
			switch (this) {
				case DATETIMEORIGINAL :
					retVal = "-DateTimeOriginal";
					break;
					
				case CREATEDATE :
					retVal = "-createdate";
					break;
					
				case MODIFYDATE :
					retVal = "-modifydate";
					break;
	
				case ALLDATES :
					retVal = "-AllDates";
					break;
	
				default :
					break;
			}
			
			// Empty only if a constant is added without a matching case here.
			return retVal;
		}
	};
	
	/**
	 * Selects whether the shift is added to or subtracted from the existing value.
	 */
	public enum DateTimeShiftDirection {ADD, SUBTRACT};
	
	/**
	 * Get a tag.
	 *
	 * @param tidVarArgs tag ids
	 */
	public void getTag(final Tag.TagID... tidVarArgs);

	/**
	 * Exclude a tag.
	 *
	 * @param tidVarArgs tag to exclude
	 */
	public void excludeTag(final Tag.TagID... tidVarArgs);

	/**
	 * Set the path of the exiftool.
	 *
	 * @param eft exiftool binary
	 */
	public void setExifToolBinary(final File eft);

	/**
	 * Set the program name.
	 */
	public void setProgName();

	/**
	 * Set a tag to a value
	 *
	 * @param tid tag id
	 * @param value the new value of the tag
	 */
	public void setTagValue(final Tag.TagID tid, final String value);
	
	/**
	 * Get binary data from tags.
	 */
	public void binary();

	/**
	 * Escape values for HTML display. 
	 * This is equivalent to -E on the command line.
	 */
	public void escapeValuesForHTML();

	/**
	 * Escape values for XML display. 
	 * This is equivalent to -ex on the command line.
	 */
	public void escapeValuesForXML();

	/**
	 * This is equivalent to --printConv on the command line.
	 */
	public void printConv();
	
	/**
	 * Output in xml format.
	 * This is equivalent to -xmlFormat on the command line.
	 */
	public void xmlFormat();
	
	/**
	 * Verbose output.
	 * This is equivalent to -verbose on the command line.
	 */
	public void verbose();
	
	/**
	 * Print ExifTools version.
	 * This is equivalent to -ver on the command line.
	 */
	public void version();

	/**
	 * Ignore all minor errors.
	 * This is equivalent to -ignoreMinorErrors on the command line.
	 */
	public void ignoreMinorErrors();
	
	/**
	 * This is equivalent to -overwrite_original on the command line.
	 */
	public void overwrite_original();

	/**
	 * This is equivalent to -overwrite_original_in_place on the command line.
	 */
	public void overwrite_original_in_place();
	
	/**
	 * This is equivalent to -preserve on the command line.
	 */
	public void preserve();
	
	/**
	 * This is equivalent to -quiet on the command line.
	 */
	public void quiet();
	
	/**
	 * Scan for XMP companion files.
	 * This is equivalent to -scanForXMP on the command line.
	 */
	public void scanForXMP();
	
	/**
	 * This is equivalent to -unknown on the command line.
	 */
	public void unknown();
	
	/**
	 * Get information for all tag.
	 * This is equivalent to -unknown2 on the command line.
	 */
	public void unknown2();
	
	/**
	 * This is equivalent to --composite on the command line.
	 */
	public void composite();
	
	/**
	 * Time shift existing date/time values.
	 * This is equivalent to -(tag)+=... or -(tag)-=... on the command line.
	 */
	public void setTimeShift(DateTimeShiftTarget target, DateTimeShiftDirection direction, int hours, int minutes, int seconds);
	
	/**
	 * Time shift existing date/time values.
	 * This is equivalent to -(tag)+=... or -(tag)-=... on the command line.
	 */
	public void setDateShift(DateTimeShiftTarget target, DateTimeShiftDirection direction, int years, int month, int days);
	
	/**
	 * Time shift existing date/time values.
	 * This is equivalent to -(tag)+=... or -(tag)-=... on the command line.
	 */
	public void setDateTimeShift(DateTimeShiftTarget target, DateTimeShiftDirection direction, int years, int month, int days, int hours, int minutes, int seconds);
}
