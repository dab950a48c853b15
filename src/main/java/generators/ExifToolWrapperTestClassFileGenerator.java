/*
 * Generates an abstract JUnit test class that extends MainExifToolWrapperTest and holds one @Test
 * method per tag in Tag.TagID, plus a test that checks such a method exists for every tag. The
 * ClassFileGenerator hooks fix the package, imports, parent class and abstract modifier, while
 * getClassBodyLines builds the body by walking the tag enum. Each generated tag test first checks
 * a boolean flag named after the tag's field group and then calls one helper. The helper is chosen
 * by whether the tag is writable, list-valued or a location tag, or otherwise by its return type.
 * main lets this one file be regenerated without running the other generators.
 */
package generators;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsAltitude;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsAltitudeRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDateStamp;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDestBearing;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDestDistance;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDifferential;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsImgDirection;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsMapDatum;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsMeasureMode;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsProcessingMethod;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsSpeed;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsStatus;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsTimeStamp;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsValue;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.xmp.XMPGpsValue;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.generator.ExifToolWrapperMethodProvider;

public class ExifToolWrapperTestClassFileGenerator extends ClassFileGenerator {

	public static void main(String[] args) throws Exception {

		new ExifToolWrapperTestClassFileGenerator().generate();
	}

	@Override
	protected File getTargetFile() {

		// The file is named after getClassName, which Java requires for the public class it
		// declares.
		return new File("/Users/developer/Documents/work/development/Java/Mac/ExifToolWrapper/src/test/" + getClassName() + ".java");
	}

	@Override
	protected String getPackageName() {

		return "test";
	}

	@Override
	protected Set<Class> getIncludes() {

		// A HashSet, so the generated import lines appear in no fixed order.
		final Set<Class> includes = new HashSet<Class>();

		includes.add(Test.class);
		includes.add(Tag.class);
		// Imported separately so the generated code can write TagID.UNKNOWN unqualified in the
		// completeness test.
		includes.add(Tag.TagID.class);

		return includes;
	}

	@Override
	protected Set<String> getStaticIncludes() {

		final Set<String> includes = new HashSet<String>();

		// Needed by the assertFalse call emitted in the completeness test.
		includes.add("org.junit.Assert.assertFalse");

		return includes;
	}

	@Override
	protected String getClassName() {

		return "MainExifToolWrapperGeneratedTestCases";
	}

	@Override
	protected boolean isAbstract() {

		// Because abstract wins in ClassFileGenerator, the isFinal value below has no effect.
		return true;
	}
	
	@Override
	protected boolean isFinal() {

		return false;
	}

	@Override
	protected boolean isInterface() {

		return false;
	}

	@Override
	protected String getParentClassName() {

		// The generated constructors call super with no arguments and with fifteen booleans, and
		// the tag tests call helpers such as TagReadTest and read check flags unqualified, so all
		// of these must resolve through this parent for the output to compile.
		return "MainExifToolWrapperTest";
	}

	@Override
	protected Set<String> getImplementedInterfaceNames() {

		// Null makes ClassFileGenerator omit the implements clause.
		return null;
	}

