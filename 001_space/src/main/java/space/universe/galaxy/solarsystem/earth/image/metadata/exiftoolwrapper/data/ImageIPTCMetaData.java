package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data;

import java.util.ArrayList;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData.KeywordWriteBehaviour;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData.LocationWriteBehaviour;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.IfdType;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag.TagID;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.TagContainer;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterFactory;

/**
 * IPTC location and keyword fields, read from and written to the TagContainer passed in. The class
 * keeps no state of its own.
 */
public final class ImageIPTCMetaData extends ImageMetaDataProvider {

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getIptcCity(TagContainer exifTags) {
		// The cast expects the formatter to yield a String for this tag. Any other type throws
		// ClassCastException.
		return (String) ExifFormatterFactory.read(exifTags.iptcTagById(TagID.IPTC_CITY.tagID()));
	}

	public String getIptcCountryPrimaryLocationName(TagContainer exifTags) {
		return (String) ExifFormatterFactory.read(exifTags.iptcTagById(TagID.IPTC_COUNTRY_PRIMARYLOCATIONNAME.tagID()));
	}

	public String getIptcCountryPrimaryLocationCode(TagContainer exifTags) {
		return (String) ExifFormatterFactory.read(exifTags.iptcTagById(TagID.IPTC_COUNTRY_PRIMARYLOCATIONCODE.tagID()));
	}

	public String getIptcProvinceState(TagContainer exifTags) {
		return (String) ExifFormatterFactory.read(exifTags.iptcTagById(TagID.IPTC_PROVINCE_STATE.tagID()));
	}

	public String getIptcSublocation(TagContainer exifTags) {
		return (String) ExifFormatterFactory.read(exifTags.iptcTagById(TagID.IPTC_SUB_LOCATION.tagID()));
	}

	public List<String> getIptcKeywords(TagContainer exifTags) {
		List<?> iptcKeywordTags = ExifFormatterFactory.readMultiple(exifTags.iptcTagsById(TagID.IPTC_KEYWORDS.tagID()));
		// Always returns a list, empty when no keywords are stored, so callers need no null check.
		List<String> iptcKeywords = new ArrayList<String>();

		// ExifFormatterFactory.readMultiple may return null if no keywords are stored in the images meta data
		if (null != iptcKeywordTags) {
			for (Object keyword : iptcKeywordTags) {
				// Each entry is added through toString, so a formatter result that is not a String
				// still comes back as text.
				iptcKeywords.add(keyword.toString());
			}
		}
		return iptcKeywords;
	}

	/**
	 * <p>Writes the {@code iptcCity} to the {@code TagContainer}.</p>
	 *
	 * @param exifTags
	 *            The container of tags.
	 * @param iptcCity
	 *            The name of the "city" metadata field to write.
	 * @param writeBehaviour
	 *            Behaviour of write process.
	 */
	public void setIptcCity(TagContainer exifTags, String iptcCity, LocationWriteBehaviour writeBehaviour) {
		// Unlike setLocationTag, no empty-value check guards the keyword steps here.
		// createKeywordTag still skips an empty string value on its own.
		Tag iptcCityTag = ExifFormatterFactory.write(iptcCity, IfdType.IPTC, TagID.IPTC_CITY.tagID());

		switch (writeBehaviour) {
		case DEL_CORRESPONDING_KEYWORDS:
			// The old city is read here, before setTag below replaces it, so its keyword entry can
			// still be found and removed. If setTag ran first, the lookup would return the new
			// city and the stale keyword would stay.
			deleteKeywordTag(exifTags, getIptcCity(exifTags), TagID.IPTC_KEYWORDS);
			createKeywordTag(exifTags, iptcCityTag, TagID.IPTC_KEYWORDS);
			break;
		case ADD_TO_KEYWORDS:
			createKeywordTag(exifTags, iptcCityTag, TagID.IPTC_KEYWORDS);
			break;
		// Any other behaviour leaves the keyword tags untouched and only replaces the field.
		default:
			break;
		}
		// This runs after the keyword steps for the same reason: until this line the container
		// still holds the previous value.
		setTag(exifTags, iptcCityTag);
	}

	/**
	 * <p>Writes the {@code iptcCountryPrimaryLocationName} to the {@code TagContainer}.</p>
	 *
	 * @param exifTags
	 *            The container of tags.
	 * @param iptcCountryPrimaryLocationName
	 *            The name of the "country primary location name" metadata field to write.
	 * @param behaviour
	 *            Behaviour of write process.
	 */
	public void setIptcCountryPrimaryLocationName(TagContainer exifTags, String iptcCountryPrimaryLocationName, LocationWriteBehaviour behaviour) {
		Tag iptcCountryPrimaryLocationNameTag = ExifFormatterFactory.write(iptcCountryPrimaryLocationName, IfdType.IPTC, TagID.IPTC_COUNTRY_PRIMARYLOCATIONNAME.tagID());

		switch (behaviour) {
		case DEL_CORRESPONDING_KEYWORDS:
			// The previous name is read before it is overwritten. If there is no previous value,
			// deleteKeywordTag returns without changing anything.
			deleteKeywordTag(exifTags, getIptcCountryPrimaryLocationName(exifTags), TagID.IPTC_KEYWORDS);
			createKeywordTag(exifTags, iptcCountryPrimaryLocationNameTag, TagID.IPTC_KEYWORDS);
			break;
		case ADD_TO_KEYWORDS:
			createKeywordTag(exifTags, iptcCountryPrimaryLocationNameTag, TagID.IPTC_KEYWORDS);
			break;
		default:
			break;
		}
		setTag(exifTags, iptcCountryPrimaryLocationNameTag);
	}

