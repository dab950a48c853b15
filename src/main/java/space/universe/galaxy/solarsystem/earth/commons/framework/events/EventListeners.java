/*
 * Wraps a copy-on-write identity map from listener keys to values. Callers can add pairs, drop
 * every key mapped to a given value, or clear everything. entrySet is package-visible for
 * iteration.
 */
package space.universe.galaxy.solarsystem.earth.commons.framework.events;

import java.util.Map;
import java.util.Set;

import org.eclipse.osgi.framework.eventmgr.CopyOnWriteIdentityMap;

public class EventListeners<K, V>
{
  private final CopyOnWriteIdentityMap<K, V> list;

  /**
   * Constructs a new EventListeners
   */
  public EventListeners()
  {
    this.list = new CopyOnWriteIdentityMap<K, V>();
  }

  /**
   * Constructs a new EventListeners
   */
  public EventListeners(int bucket_size)
  {
    this();
  }


  public void addListener(K l, V c)
  {
    this.list.put(l, c);
  }

  public void removeListener(V c)
  {
    // Every key whose value is that same object by reference is removed, not just the first one.
    for (Map.Entry<K, V> e : this.list.entrySet())
    {
      if (e.getValue() == c)
      {
        this.list.remove(e.getKey());
      }
    }
  }


  public void removeAllListeners()
  {
    this.list.clear();
  }


  Set<Map.Entry<K, V>> entrySet()
  {
    return this.list.entrySet();
  }
}
