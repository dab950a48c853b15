package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.xmp;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd.ExifIFDVersion;

/**
 * EXIF IFD tag type description: EXIF, EXIF
 * INTEROP IFD
 */
public class XMPExifExifVersion extends ExifIFDVersion {
	/**
	 * Construct from 4 bytes.
	 */
	public XMPExifExifVersion(final byte[] rawValue) {
		super(rawValue);
	}

	/**
	 * Construct from 4 integers.
	 */
	public XMPExifExifVersion(final int first, final int second, final int third, final int fourth) {
		super(first, second, third, fourth);
	}


	/**
	 * Construct from a XMPExifExifVersion
	 */
	public XMPExifExifVersion(final XMPExifExifVersion value) {
		// Reads through the accessors, so a null value throws NullPointerException here, before
		// the superclass null check.
		super(value.first(), value.second(), value.third(), value.fourth());
	}
}
