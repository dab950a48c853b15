/*
 * Turns version text, either an XML update response or a plain string, into GNTVersion objects.
 * parseResult checks the root element and descends to gntversionresponse. It then picks the latest
 * or test child according to the flag, hands that text to parseString and attaches the notes text.
 * parseString tries three regex shapes in order, from three-part down to one-part versions. On
 * null, misnamed or unmatched input both methods return version 0.0.0 with empty status instead of
 * throwing.
 */
package space.universe.galaxy.solarsystem.earth.geotagging.update;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jdom.Document;
import org.jdom.Element;

import space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf.InvalidDocumentStructureException;
import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.VersionParser;

public class GNTVersionParser extends VersionParser {
	private static final CommonLogger logger = CommonLogger.getLogger(GNTVersionParser.class.getName());
	
	/**
	 * Element names of the response; toString yields the exact tag name used in the lookups.
	 */
	enum ELEMENTS {
		response,
		gntversionresponse,
		latest,
		test,
		notes;
		
		public String toString() {
			switch (this) {
				case response: return "response";
				case gntversionresponse: return "gntversionresponse";
				case latest: return "latest";
				case test: return "test";
				case notes: return "notes";
			}
			return "???";
		}
	}
	
	
	/**
	 * Only the root name is checked; any other name raises InvalidDocumentStructureException,
	 * which parseResult catches and logs.
	 */
	private static Element getResponseElement(final Document doc) throws InvalidDocumentStructureException {
		if (doc.getRootElement().getName().equals(ELEMENTS.response.toString())) {
			return doc.getRootElement();
		}
		throw new InvalidDocumentStructureException("Missnamed root element");
	}
	
	/**
	 * getChild returns null when the element is absent, and parseResult then keeps its zero
	 * version.
	 */
	private static Element getGntVersionResponseElement(final Element responseElement) throws InvalidDocumentStructureException {
		return responseElement.getChild(ELEMENTS.gntversionresponse.toString());
	}
	
	public static GNTVersion parseResult(Document doc, boolean test) {
		// Default result, kept when the document is null, misnamed or lacks the expected children.
		GNTVersion remoteVersion = new GNTVersion(0, 0, 0, "", "");
		if (null!=doc) {
			try {
				Element responseElement = getResponseElement(doc);
				if (null!=responseElement) {
					// Get the GNT-Version-Response element.
					Element gntVersionResponseElement = getGntVersionResponseElement(responseElement);
					if (null!=gntVersionResponseElement) {
						// Get the gntversionresponse->latest or ->test element.
						if (false==test) {
							// A missing latest or test element gives null text, which parseString
							// maps to 0.0.0.
							remoteVersion = new GNTVersion(parseString(gntVersionResponseElement.getChildText(ELEMENTS.latest.toString())));
						}
						else {
							remoteVersion = new GNTVersion(parseString(gntVersionResponseElement.getChildText(ELEMENTS.test.toString())));
						}
						// Get the gntversionresponse->notes element.
						remoteVersion.setReleaseNotes(gntVersionResponseElement.getChildText(ELEMENTS.notes.toString()));
					}
				}
			}
			catch (InvalidDocumentStructureException idse) {
				// Logs the underlying cause's message when one exists, otherwise the exception's
				// own.
				Throwable cause = null != idse.getCause() ? idse.getCause() : idse;
				logger.error("Could not retreive remote version! (" + cause.getMessage() + ")");
			}
		}
		else {
			logger.error("Could not retreive remote version!");
		}
		return remoteVersion;
	}
	
	public static GNTVersion parseString(String s) {
		//<major>.<minor>.<last>_<releaseStatus>
		if (null!=s) {
			// Pattern A: three numbers of one or two digits each, then optional dashes,
			// underscores or spaces and a letters-only status; e.g. "1.4.12_beta" gives 1, 4, 12
			// and status beta. Group 3 wraps the dot and third number, and group 4 holds the
			// number alone.
			Pattern patternA = Pattern.compile("([0-9]{1,2})\\.([0-9]{1,2})(\\.([0-9]{1,2})){1}([\\-\\_\\ ]*)([a-zA-Z]*)");
			Matcher matcherA = patternA.matcher(s);
			if (matcherA.matches()) {
				Integer major = Integer.parseInt(matcherA.group(1));
				Integer minor = Integer.parseInt(matcherA.group(2));
				Integer last = null;
				if (matcherA.groupCount()>=4 && null != matcherA.group(4)) {
					last = Integer.parseInt(matcherA.group(4));
				}
				String releaseStatus = "";
				// Group 6 matches an empty string when no status follows, so the status is then
				// empty.
				if (matcherA.groupCount()>=6 && null != matcherA.group(6)) {
					releaseStatus = matcherA.group(6);
				}
				
				return new GNTVersion(major, minor, last, releaseStatus, "");
			}
			// Pattern B, tried only when A fails: two-part versions such as "2.0 rc", giving 2, 0,
			// 0 and status rc.
			Pattern patternB = Pattern.compile("([0-9]{1,2})\\.([0-9]{1,2})([\\-\\_\\ ]*)([a-zA-Z]*)");
			Matcher matcherB = patternB.matcher(s);
			if (matcherB.matches()) {
				Integer major = Integer.parseInt(matcherB.group(1));
				Integer minor = Integer.parseInt(matcherB.group(2));
				Integer last = 0;
				String releaseStatus = "";
				if (matcherB.groupCount()>=4 && null != matcherB.group(4)) {
					releaseStatus = matcherB.group(4);
				}
				
				return new GNTVersion(major, minor, last, releaseStatus, "");
			}
			Pattern patternC = Pattern.compile("([0-9]{1,2})([\\-\\_\\ ]*)([a-zA-Z]*)");
			Matcher matcherC = patternC.matcher(s);
			if (matcherC.matches()) {
				Integer major = Integer.parseInt(matcherC.group(1));
				Integer minor = 0;
				Integer last = 0;
				String releaseStatus = "";
				if (matcherC.groupCount()>=3 && null != matcherC.group(3)) {
					releaseStatus = matcherC.group(3);
				}
				
				return new GNTVersion(major, minor, last, releaseStatus, "");
			}
		}
		
		// Null or unmatched text yields 0.0.0 with empty status.
		return new GNTVersion(0, 0, 0, "", "");
	}
	
}
