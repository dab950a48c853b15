/*
 * Typed access to java.util.prefs user preferences, with per-key change listeners. A subclass
 * supplies a package class, which selects the preferences node, and a map of keys to default
 * values. The untyped get picks a typed getter from the default's runtime type; otherwise it falls
 * back to a serialized object read through PrefObj. Every setter writes to the node and then
 * notifies the listeners registered for that key, and flush pushes pending writes to the backing
 * store.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.settings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public abstract class Settings
{
	/**
	 * Static, so listeners are shared by every Settings subclass and instance and are matched only
	 * by the key string.
	 */
	private static Map<String, List<SettingsListener>> listeners = new HashMap<String, List<SettingsListener>>();

	/**
	 * Created on first use by getPreferences, so subclass methods are not called during
	 * construction.
	 */
	private Preferences preferences = null;

	public interface SettingsListener
	{
		public void settingChanged(String key, Object newValue);
	}

	public static void addListener(final String key, final SettingsListener listener)
	{
		List<SettingsListener> l = listeners.get(key);

		if(null == l)
		{
			l = new ArrayList<SettingsListener>();
			listeners.put(key, l);
		}

		// A listener added twice is notified twice for each change.
		l.add(listener);
	}

	public static void removeListener(final String key, final SettingsListener listener)
	{
		List<SettingsListener> l = listeners.get(key);

		if(null != l)
		{
			// Removes one registration; the list stays in the map even when it becomes empty.
			l.remove(listener);
		}
	}

	private static void notifyListeners(final String key, final Object newValue)
	{
		List<SettingsListener> l = listeners.get(key);

		if(null != l)
		{
			// Listeners run synchronously on the calling thread, in registration order, after the
			// value has been written.
			for(SettingsListener listener : l)
			{
				listener.settingChanged(key, newValue);
			}
		}
	}

	protected abstract java.util.HashMap<String, Object> getKeyDefaultValuePairs();

	protected abstract Class getPackageClass();

	private Preferences getPreferences()
	{
		if(null == preferences)
		{
			preferences = LoadPreferences();
		}
		return preferences;
	}

	private Preferences LoadPreferences()
	{
		return Preferences.userNodeForPackage(getPackageClass());
	}

	public void flush()
	{
		try
		{
			getPreferences().flush();
		}
		catch(BackingStoreException e)
		{
			e.printStackTrace();
		}
	}

	public Object get(final String key)
	{
		// The default's runtime type chooses the overload. For example, a default of Integer 5
		// routes to get(key, 5), which returns the stored int or 5. A key with no default, or with
		// a default of another type, is read as a serialized object. A read error returns the
		// default, which is null when the key has none.
		final Object def = getKeyDefaultValuePairs().get(key);

		if(def instanceof Integer)
		{
			return get(key, ((Integer)def).intValue());
		}
		if(def instanceof String)
		{
			return get(key, (String)def);
		}
		if(def instanceof Boolean)
		{
			return get(key, ((Boolean)def).booleanValue());
		}
		if(def instanceof Double)
		{
			return get(key, (Double)def);
		}
		if(def instanceof Long)
		{
			return get(key, (Long)def);
		}
		if(def instanceof Locale)
		{
			return get(key, (Locale)def);
		}
		if(def instanceof TwoStateSetting)
		{
			return get(key, (TwoStateSetting)def);
		}
		if(def instanceof ThreeStateSetting)
		{
			return get(key, (ThreeStateSetting)def);
		}

		try
		{
			return getObject(key);
		}
		catch(IOException e)
		{
			return def;
		}
		catch(BackingStoreException e)
		{
			return def;
		}
		catch(ClassNotFoundException e)
		{
			return def;
		}
	}

	public Object getDefaultValue(final String key)
	{
		return getKeyDefaultValuePairs().get(key);
	}

	public int get(final String key, final int def)
	{
		// Preferences returns def when the key is absent or when the stored text is not a valid
		// int.
		return getPreferences().getInt(key.toString(), def);
	}

	public void set(final String key, final int value)
	{
		getPreferences().putInt(key.toString(), value);
		// The value is boxed to Integer for the listeners.
		notifyListeners(key, value);
	}

	public String get(final String key, final String def)
	{
		return getPreferences().get(key.toString(), def);
	}

	public void set(final String key, final String value)
	{
		getPreferences().put(key.toString(), value);
		notifyListeners(key, value);
	}

	public boolean get(final String key, final boolean def)
	{
		return getPreferences().getBoolean(key.toString(), def);
	}

	public void set(final String key, final boolean value)
	{
		getPreferences().putBoolean(key.toString(), value);
		notifyListeners(key, value);
	}

	public Double get(final String key, final Double def)
	{
		return getPreferences().getDouble(key.toString(), def);
	}

	public void set(final String key, final double value)
	{
		getPreferences().putDouble(key.toString(), value);
		notifyListeners(key, value);
	}

	public Long get(final String key, final Long def)
	{
		return getPreferences().getLong(key.toString(), def);
	}

	public void set(final String key, final Long value)
	{
		getPreferences().putLong(key.toString(), value);
		notifyListeners(key, value);
	}

	public Locale get(final String key, final Locale def)
	{
		// The stored text is matched against the toString of each available locale; for example,
		// "de_DE" yields that locale when it is available. Text with no match, including the
		// "null" written for a null locale, yields null.
		final String l = getPreferences().get(key.toString(), def.toString());
		final Locale[] locales = Locale.getAvailableLocales();
		Locale rtnval = null;
		if(null != l)
		{
			for(Locale element : locales)
			{
				if(element.toString().equals(l))
				{
					rtnval = element;
					break;
				}
			}
		}
		else
		{
			rtnval = def;
		}

		return rtnval;
	}

	public void set(final String key, final Locale value)
	{
		if(null != value)
		{
			// stored in the same form that get() compares against
			getPreferences().put(key.toString(), value.toString());
		}
		else
		{
			// Listeners are still notified with null.
			getPreferences().put(key.toString(), "null");
		}
		notifyListeners(key, value);
	}

	public TwoStateSetting get(final String key, final TwoStateSetting def)
	{
		// The literal text "null" falls back to def. Any other text must be "KEEP" or "OVERWRITE",
		// otherwise the TwoStateSetting constructor throws IllegalArgumentException.
		final String s = getPreferences().get(key.toString(), def.toString());
		TwoStateSetting rtnval = null;
		if(null != s)
		{
			if(!s.equals("null"))
			{
				rtnval = new TwoStateSetting(s);
			}
			else
			{
				rtnval = def;
			}
		}
		else
		{
			rtnval = def;
		}

		return rtnval;
	}

	public void set(final String key, final TwoStateSetting value)
	{
		if(null != value)
		{
			getPreferences().put(key.toString(), value.toString());
		}
		else
		{
			// A null value is stored as KEEP, but the listeners receive null.
			getPreferences().put(key.toString(),
							new TwoStateSetting(space.universe.galaxy.solarsystem.earth.commons.utils.settings.TwoStateSetting.TwoStateSettingValues.KEEP).toString());
		}
		notifyListeners(key, value);
	}

	public ThreeStateSetting get(final String key, final ThreeStateSetting def)
	{
		// Same parsing as the two-state getter, with "MERGE" also accepted.
		final String s = getPreferences().get(key.toString(), def.toString());
		ThreeStateSetting rtnval = null;
		if(null != s)
		{
			if(!s.equals("null"))
			{
				rtnval = new ThreeStateSetting(s);
			}
			else
			{
				rtnval = def;
			}
		}
		else
		{
			rtnval = def;
		}

		return rtnval;
	}

	public void set(final String key, final ThreeStateSetting value)
	{
		if(null != value)
		{
			getPreferences().put(key.toString(), value.toString());
		}
		else
		{
			// A null value is stored as KEEP, while the listeners receive null.
			getPreferences().put(key.toString(), new ThreeStateSetting(ThreeStateSetting.ThreeStateSettingValues.KEEP).toString());
		}
		notifyListeners(key, value);
	}

	public Object getObject(final String key) throws IOException, BackingStoreException, ClassNotFoundException
	{
		return PrefObj.getObject(getPreferences(), key);
	}

	/**
	 * @return the stored object, or def when nothing is stored or it cannot be read
	 */
	public Object getObject(final String key, final Object def)
	{
		try
		{
			Object value = getObject(key);
			// A null result from PrefObj yields def.
			return null != value ? value : def;
		}
		catch(IOException | BackingStoreException | ClassNotFoundException e)
		{
			return def;
		}
	}

	/**
	 * Stores the list as a serialized ArrayList.
	 */
	public void setList(final String key, final List<?> value)
					throws IOException, BackingStoreException, ClassNotFoundException
	{
		// Copies the list into a new ArrayList. A null list reaches setObject and raises
		// IllegalArgumentException.
		setObject(key, null != value ? new ArrayList<Object>(value) : null);
	}

	public void setObject(final String key, final Object value)
					throws IOException, BackingStoreException, ClassNotFoundException
	{
		if(null != value)
		{
			// Listeners run only after PrefObj.putObject returns without throwing.
			PrefObj.putObject(getPreferences(), key.toString(), value);
			notifyListeners(key, value);
		}
		else
		{
			throw new IllegalArgumentException("value must be != null");
		}
	}
}
