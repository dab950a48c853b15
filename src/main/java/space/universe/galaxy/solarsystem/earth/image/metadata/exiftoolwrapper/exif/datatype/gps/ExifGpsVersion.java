/*
 * Immutable value of four int components that are compared field by field and printed with dots
 * between them. The copy constructor takes over the four fields of another instance.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

import space.universe.galaxy.solarsystem.earth.commons.utils.HashCodeUtils;

/**
 * GPS version ID, four numbers written "a.b.c.d" (e.g. 2.2.0.0), like ExifIFDVersion.
 */
public class ExifGpsVersion {
	private final int first;
	private final int second;
	private final int third;
	private final int fourth;

	/**
	 * No range check is made, so negative or large components are kept and printed as given.
	 */
	public ExifGpsVersion(final int first, final int second, final int third, final int fourth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	/**
	 * A null source throws rather than yielding an unset version.
	 */
	public ExifGpsVersion(final ExifGpsVersion value) {
		if (null == value) {
			throw new IllegalArgumentException("value == null");
		}
		this.first = value.first;
		this.second = value.second;
		this.third = value.third;
		this.fourth = value.fourth;
	}

	public int first() {
		return this.first;
	}

	public int second() {
		return this.second;
	}

	public int third() {
		return this.third;
	}

	public int fourth() {
		return this.fourth;
	}

	@Override
	public String toString() {
		return this.first + "." + this.second + "." + this.third + "." + this.fourth;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj instanceof ExifGpsVersion) {
			final ExifGpsVersion other = (ExifGpsVersion) obj;
			return this.first == other.first && this.second == other.second
					&& this.third == other.third && this.fourth == other.fourth;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// The hash is chained through HashCodeUtils from seed 23 in field order, so instances with
		// equal fields, which equals treats as equal, get the same hash.
		int result = HashCodeUtils.hash(23, this.first);
		result = HashCodeUtils.hash(result, this.second);
		result = HashCodeUtils.hash(result, this.third);
		return HashCodeUtils.hash(result, this.fourth);
	}
}
