/*
 * Binds a one-argument method found by name and exact parameter type on the target's runtime
 * class, and invokes it with a value, returning its result as T.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wrapper of reflective calls on a {@link Method} (setter) and making them generic.
 * 
 */
public class PropertySetter<T> {

  Object target = null;
  Method propertySetter = null;

  public PropertySetter(Object target, String property, Class<T> valueType) {
    this.target = target;

    try {
      // The parameter type must match exactly, so a method taking int is not found with
      // Integer.class, and inherited methods are not found at all.
      this.propertySetter = target.getClass().getDeclaredMethod(property, valueType);
    } catch (SecurityException e) {
      throw new IllegalArgumentException("FAILED");
    } catch (NoSuchMethodException e) {
      throw new IllegalArgumentException("No such method: " + property);
    }
  }


  @SuppressWarnings("unchecked")
  public T setValue(T value) {
    try {
      // A void setter makes invoke return null; a rejected argument surfaces as the original
      // IllegalArgumentException.
      return (T) propertySetter.invoke(target, value);
    } catch (IllegalArgumentException e) {
      throw e;
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    } catch (InvocationTargetException e) {
      throw new IllegalStateException(e.getCause());
    }
  }

}
