/*
 * Keeps one process-wide registry of listeners, each optionally bound to one event class, and
 * delivers events to them through an Equinox EventManager. Registering stores a new Pair of
 * listener and class as the key, with the class as the value. Removing searches for the first
 * entry whose listener and class match by reference. Each fire call queues the current entries
 * into a new ListenerQueue, and the shared dispatcher applies the class filter and catches handler
 * exceptions. close clears the registry and shuts down the event manager that every queue uses.
 */
package space.universe.galaxy.solarsystem.earth.commons.framework.events;

import java.lang.management.ManagementFactory;
import java.util.EventObject;
import java.util.Map;

import org.eclipse.osgi.framework.eventmgr.CopyOnWriteIdentityMap;
import org.eclipse.osgi.framework.eventmgr.EventDispatcher;
import org.eclipse.osgi.framework.eventmgr.EventManager;
import org.eclipse.osgi.framework.eventmgr.ListenerQueue;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;

public class EventFramework<K extends EventListener, V extends Class<?>>
{
  private static final CommonLogger logger = CommonLogger.getLogger(EventFramework.class.getName());

  private EventManager eventManager = null;
  private Map<Pair<K, V>, V> eventListeners = null;

  private static EventFramework<EventListener, Class<?>> manager = null;

  public static EventFramework<EventListener, Class<?>> getInstance()
  {
    if (null == manager)
    {
      manager = new EventFramework<EventListener, Class<?>>();
    }

    return manager;
  }


  private EventFramework()
  {
    this.eventManager = new EventManager("Central Event Manager");
    this.eventListeners = new CopyOnWriteIdentityMap<Pair<K, V>, V>();
  }


  /**
   * Each call adds a new entry even for a listener that is already registered, because every key
   * is a new Pair object; such a listener is then called once per entry.
   */
  public synchronized void addEventListener(K l, V c)
  {
    Pair<K, V> p = new Pair<K, V>(l, c);

    this.eventListeners.put(p, c);
  }


  public synchronized void addEventListener(K l)
  {
    Pair<K, V> p = new Pair<K, V>(l, null);

    this.eventListeners.put(p, null);
  }


  /**
   * The returned value is the stored class, so for entries without a class it is null whether or
   * not an entry was removed.
   */
  public synchronized Object removeEventListener(K l)
  {
    Pair<? extends K, ? extends V> p = new Pair<K, V>(l, null);

    return removeMatching(p, null);
  }


  private Object removeMatching(Pair<? extends K, ? extends V> p, V c)
  {
    for (Map.Entry<Pair<K, V>, V> entry : this.eventListeners.entrySet())
    {
      // Listener and class are compared with ==, so removeEventListener(l) only removes entries
      // added without a class, and only the first match goes when a listener was added more than
      // once.
      if (entry.getKey().getFirst() == p.getFirst() && entry.getValue() == c)
      {
        return this.eventListeners.remove(entry.getKey());
      }
    }

    return null;
  }


  public synchronized Object removeEventListener(K l, V c)
  {
    Pair<? extends K, ? extends V> p = new Pair<K, V>(l, c);

    return removeMatching(p, c);
  }


  private EventDispatcher<Pair<K, V>, V, EventObject> gntDispatcher = 
      new EventDispatcher<Pair<K, V>, V, EventObject>()
          {
    public void dispatchEvent(Pair<K, V> p, V c, int EventTypeId, EventObject e)
    {
      try
      {
        // Dispatch generated event
        if (null != c)
        {
          // The class filter needs an exact match on the runtime class: a listener bound to
          // EventObject does not receive a subclass of it.
          if (e.getClass().equals(c))
          {
            p.getFirst().handleEvent(e);
          }
        }
        else
        {
          p.getFirst().handleEvent(e);
        }
      }
      catch (Throwable ex)
      {
        logger.severe("Exception during event dispatching", ex);
        
        // The stack trace is printed to stderr only when the JVM arguments contain a jdwp
        // debugging agent.
        if (true == ManagementFactory.getRuntimeMXBean().getInputArguments().toString().contains("-agentlib:jdwp"))
        {
          ex.printStackTrace();
        }
      }
    }
          };

          /**
           * Returns after handing the event to the event manager; listeners run later on the
           * manager's event thread.
           */
          public synchronized void fireEventAsynchronously(int EventType, EventObject e)
          {
            if (null == e)
              throw (new IllegalArgumentException("EventObject == null!"));

            // A fresh queue is built on every call from the entries registered at that moment.
            ListenerQueue<Pair<K, V>, V, EventObject> gntListenerQueue = new ListenerQueue<Pair<K, V>, V, EventObject>(this.eventManager);


            // 1. Queue active listeners
            gntListenerQueue.queueListeners(this.eventListeners.entrySet(), this.gntDispatcher);

            // 2. Enqueue event in listener queues
            gntListenerQueue.dispatchEventAsynchronous(EventType, e);
          }

          /**
           * Calls every matching listener on the current thread before returning.
           */
          public synchronized void fireEventSynchronously(int EventType, EventObject e)
          {
            if (null == e)
              throw (new IllegalArgumentException("EventObject == null!"));

            ListenerQueue<Pair<K, V>, V, EventObject> gntListenerQueue = new ListenerQueue<Pair<K, V>, V, EventObject>(this.eventManager);


            // 1. Queue active listeners
            gntListenerQueue.queueListeners(this.eventListeners.entrySet(), this.gntDispatcher);

            // 2. Enqueue event in listener queues
            gntListenerQueue.dispatchEventSynchronous(EventType, e);
          }

          public void close() 
          {
            this.eventListeners.clear();
            this.eventManager.close();
          }
}
