/*
 * A pair whose elements can be replaced after construction; each setter also recomputes the cached
 * hash from both current elements.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils;

/**
 * special implementation for pair with changeable first and second elements
 * 
 *
 * @param <T>
 * @param <U>
 */
public class ChangeablePair<T, U> extends Pair<T, U> {

	protected transient int hash;

	public ChangeablePair(T first, U second) {
		super(first, second);
	}

	public ChangeablePair(T first, U second, boolean orderByFirst) {
		super(first, second, orderByFirst);
	}

	public void setFirst(T first) {
		this.first = first;

		String first1 = "";
		String second1 = "";
		
		if(null != this.first)
			first1 = this.first.toString();
		
		if(null != this.second)
			second1 = this.second.toString();
		
		// The hash is the String hash of both toString results joined, with null counting as an
		// empty string, so first "ab" and second null hash like "ab".
		hash = (first1+second1).hashCode();
	}

	public void setSecond(U second) {
		this.second = second;

		String first1 = "";
		String second1 = "";
		
		if(null != this.first)
			first1 = this.first.toString();
		
		if(null != this.second)
			second1 = this.second.toString();
		
		hash = (first1+second1).hashCode();
	}

}
