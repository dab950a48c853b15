package space.universe.galaxy.solarsystem.earth.commons.utils;

/**
 * Holds an Integer or Double that moves only inside bounds read from the getters on every call.
 * hasChanged starts true, so a fresh instance reports a change before its first getValue.
 */
public class BoundValue<T> {

	T value;

	boolean hasChanged = true;

	PropertyGetter<T> lowerBound;
	PropertyGetter<T> upperBound;

	/**
	 * implementiert zur zeit nur die double- und integer-variante
	 * 
	 */
	@SuppressWarnings("unchecked")
	public BoundValue(T v, PropertyGetter<T> lowerBound, PropertyGetter<T> upperBound) {
		value = v;
		this.lowerBound = lowerBound;
		this.upperBound = upperBound;
	}

	@SuppressWarnings("unchecked")
	public boolean increment() {

		if (value instanceof Integer) {

			Integer v = (Integer) value;
			v++;
			if (v <= (Integer) upperBound.getValue()) {
				value = (T) v;
				hasChanged = true;
			}

		} else if (value instanceof Double) {

			Double v = (Double) value;
			v++;
			if (v <= (Double) upperBound.getValue()) {
				value = (T) v;
				hasChanged = true;
			}
		}

		return hasChanged;

	}

	@SuppressWarnings("unchecked")
	public boolean decrement() {

		if (value instanceof Integer) {

			Integer v = (Integer) value;
			v--;
			if (v >= (Integer) lowerBound.getValue()) {
				value = (T) v;
				hasChanged = true;
			}

		} else if (value instanceof Double) {

			Double v = (Double) value;
			v--;
			if (v >= (Double) lowerBound.getValue()) {
				value = (T) v;
				hasChanged = true;
			}

		}

		return hasChanged;

	}

	/**
	 * setzt den wert egal wie groß der unterschied ist zum bestehenen value
	 * 
	 * @param v
	 * @return ob der wert erfolgreich gesetzt wurde
	 */
	public boolean setValue(T v) {

		boolean set = false;

		if (value instanceof Integer) {

			if (((Integer) v >= (Integer) lowerBound.getValue()) && ((Integer) v <= (Integer) upperBound.getValue())) {
				value = v;
				hasChanged = true;
				set = true;
			}

		} else if (value instanceof Double) {

			if (((Double) v >= (Double) lowerBound.getValue()) && ((Double) v <= (Double) upperBound.getValue())) {
				value = v;
				hasChanged = true;
				set = true;
			}

		}

		return set;

	}

	/**
	 * Achtung es wird bei jedem aufruf auf den boolean "hasChanged" gesetzt
	 * 
	 * @return
	 */
	public T getValue() {

		hasChanged = false;

		return value;
	}

	public boolean hasChanged() {
		return hasChanged;
	}

}
