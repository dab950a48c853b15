package space.universe.galaxy.solarsystem.earth.wrapper.behaviour;

/**
 * Defines the Strategy on how Location values shall be written into a
 * metadata file completely.<br>
 * Only the pure 'location' values are meant here. <br/>
 * <br/>
 * These locations could be:<br>
 * <li>IPTC-Standard tag 'IPTC:City'</li> <li>IPTC-Standard tag
 * 'IPTC:SubLocation'</li> <li>IPTC-Standard tag 'IPTC:ProvinceState'</li> <li>
 * IPTC-Standard tag 'IPTC:Country-PrimaryLocationName'</li> <li>IPTC-Standard
 * tag 'IPTC:Country-PrimaryLocationCode'</li> <li>XMP-Standard tag
 * 'XMP-photoshop:City'</li> <li>XMP-Standard tag :
 * 'XMP-photoshop:Country'</li> <li>XMP-Standard tag 'XMP-photoshop:State'</li>
 * <li>XMP-Standard tag 'XMP-iptcExt:CountryCode'</li> <li>XMP-Standard tag
 * 'XMP-iptcExt:Location'</li>
 */
public enum LocationTagWriteBehaviour {
  /**
   * Using this strategy all the 'location' tags<br>
   * <li>IPTC-Standard tag 'IPTC:City'</li> <li>IPTC-Standard tag
   * 'IPTC:SubLocation'</li> <li>IPTC-Standard tag 'IPTC:ProvinceState'</li> <li>
   * IPTC-Standard tag 'IPTC:Country-PrimaryLocationName'</li> <li>IPTC-Standard
   * tag 'IPTC:Country-PrimaryLocationCode'</li> <li>XMP-Standard tag
   * 'XMP-photoshop:City'</li> <li>XMP-Standard tag :
   * 'XMP-photoshop:Country'</li> <li>XMP-Standard tag 'XMP-photoshop:State'</li>
   * <li>XMP-Standard tag 'XMP-iptcExt:CountryCode'</li> <li>XMP-Standard tag
   * 'XMP-iptcExt:Location'</li><br>
   * are set only. Corresponding tags in IPTC:Keywords respectively
   * XMP:Keywords are NOT updated.
   */
  LOCATION_ONLY,
  /**
   * Using this Strategy the 'location' tags given as parameter, are set and
   * location tags, that are NOT given as parameter, in the keywords are deleted.
   */
  DEL_CORRESPONDING_KEYWORDS,
  /**
   * Using this Strategy the 'location' tags given as parameter, are set and
   * location tags, that are NOT given as parameter, are added to the related
   * keywords fields. <br>
   * Doesn't check for double entries!
   */
  ADD_TO_KEYWORDS
}
