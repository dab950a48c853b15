/*
 * Callback that EventFramework calls with each event delivered to it.
 */
package space.universe.galaxy.solarsystem.earth.commons.framework.events;

public interface EventListener 
{
  public abstract void handleEvent(Object e);
}
