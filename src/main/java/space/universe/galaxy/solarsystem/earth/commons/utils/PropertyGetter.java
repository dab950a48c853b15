/*
 * Binds a no-argument method, looked up by its exact name on the source object's runtime class,
 * and calls it reflectively to return its result as T.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wrapper of reflective calls on a {@link Method} (getter) and making them generic.
 * 
 */
public class PropertyGetter<T> {

  Object source = null;
  Method propertyGetter = null;

  public PropertyGetter(Object source, String property) {
    this.source = source;

    try {
      // getDeclaredMethod finds only methods declared on that class itself, so an inherited getter
      // is reported as missing.
      this.propertyGetter = source.getClass().getDeclaredMethod(property, (Class[]) null);
    } catch (SecurityException e) {
      throw new IllegalArgumentException("FAILED");
    } catch (NoSuchMethodException e) {
      throw new IllegalArgumentException("No such method: " + property);
    }
  }


  @SuppressWarnings("unchecked")
  public T getValue() {
    try {
      // The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller uses
      // the result.
      return (T) propertyGetter.invoke(source);
    } catch (IllegalArgumentException e) {
      throw new IllegalStateException("Cannot invoke " + propertyGetter.getName(), e);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException("Cannot access " + propertyGetter.getName(), e);
    } catch (InvocationTargetException e) {
      throw new IllegalStateException(propertyGetter.getName() + " threw", e.getCause());
    }
  }

}
