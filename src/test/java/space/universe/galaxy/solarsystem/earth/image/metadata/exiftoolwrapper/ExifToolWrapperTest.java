/*
 * Runs ExifToolWrapper end to end against the exiftool command: a session is opened on a file, its
 * metadata is read into ImageMetaData, changed, written tag by tag, then committed or rolled back,
 * and the file is checked afterwards through the command line or a new read-only session. It also
 * covers keyword write behaviours, date and time shifts, including that a shift runs the exiftool
 * held in the wrapper's static field, and the version range check. The base class sets os.name to
 * "Mac OS X" in its static block, so each wrapper here is built after that.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.TagID;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsAltitudeRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsValue;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface.DateTimeShiftDirection;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface.DateTimeShiftTarget;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolVersion;
import space.universe.galaxy.solarsystem.earth.testsupport.OnMacHost;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.KeywordTagWriteBehaviour;
import space.universe.galaxy.solarsystem.earth.wrapper.behaviour.LocationTagWriteBehaviour;
import space.universe.galaxy.solarsystem.earth.wrapper.exceptions.GenericWrapperInvalidModeException;

/**
 * The exiftoolwrapper library on Debian's exiftool: sessions, typed reads, writes with linked
 * tags, keyword behaviours, date shifts and the version check.
 */
public class ExifToolWrapperTest extends OnMacHost {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final ExifToolWrapper wrapper = new ExifToolWrapper();

	private File tagged() throws Exception {
		// The western longitude and the below-sea-level altitude reference differ from the usual
		// N, E and above, so the reads show the references are parsed from the file.
		return image(tmp.getRoot(), "img.jpg", "-GPSLatitude=48.1375", "-GPSLatitudeRef=N", "-GPSLongitude=11.575",
				"-GPSLongitudeRef=W", "-GPSAltitude=520.4", "-GPSAltitudeRef=Below Sea Level", "-IPTC:City=Munich",
				"-IPTC:Keywords=one", "-IPTC:Keywords=two", "-XMP:Subject=one", "-XMP-photoshop:City=Munich",
				"-DateTimeOriginal=2020:01:02 03:04:05", "-Make=Acme", "-Model=Cam 1");
	}

	private ImageMetaData read(File file) throws Exception {
		// The session is opened read-only and always rolled back, so reading leaves the file
		// unchanged.
		UUID id = wrapper.openSession(file, true);
		ImageMetaData metaData = wrapper.getMetaData(id);
		wrapper.rollbackSession(id);
		return metaData;
	}

	@Test
	public void readsTypedValues() throws Exception {
		ImageMetaData md = read(tagged());
		assertEquals(48.1375, md.getGPSLatitude(), 1e-6);
		assertEquals(ExifGpsValue.GPSValueRefType.NORTH, md.getGPSLatitudeRef());
		assertEquals(11.575, md.getGPSLongitude(), 1e-6);
		assertEquals(ExifGpsValue.GPSValueRefType.WEST, md.getGPSLongitudeRef());
		// The 520.4 m written into the file comes back as 520.
		assertEquals(520, md.getGPSAltitude().value());
		assertEquals(ExifGpsAltitudeRef.GpsAltRef.BELOW_SEA_LEVEL, md.getGPSAltitudeRef().ref());
		assertEquals("Munich", md.getIptcCity());
		assertEquals("Munich", md.getXmpCity());
		// Sets make the IPTC keyword comparison independent of order.
		assertEquals(new HashSet<String>(Arrays.asList("one", "two")), new HashSet<String>(md.getIptcKeywords()));
		assertEquals(Arrays.asList("one"), md.getXmpSubject());
		assertEquals("Acme", md.getIfd0Make());
		assertEquals("Cam 1", md.getIfd0Model());
		assertTrue(md.hasIfd0MetaData());
	}

	@Test
	public void writesLocationWithLinkedTagsAndCommits() throws Exception {
		File file = tagged();
		UUID id = wrapper.openSession(file);
		ImageMetaData md = wrapper.getMetaData(id);
		md.setGPSLatitude(33.8688);
		md.setGPSLatitudeRef(ExifGpsValue.GPSValueRefType.SOUTH);
		md.setIptcCity("Sydney", LocationTagWriteBehaviour.LOCATION_ONLY);
		md.setXmpCountry("Australia", LocationTagWriteBehaviour.LOCATION_ONLY);
		md.setIptcCountryPrimaryLocationCode("AU", LocationTagWriteBehaviour.LOCATION_ONLY);
		md.setIptcCountryPrimaryLocationName("Australia", LocationTagWriteBehaviour.LOCATION_ONLY);
		// only the value is named: its reference goes with it as a linked tag
		assertTrue(wrapper.writeMultipleTags(id, md, new HashSet<TagID>(Arrays.asList(TagID.GPS_LATITUDE,
				TagID.IPTC_CITY, TagID.XMP_PHOTOSHOP_COUNTRY, TagID.IPTC_COUNTRY_PRIMARYLOCATIONCODE))));
		assertTrue(wrapper.commitSession(id, false, true));

		ImageMetaData again = read(file);
		assertEquals(33.8688, again.getGPSLatitude(), 1e-6);
		assertEquals(ExifGpsValue.GPSValueRefType.SOUTH, again.getGPSLatitudeRef());
		assertEquals("Sydney", again.getIptcCity());
		assertEquals("Australia", again.getXmpCountry());
		assertEquals("AU", again.getIptcCountryPrimaryLocationCode());
		assertEquals("Australia", again.getIptcCountryPrimaryLocationName());
	}

