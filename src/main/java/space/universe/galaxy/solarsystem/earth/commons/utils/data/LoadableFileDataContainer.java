package space.universe.galaxy.solarsystem.earth.commons.utils.data;

import java.util.ArrayList;

/**
 * The class LoadableFileDataContainer
 * 
 */
public class LoadableFileDataContainer<T> implements Cloneable, Comparable<LoadableFileDataContainer<T>> {
	private ArrayList<T> data = new ArrayList<>();

	private Boolean triedToLoad = false;

	@Override
	public int compareTo(LoadableFileDataContainer<T> other) {

		// Equal triedToLoad flags and equal list contents always give 0.
		if (triedToLoad.equals(other.triedToLoad) && data.equals(other.data)) {
			return 0;
		}

		// Otherwise order by the triedToLoad flag, then list size, then list hash code.
		int result = triedToLoad.compareTo(other.triedToLoad);
		if (result != 0) {
			return result;
		}
		result = Integer.compare(data.size(), other.data.size());
		if (result != 0) {
			return result;
		}
		return Integer.compare(data.hashCode(), other.data.hashCode());
	}

	/**
	 * Clones this as a new object
	 * 
	 * see {@link Cloneable}
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		@SuppressWarnings("unchecked")
		LoadableFileDataContainer<T> cloneInstance = (LoadableFileDataContainer<T>) super.clone();
		cloneInstance.triedToLoad = triedToLoad;
		if (data instanceof ArrayList) {
			// super.clone shares the list reference. Copying it keeps adds and removes on the
			// clone away from the original, but the elements stay shared.
			cloneInstance.data = (ArrayList<T>) data.clone();
		}
		return cloneInstance;
	}

	/**
	 * @return Returns the data.
	 */
	public ArrayList<T> getData() {
		if (null == data) {
			data = new ArrayList<>();
		}
		return data;
	}

	public T getFirst() {
		if ((null != this.data) && (this.data.size() > 0)) {
			return this.data.get(0);
		}
		return null;
	}

	/**
	 * @param data The data to set.
	 */
	public void setData(ArrayList<T> data) {
		// A null argument is ignored and the current list is kept. A non-null list is stored as
		// is, not copied.
		if (null != data) {
			this.data = data;
		}
	}

	/**
	 * @param element The element to add.
	 */
	public void addData(T element) {
		// Null elements are never added.
		if (null != element) {
			this.data.add(element);
		}
	}

	/**
	 * @param element The element to set as first entry.
	 */
	public void setFirst(T element) {
		// Replaces index 0 when the list has entries, otherwise appends.
		if (null != element) {
			if (this.getData().size() > 0) {
				this.getData().set(0, element);
			}
			else {
				this.getData().add(element);
			}
		}
	}

	/**
	 * @return Returns the triedToLoad.
	 */
	public Boolean triedToLoad() {
		return triedToLoad;
	}

	/**
	 * @param triedToLoad The triedToLoad to set.
	 */
	public void setTriedToLoad(Boolean triedToLoad) {
		this.triedToLoad = triedToLoad;
	}

	/**
	 * True only for two or more elements.
	 */
	public boolean containsMultipleData() {
		if (null != data) {
			return data.size() > 1;
		}
		return false;
	}
}
