package space.universe.galaxy.solarsystem.earth.commons.utils;

import java.io.Serializable;

/**
 * A version of three numeric parts, major.minor.last; a missing part counts as 0.
 */
public class Version implements Serializable, Comparable<Version> {

  private static final long serialVersionUID = 2870911360458385133L;

  protected Integer majorVersion;
  protected Integer minorVersion;
  protected Integer lastVersion;

  public Version(Integer majorVersion, Integer minorVersion, Integer lastVersion) {
    this.majorVersion = majorVersion;
    this.minorVersion = minorVersion;
    this.lastVersion = lastVersion;
  }

  public Integer getMajorVersion() {
    return majorVersion;
  }

  public Integer getMinorVersion() {
    return minorVersion;
  }

  public Integer getLastVersion() {
    return lastVersion;
  }

  /**
   * Major decides first, then minor, then last.
   */
  public int compareTo(Version other) {
    int result = Integer.compare(part(this.majorVersion), part(other.majorVersion));
    if (0 == result) {
      result = Integer.compare(part(this.minorVersion), part(other.minorVersion));
    }
    if (0 == result) {
      result = Integer.compare(part(this.lastVersion), part(other.lastVersion));
    }
    return result;
  }

  /**
   * @return true if this version is older than the other
   */
  public boolean lessThan(Version other) {
    return compareTo(other) < 0;
  }

  /**
   * @return true if this version is newer than the other
   */
  public boolean greater(Version other) {
    return compareTo(other) > 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (false == (obj instanceof Version)) {
      return false;
    }
    return 0 == compareTo((Version) obj);
  }

  @Override
  public int hashCode() {
    return HashCodeUtils.hash(HashCodeUtils.hash(HashCodeUtils.hash(23, part(majorVersion)), part(minorVersion)), part(lastVersion));
  }

  @Override
  public String toString() {
    return part(majorVersion) + "." + part(minorVersion) + "." + part(lastVersion);
  }

  private static int part(Integer value) {
    return null == value ? 0 : value;
  }
}
