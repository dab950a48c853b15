/*
 * Holds two values whose equality compares both with equals, whose hash is precomputed from their
 * concatenated toString text, and whose ordering compares that text case-insensitively. The
 * sortByFirst flag decides which value's text leads the comparison key; it plays no part in
 * equality or hashing.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils;

import java.io.Serializable;

/**
 * This class supports the use of a pair of objects, as found e.g. in Python Tuples.<br>
 * <br>
 * Which object shall be used for sorting can be defined with the second argument of the constructor: {@code sortByFirst} (default is {@code true}).
 * 
 * 
 */
public class Pair<T, U> implements Comparable<Pair<T, U>>, Serializable {
  private static final long serialVersionUID = 8829011207356613487L;
  protected T first;
  protected U second;
  /**
   * Transient, so a deserialized pair holds 0 here and hashCode recomputes the value on every
   * call.
   */
  private final transient int hash;
  private boolean sortByFirst = true;


  @SuppressWarnings("unchecked")
  public Pair(T first, U second) {
    this.first = first;
    this.second = second;
    String valueA = "";
    String valueB = "";

    if (null != this.first) {
      valueA = this.first.toString();
    }
    if (null != this.second) {
      valueB = this.second.toString();
    }

    // Different pairs can share this hash, e.g. ("ab","c") and ("a","bc") both hash "abc"; equals
    // still tells them apart.
    this.hash = (valueA + valueB).hashCode();
  }


  @SuppressWarnings("unchecked")
  /**
   * Copy constructor: the same two objects and sort order.
   */
  public Pair(Pair<T, U> other) {
    this(other.first, other.second, other.sortByFirst);
  }

  public Pair(T first, U second, boolean sortByFirst) {
    this.first = first;
    this.second = second;
    String valueA = "";
    String valueB = "";

    if (null != this.first) {
      valueA = this.first.toString();
    }
    if (null != this.second) {
      valueB = this.second.toString();
    }

    this.hash = (valueA + valueB).hashCode();
    this.sortByFirst = sortByFirst;
  }


  public T getFirst() {
    return first;
  }


  public U getSecond() {
    return second;
  }


  @Override
  public int hashCode() {
    if (hash == 0) {
      return ((null == first ? "" : first.toString()) + (null == second ? "" : second.toString())).hashCode();
    }
    return hash;
  }


  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    // isInstance also accepts subclasses of this pair's class.
    if (other == null || !(this.getClass().isInstance(other))) {
      return false;
    }

    Pair other_ = Pair.class.cast(other);

    return (first == null ? other_.first == null : first.equals(other_.first)) && (second == null ? other_.second == null : second.equals(other_.second));
  }


  @SuppressWarnings("unchecked")
  @Override
  public int compareTo(Pair<T, U> other) {
    // A null argument compares as equal instead of throwing.
    if (null == other) {
      return 0;
    }

    String valueA = "";
    String valueB = "";

    try {
      // Assemble values to compare
      if (sortByFirst) {
        valueA = (null == this.first ? "NULL" : this.first.toString());
        valueA = valueA + (null == this.second ? "NULL" : this.second.toString());
        valueB = (null == other.first ? "NULL" : other.first.toString());
        valueB = valueB + (null == other.second ? "NULL" : other.second.toString());
      } else {
        valueA = (null == this.second ? "NULL" : this.second.toString());
        valueA = valueA + (null == this.first ? "NULL" : this.first.toString());
        valueB = (null == other.second ? "NULL" : other.second.toString());
        valueB = valueB + (null == other.first ? "NULL" : other.first.toString());
      }

      // Compare values
      return valueA.toLowerCase().compareTo(valueB.toLowerCase());
    } catch (ClassCastException any_) {
      return 0;
    } catch (Exception any_) {
      return 0;
    }
  }


  @Override
  public String toString() {
    return "Pair: (" + this.first + " / " + this.second + ")";
  }
}