	@Override
	protected List<String> getClassBodyLines() {

		// Starts at 0 because ClassFileGenerator already adds one tab to every body line; nested
		// code uses levels 1 to 4 on top of that.
		int indentTabs = 0;

		final List<String> lines = new ArrayList<String>();
		
		lines.add(indent(indentTabs) + "public " + getClassName() + "() {");
		lines.add(indent(indentTabs + 1) + "super();");
		lines.add(indent(indentTabs) + "}");
		
		// indent(0) is an empty string, so these entries become blank lines.
		lines.add(indent(indentTabs));

		// Fifteen flags, one per field group, passed straight through to the parent constructor.
		lines.add(indent(indentTabs) + "public " + getClassName() + "(boolean checkGPS, boolean checkIFD, boolean checkIFD1, boolean checkIFD0, boolean checkIPTC, boolean checkExifTool, boolean checkExifIFD, boolean checkXMP, boolean checkXMPexif, boolean checkXMPphotoshop, boolean checkXMPtiff, boolean checkXMPxmp, boolean checkXMPlr, boolean checkXMPiptcCore, boolean checkXMPdc) {");
		
		lines.add(indent(indentTabs + 1) + "super(checkGPS, checkIFD, checkIFD1, checkIFD0, checkIPTC, checkExifTool, checkExifIFD, checkXMP, checkXMPexif, checkXMPphotoshop, checkXMPtiff, checkXMPxmp, checkXMPlr, checkXMPiptcCore, checkXMPdc);");
		lines.add(indent(indentTabs) + "}");
		
		lines.add(indent(indentTabs));
		lines.add(indent(indentTabs));

		// For each tag except UNKNOWN, the completeness test looks up a declared no-argument
		// method named tagID.toString() on the generated class; a failed lookup prints the tag and
		// sets the flag, and assertFalse then fails. getDeclaredMethod sees only methods declared
		// in the generated class itself, not inherited ones.
		lines.add(indent(indentTabs) + "@Test");
		lines.add(indent(indentTabs) + "public void TestCasesForAllWritableTags() {");
		lines.add(indent(indentTabs + 1) + "boolean foundMissingTestCase = false;");
		lines.add(indent(indentTabs + 1) + "for(Tag.TagID tagID: Tag.TagID.values()) {");
		lines.add(indent(indentTabs + 2) + "if(false == tagID.equals(TagID.UNKNOWN)) {");
		lines.add(indent(indentTabs + 3) + "// get Test");
		lines.add(indent(indentTabs + 3) + "try {");
		lines.add(indent(indentTabs + 4) + getClassName() + ".class.getDeclaredMethod(tagID.toString(), (Class[])null);");
		lines.add(indent(indentTabs + 3) + "} catch (Exception e) {");
		lines.add(indent(indentTabs + 4) + "System.out.println(\"Missing TestCase for tag: \" + tagID.toString());");
		lines.add(indent(indentTabs + 4) + "foundMissingTestCase = true;");
		lines.add(indent(indentTabs + 3) + "}");
		lines.add(indent(indentTabs + 2) + "}");
		lines.add(indent(indentTabs + 1) + "}");
	
		lines.add(indent(indentTabs + 1) + "assertFalse(foundMissingTestCase);");
		
		
		lines.add(indent(indentTabs) + "}");

		// Holds the previous tag's group so a header comment is inserted when the group changes;
		// it starts as null, so no header precedes the first group. Enum values() follow
		// declaration order, so a group declared in two separate runs gets two headers.
		Tag.IfdType lastIfdType = null;

		for(final Tag.TagID tagID: Tag.TagID.values()) {

			if(null != lastIfdType && false == lastIfdType.equals(tagID.ifdType())) {

				lines.add(indent(indentTabs));
				lines.add(indent(indentTabs));
				lines.add(indent(indentTabs) + "//-------------------- " + tagID.ifdType().getFieldGroupName() + " : " + "--------------------\";");
			}

			// Updated even for UNKNOWN, so that constant still takes part in detecting a group
			// change.
			lastIfdType = tagID.ifdType();

			// UNKNOWN gets no test method, matching the skip in the completeness test.
			if(false == tagID.equals(Tag.TagID.UNKNOWN)) {

				lines.add(indent(indentTabs));
				lines.add(indent(indentTabs) + "@Test");
				lines.add(indent(indentTabs) + "public void " + tagID.name() + "() throws Exception {");

				// The flag name is the field group name with hyphens removed, for example a group
				// named XMP-dc gives checkXMPdc. When the flag is false, the test prints a notice
				// and returns without running.
				lines.add(indent(indentTabs + 1) + "if(false == check" + tagID.ifdType().getFieldGroupName().replace("-","") + ") { System.out.println(\"skipped test for tag \\\"" + tagID.name() + "\\\" (see configuration)\"); return; }");
				
				// Read-only tags only get a read test, whatever their type.
				if(false == tagID.isWritable()) {

					lines.add(indent(indentTabs + 1) + "// Tag is marked as readonly ...");
					lines.add(indent(indentTabs + 1) + "TagReadTest(" + "Tag.TagID." + tagID.name() + ");");
				}
				else {
					
					lines.add(indent(indentTabs + 1) + "// Return type: " + tagID.getRetType());
					
					// List-valued tags are handled before any return type check, so they never
					// reach the type dispatch below.
					if(tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_STRING) || tagID.getUnit().equals(Tag.TagUnitType.LIST_OF_INTEGER)) {
						
						// Every list-valued tag calls the keyword test with its own tag.
						lines.add(indent(indentTabs + 1) + "KeywordTagWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						
					}					
					else if(false == ExifToolWrapperMethodProvider.isLocationTag(tagID)) {
						
						// Dispatch uses exact Class equality on getRetType, so the first matching
						// branch wins and a subclass of a listed type does not match its parent's
						// branch.
						if(tagID.getRetType().equals(Date.class)) {
	
							lines.add(indent(indentTabs + 1) + "DateTagWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(Double.class)) {
							
							lines.add(indent(indentTabs + 1) + "DoubleTagWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(ExifGpsVersion.class)) {
							
							lines.add(indent(indentTabs + 1) + "GpsVersionTagWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(ExifGpsValue.GPSValueRefType.class)) {
							
							lines.add(indent(indentTabs + 1) + "GpsRefTagWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(ExifGpsAltitudeRef.class)) {
							
							lines.add(indent(indentTabs + 1) + "AltitudeRefTagWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(ExifGpsAltitude.class)) {
							
							lines.add(indent(indentTabs + 1) + "AltitudeTagWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(ExifGpsTimeStamp.class)) {
							
							lines.add(indent(indentTabs + 1) + "GpsTimeStampTagWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(ExifGpsDateStamp.class)) {
							
							lines.add(indent(indentTabs + 1) + "GpsDateStampTagWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(String.class)) {
							
							lines.add(indent(indentTabs + 1) + "StringTagWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(String.class)) {
							
							lines.add(indent(indentTabs + 1) + "StringTagWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(ExifGpsStatus.class)) {
							
							lines.add(indent(indentTabs + 1) + "GpsStatusTagWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(ExifGpsMeasureMode.class)) {
							
							lines.add(indent(indentTabs + 1) + "GpsMeasureModeTagWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(ExifGpsSpeed.GpsSpeedRef.class)) {
							
							lines.add(indent(indentTabs + 1) + "GpsSpeedRefTagWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(ExifGpsImgDirection.class)) {
							
							lines.add(indent(indentTabs + 1) + "ExifGpsImgDirectionWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(ExifGpsImgDirection.GpsImgDirectionRef.class)) {
							
							lines.add(indent(indentTabs + 1) + "ExifGpsImgDirectionRefWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(ExifGpsMapDatum.class)) {
							
							lines.add(indent(indentTabs + 1) + "ExifGpsMapDatumWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(ExifGpsDestBearing.GpsDestBearingRef.class)) {
							
							lines.add(indent(indentTabs + 1) + "ExifGpsDestBearingRefWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(ExifGpsDestBearing.class)) {
							
							lines.add(indent(indentTabs + 1) + "ExifGpsDestBearingWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(ExifGpsDestDistance.class)) {
							
							lines.add(indent(indentTabs + 1) + "ExifGpsDestDistanceWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(ExifGpsDestDistance.GpsDestDistanceRef.class)) {
							
							lines.add(indent(indentTabs + 1) + "ExifGpsDestDistanceRefWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}

						else if(tagID.getRetType().equals(ExifGpsProcessingMethod.class)) {
							lines.add(indent(indentTabs + 1) + "ExifGpsProcessingMethodWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(ExifGpsDifferential.class)) {
							lines.add(indent(indentTabs + 1) + "ExifGpsDifferentialWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else if(tagID.getRetType().equals(XMPGpsValue.class)) {

							lines.add(indent(indentTabs + 1) +  "XmpGpsValueTagWriteTest(" + "Tag.TagID." + tagID.name() + ");");
						}
						else {
							
							lines.add(indent(indentTabs + 1) + "assertTrue(false);");
							lines.add(indent(indentTabs + 1) + "// FIXME: bad!!!");
						}
						
					}
					else {
						
						// A location tag whose field name contains CODE in any case, such as
						// CountryCode, gets the code variant; both variants receive XMP_DC_SUBJECT
						// as their second tag.
						if(tagID.fieldName().toUpperCase().contains("CODE")) {
							
							lines.add(indent(indentTabs + 1) + "LocationCodeWriteTest(" + "Tag.TagID." + tagID.name() + ", " + "Tag.TagID.XMP_DC_SUBJECT" + ");");
						}
						else {
							
							lines.add(indent(indentTabs + 1) + "LocationTagWriteTest(" + "Tag.TagID." + tagID.name() + ", " + "Tag.TagID.XMP_DC_SUBJECT" + ");");
						}
					}
				}

				// Closes the test method opened above, whichever helper call was emitted.
				lines.add(indent(indentTabs) + "}");
			}
		}
		
		return lines;
	}


}
