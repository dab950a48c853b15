package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.generator;

import java.util.EnumSet;
import java.util.Set;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;

/**
 * Names and kinds of the accessors that the generators write for each tag: getters and setters are
 * named as Generator.getFieldName names the field, location tags take a LocationTagWriteBehaviour,
 * keyword tags a KeywordTagWriteBehaviour (as ImageMetaDataInterface declares them).
 */
public final class ExifToolWrapperMethodProvider {

	private static final Set<Tag.TagID> LOCATION_TAGS = EnumSet.of(Tag.TagID.IPTC_CITY, Tag.TagID.IPTC_SUB_LOCATION,
			Tag.TagID.IPTC_PROVINCE_STATE, Tag.TagID.IPTC_COUNTRY_PRIMARYLOCATIONCODE, Tag.TagID.IPTC_COUNTRY_PRIMARYLOCATIONNAME,
			Tag.TagID.XMP_IPTC_COUNTRY_CODE, Tag.TagID.XMP_IPTC_LOCATION, Tag.TagID.XMP_PHOTOSHOP_CITY,
			Tag.TagID.XMP_PHOTOSHOP_COUNTRY, Tag.TagID.XMP_PHOTOSHOP_STATE);

	private static final Set<Tag.TagID> KEYWORD_TAGS = EnumSet.of(Tag.TagID.IPTC_KEYWORDS, Tag.TagID.XMP_DC_SUBJECT,
			Tag.TagID.XMP_LR_SUBJECT);

	private ExifToolWrapperMethodProvider() {
	}

	/**
	 * @return e.g. "getIptcCity" for IPTC_CITY
	 */
	public static String getGetterMethodName(Tag.TagID tagID) {
		return "get" + getFieldName(tagID);
	}

	/**
	 * @return e.g. "setIptcCity" for IPTC_CITY
	 */
	public static String getSetterMethodName(Tag.TagID tagID) {
		return "set" + getFieldName(tagID);
	}

	/**
	 * @return true for the place name tags, whose setters take a LocationTagWriteBehaviour
	 */
	public static boolean isLocationTag(Tag.TagID tagID) {
		return LOCATION_TAGS.contains(tagID);
	}

	/**
	 * @return true for the keyword list tags, whose setters take a KeywordTagWriteBehaviour
	 */
	public static boolean isKeywordTag(Tag.TagID tagID) {
		return KEYWORD_TAGS.contains(tagID);
	}

	/**
	 * @return true for Java's own types and enums, which the formatters return as they are; other
	 *         types are copied through their copy constructor
	 */
	public static boolean isBaseClass(Class<?> clazz) {
		return true == clazz.isEnum() || true == clazz.getName().startsWith("java.");
	}

	/**
	 * @return the type's name as ImageMetaData's has...MetaData() methods spell it, each part of the
	 *         constant capitalised, e.g. "XmpIptccore" for XMP_IPTCCORE
	 */
	public static String getExactIfdTypeName(Tag.IfdType ifdType) {
		if (Tag.IfdType.EXIFTOOL == ifdType) {
			return "ExifTool";
		}
		StringBuilder name = new StringBuilder();
		for (String part : ifdType.name().split("_")) {
			name.append(part.charAt(0)).append(part.substring(1).toLowerCase());
		}
		return name.toString();
	}

	/**
	 * The tag's field name without "-", prefixed by its group: Xmp, Iptc, Ifd0, Ifd1 or Ifd.
	 */
	private static String getFieldName(Tag.TagID tagID) {
		String type = tagID.ifdType().toString().toUpperCase();
		for (String prefix : new String[] { "XMP", "IPTC", "IFD0", "IFD1", "IFD" }) {
			if (true == type.startsWith(prefix)) {
				return prefix.charAt(0) + prefix.substring(1).toLowerCase() + tagID.fieldName().replaceAll("-", "");
			}
		}
		return tagID.fieldName().replaceAll("-", "");
	}
}
