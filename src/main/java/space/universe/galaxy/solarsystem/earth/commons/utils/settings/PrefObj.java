package space.universe.galaxy.solarsystem.earth.commons.utils.settings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Stores serializable objects in java.util.prefs. An object is serialized and its bytes are kept
 * in pieces under a child node named like the key, since one preference value is limited in
 * length.
 */
public class PrefObj
{
	/** Bytes a piece; as Base64 they stay below Preferences.MAX_VALUE_LENGTH. */
	private static final int PIECE_LENGTH = Preferences.MAX_VALUE_LENGTH * 3 / 4;

	public static void putObject(final Preferences prefs, final String key, final Object o)
					throws IOException, BackingStoreException, ClassNotFoundException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(o);
		out.close();
		byte[] raw = bytes.toByteArray();

		Preferences node = prefs.node(key);
		node.clear();
		for(int i = 0, piece = 0; i < raw.length; i += PIECE_LENGTH, piece++)
		{
			node.putByteArray(Integer.toString(piece), Arrays.copyOfRange(raw, i, Math.min(raw.length, i + PIECE_LENGTH)));
		}
	}

	/**
	 * @return the stored object
	 * @throws IOException also when nothing is stored under the key, so that Settings falls back to
	 *         the default
	 */
	public static Object getObject(final Preferences prefs, final String key)
					throws IOException, BackingStoreException, ClassNotFoundException
	{
		if(false == prefs.nodeExists(key))
		{
			throw new IOException("nothing stored under " + key);
		}
		Preferences node = prefs.node(key);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for(int piece = 0; null != node.get(Integer.toString(piece), null); piece++)
		{
			bytes.write(node.getByteArray(Integer.toString(piece), new byte[0]));
		}
		if(0 == bytes.size())
		{
			throw new IOException("nothing stored under " + key);
		}
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		try
		{
			return in.readObject();
		}
		finally
		{
			in.close();
		}
	}
}