	@Test
	public void readOnlySessionRefusesAndRollbackRestores() throws Exception {
		File file = tagged();
		byte[] before = Files.readAllBytes(file.toPath());

		UUID readOnly = wrapper.openSession(file, true);
		ImageMetaData md = wrapper.getMetaData(readOnly);
		md.setIptcCity("Paris", LocationTagWriteBehaviour.LOCATION_ONLY);
		try {
			// Writing in a read-only session must throw GenericWrapperInvalidModeException; the
			// session is then rolled back.
			wrapper.writeSingleTag(readOnly, md, TagID.IPTC_CITY);
			fail("write in a read-only session");
		} catch (GenericWrapperInvalidModeException expected) {
			wrapper.rollbackSession(readOnly);
		}

		// In this session the exiftool call sees "Paris" on disk before any commit, so the
		// rollback must restore the bytes read before the session, compared byte for byte.
		UUID inPlace = wrapper.openSession(file, false, false);
		assertTrue(wrapper.writeSingleTag(inPlace, md, TagID.IPTC_CITY));
		assertEquals("Paris", exiftool(file, "-s3", "-IPTC:City").trim());
		assertTrue(wrapper.rollbackSession(inPlace));
		assertArrayEquals(before, Files.readAllBytes(file.toPath()));
	}

	private java.util.List<String> keywordsAfter(KeywordTagWriteBehaviour behaviour) throws Exception {
		File file = image(tmp.newFolder(), "k.jpg", "-IPTC:Keywords=one", "-IPTC:Keywords=two");
		UUID id = wrapper.openSession(file);
		ImageMetaData md = wrapper.getMetaData(id);
		// The file holds "one" and "two"; the new list repeats "two" and pads "three" with spaces,
		// so each result shows trimming and whether duplicates or old keywords survive.
		md.setIptcKeywords(Arrays.asList("two", " three "), behaviour);
		assertTrue(wrapper.writeSingleTag(id, md, TagID.IPTC_KEYWORDS));
		assertTrue(wrapper.commitSession(id, false, true));
		java.util.List<String> keywords = read(file).getIptcKeywords();
		java.util.Collections.sort(keywords);
		return keywords;
	}

	@Test
	public void keywordBehaviours() throws Exception {
		// OVERWRITE drops "one"; both ADD and ADD_NO_DOUBLE_ENTRIES keep it and end with a single
		// "two".
		assertEquals(Arrays.asList("three", "two"), keywordsAfter(KeywordTagWriteBehaviour.OVERWRITE));
		assertEquals(Arrays.asList("one", "three", "two"), keywordsAfter(KeywordTagWriteBehaviour.ADD));
		assertEquals(Arrays.asList("one", "three", "two"), keywordsAfter(KeywordTagWriteBehaviour.ADD_NO_DOUBLE_ENTRIES));
	}

	@Test
	public void dateTimeShiftMovesDateTimeOriginal() throws Exception {
		File file = tagged();
		UUID id = wrapper.openSession(file);
		// From 2020:01:02 03:04:05, subtracting 0 years, 1 month, 1 day, 4 hours, 0 minutes and 5
		// seconds gives 2019:12:02, then 2019:12:01, then 2019:11:30 23:04:05, and finally
		// 23:04:00, the value asserted below.
		assertTrue(wrapper.setDateTimeShift(id, DateTimeShiftTarget.DATETIMEORIGINAL, DateTimeShiftDirection.SUBTRACT, 0, 1, 1, 4, 0, 5));
		assertTrue(wrapper.commitSession(id, false, true));
		SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
		assertEquals("2019:11:30 23:04:00", format.format(read(file).getDateTimeOriginal()));

		// with the packaged exiftool chosen at setup, the shift runs that one
		File packaged = tmp.newFile("exiftool");
		File ran = new File(tmp.getRoot(), "ran");
		// The script records that it ran by creating the "ran" file, then hands all arguments to
		// the exiftool found on the path.
		Files.write(packaged.toPath(), ("#!/bin/sh\ntouch " + ran + "\nexec exiftool \"$@\"\n").getBytes());
		packaged.setExecutable(true);
		// The field is static, hence get and set on null; the old value is kept so the finally
		// block can put it back for later tests.
		Field chosen = ExifToolWrapper.class.getDeclaredField("exiftool");
		chosen.setAccessible(true);
		Object local = chosen.get(null);
		chosen.set(null, packaged);
		File second = image(tmp.newFolder(), "second.jpg", "-DateTimeOriginal=2020:01:02 03:04:05");
		try {
			id = wrapper.openSession(second);
			assertTrue(wrapper.setTimeShift(id, DateTimeShiftTarget.DATETIMEORIGINAL, DateTimeShiftDirection.ADD, 1, 0, 0));
			assertTrue(wrapper.commitSession(id, false, true));
		} finally {
			chosen.set(null, local);
		}
		// The marker file proves the shift went through the exiftool named in the field, and
		// adding 1 hour moves 03:04:05 to 04:04:05.
		assertTrue(ran.exists());
		assertEquals("2020:01:02 04:04:05", format.format(read(second).getDateTimeOriginal()));
	}

	@Test
	public void versionCheckAnswersBelowWithinAbove() {
		// The expected 1, 0 and -1 follow the test's name: the installed exiftool lies above,
		// within and below the three ranges in turn.
		assertEquals(1, wrapper.checkExifToolVersion(new ExifToolVersion(8, 40), new ExifToolVersion(9, 69)));
		assertEquals(0, wrapper.checkExifToolVersion(new ExifToolVersion(12, 0), new ExifToolVersion(99, 0)));
		assertEquals(-1, wrapper.checkExifToolVersion(new ExifToolVersion(98, 0), new ExifToolVersion(99, 0)));
	}
}
