/*
 * Builds an AppleScript command that makes Safari open a new document at a given URL, for the
 * inherited script provider to run. Construction fails off macOS.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx;

import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;

public class MacOSXWebSiteScriptProvider extends MacOSXScriptProvider {
	
	private String url = null;

	public MacOSXWebSiteScriptProvider(String url) {
		super();
		SystemUtils.assertOSType(SystemUtils.OSTypes.MACOSX);
		this.url = url;
	}

	@Override
	public String appName() {
		return "Safari";
	}

	@Override
	public String command() {
		// escape the URL so it cannot leave the AppleScript string literal
		String escapedUrl = String.valueOf(url).replace("\\", "\\\\").replace("\"", "\\\"");
		// A URL of a"b is embedded as a\"b, and a null url becomes the text null.
		return "make new document with properties {URL:\"" + escapedUrl + "\"}";
	}

}