	/**
	 * <p>Writes the {@code iptcCountryPrimaryLocationCode} to the {@code TagContainer}.</p>
	 *
	 * @param exifTags
	 *            The container of tags.
	 * @param iptcCountryPrimaryLocationCode
	 *            The name of the "country primary location code" metadata field to write.
	 * @param behaviour
	 *            Behaviour of write process.
	 */
	public void setIptcCountryPrimaryLocationCode(TagContainer exifTags, String iptcCountryPrimaryLocationCode, LocationWriteBehaviour behaviour) {
		Tag iptcCountryPrimaryLocationCodeTag = ExifFormatterFactory.write(iptcCountryPrimaryLocationCode, IfdType.IPTC, TagID.IPTC_COUNTRY_PRIMARYLOCATIONCODE.tagID());

		switch (behaviour) {
		case DEL_CORRESPONDING_KEYWORDS:
			// Same order as setIptcCity: read the old code, drop its keyword, add the new one,
			// then replace the field.
			deleteKeywordTag(exifTags, getIptcCountryPrimaryLocationCode(exifTags), TagID.IPTC_KEYWORDS);
			createKeywordTag(exifTags, iptcCountryPrimaryLocationCodeTag, TagID.IPTC_KEYWORDS);
			break;
		case ADD_TO_KEYWORDS:
			createKeywordTag(exifTags, iptcCountryPrimaryLocationCodeTag, TagID.IPTC_KEYWORDS);
			break;
		default:
			break;
		}
		setTag(exifTags, iptcCountryPrimaryLocationCodeTag);
	}

	/**
	 * <p>Writes the {@code iptcProvinceState} to the {@code TagContainer}.</p>
	 *
	 * @param exifTags
	 *            The container of tags.
	 * @param iptcProvinceState
	 *            The name of the "province state" metadata field to write.
	 * @param behaviour
	 *            Behaviour of write process.
	 */
	public void setIptcProvinceState(TagContainer exifTags, String iptcProvinceState, LocationWriteBehaviour behaviour) {
		Tag iptcProvinceStateTag = ExifFormatterFactory.write(iptcProvinceState, IfdType.IPTC, TagID.IPTC_PROVINCE_STATE.tagID());

		switch (behaviour) {
		case DEL_CORRESPONDING_KEYWORDS:
			// The old value must be taken before setTag below, or the lookup would find the new
			// value.
			deleteKeywordTag(exifTags, getIptcProvinceState(exifTags), TagID.IPTC_KEYWORDS);
			createKeywordTag(exifTags, iptcProvinceStateTag, TagID.IPTC_KEYWORDS);
			break;
		case ADD_TO_KEYWORDS:
			createKeywordTag(exifTags, iptcProvinceStateTag, TagID.IPTC_KEYWORDS);
			break;
		default:
			break;
		}
		setTag(exifTags, iptcProvinceStateTag);
	}

	/**
	 * <p>Writes the {@code iptcSubLocation} metadata field to the {@code TagContainer}.</p>
	 * 
	 * @param exifTags
	 *            The container of tags.
	 * @param iptcSublocation
	 *            The name of the "Sub-location" metadata field to write.
	 * @param behaviour
	 *            Behaviour of write process.
	 */
	public void setIptcSubLocation(TagContainer exifTags, String iptcSublocation, LocationWriteBehaviour behaviour) {
		// The current sub-location is read as an argument, so it is fetched before setLocationTag
		// writes the new one.
		setLocationTag(exifTags, IfdType.IPTC, TagID.IPTC_SUB_LOCATION, TagID.IPTC_KEYWORDS, iptcSublocation,
				getIptcSublocation(exifTags), behaviour);
	}

	/**
	 * <p>Writes the keywords from {@code iptcKeywords} to the {@code TagContainer}.</p>
	 * 
	 * @param exifTags
	 *            The container of tags.
	 * @param iptcKeywords
	 *            List of keywords to write.
	 * @param behaviour
	 *            Behaviour of write process.
	 */
	public void setIptcKeywords(TagContainer exifTags, List<String> iptcKeywords, KeywordWriteBehaviour behaviour) {
		// Keywords go under the IPTC keyword ID. See setKeywords for how each behaviour treats
		// existing entries.
		setKeywords(exifTags, IfdType.IPTC, TagID.IPTC_KEYWORDS, iptcKeywords, behaviour);
	}

}
