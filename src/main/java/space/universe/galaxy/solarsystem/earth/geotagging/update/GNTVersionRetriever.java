/*
 * Fetches remote version information as an XML document through the RESTOperation base and hands
 * it to GNTVersionParser. The two URL builders differ only in their base. The query with local
 * version, id and numeric parameter is appended only when all three are non-null; otherwise the
 * bare version path is requested. getRemoteVersion tries the primary host, then the mirror.
 * getRemoteTestVersion uses only the primary host and never sends the query.
 */
package space.universe.galaxy.solarsystem.earth.geotagging.update;

import org.jdom.Document;

import space.universe.galaxy.solarsystem.earth.commons.utils.REST.RESTOperation;

/**
 * Class to retreive the remote version-info.
 * 
 */
public class GNTVersionRetriever extends RESTOperation {
	
	protected static final String API_BASE_URL = "http://www.updates-primary.example";
	protected static final String API_BASE_URL_2 = "http://www.updates-mirror.example/releases";
	
	protected static final String API_GNT_VERSION_URL = "/gnt/version/version.php";
	
	// Local application version.
	protected static final String API_GNT_VERSION_PARAM = "?local=";
	// Optional service-user-id.
	protected static final String API_GNT_ID_PARAM = "&id=";
	// Optional numeric parameter.
	protected static final String API_GNT_IMG_PARAM = "&i=";
	
	
	/**
	 * @param localVersion
	 * @param id
	 * @param n
	 * @return String
	 */
	protected String buildRequestUrl(GNTVersion localVersion, String id, Integer n) {
		// E.g. local 1.2.3, id "abc" and n 5 append ?local=1.2.3&id=abc&i=5; the version goes in
		// via toString, so its status is dropped.
		if (null != localVersion && null != id && null!= n) {
			return API_BASE_URL + API_GNT_VERSION_URL + API_GNT_VERSION_PARAM + localVersion + API_GNT_ID_PARAM + id + API_GNT_IMG_PARAM + n;
		}
		else {
			return API_BASE_URL + API_GNT_VERSION_URL;
		}
	}
	
	/**
	 * @param localVersion
	 * @param id
	 * @param n
	 * @return String
	 */
	protected String buildRequestUrl2(GNTVersion localVersion, String id, Integer n) {
		if (null != localVersion && null != id && null!= n) {
			return API_BASE_URL_2 + API_GNT_VERSION_URL + API_GNT_VERSION_PARAM + localVersion + API_GNT_ID_PARAM + id + API_GNT_IMG_PARAM + n;
		}
		else {
			return API_BASE_URL_2 + API_GNT_VERSION_URL;
		}
	}
	
	/**
	 * @param localVersion
	 * @param id
	 * @param n
	 * @return GNTVersion
	 */
	public GNTVersion getRemoteVersion(GNTVersion localVersion, String id, Integer n) {
		Document doc = super.invokeAndfetchResponse(buildRequestUrl(localVersion, id, n), false);
		// A null document from the primary host triggers one retry against the mirror with the
		// same parameters.
		if (null == doc) {
			doc = super.invokeAndfetchResponse(buildRequestUrl2(localVersion, id, n));
		}
		// Even if both requests fail, parseResult returns a 0.0.0 version rather than null.
		GNTVersion remoteVersion = GNTVersionParser.parseResult(doc, false);
		return remoteVersion;
	}
	
	/**
	 * @param localVersion
	 * @return GNTVersion
	 */
	public GNTVersion getRemoteTestVersion(GNTVersion localVersion) {
		Document doc = super.invokeAndfetchResponse(buildRequestUrl(localVersion, null, null), false);
		GNTVersion remoteVersion = GNTVersionParser.parseResult(doc, true);
		return remoteVersion;
	}
	
}
