package space.universe.galaxy.solarsystem.earth.commons.xmp;

/**
 * Class for formatting tag values as needed by a set<tagvalue>-call
 *
 */
public abstract class XMPTagFormatter {
	
	/**
	 * The returned object is passed to XMPMeta.setProperty in place of the caller's value.
	 */
	public abstract  Object format(Object valuetoformat);
	
}
