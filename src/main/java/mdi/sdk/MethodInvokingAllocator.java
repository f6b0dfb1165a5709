/*
 * Creates instances by reflectively calling a stored method after passing the requested class to
 * InstanceAllocator.checkClass.
 */
package mdi.sdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvokingAllocator extends InstanceAllocator {
  public final Method method;

  public MethodInvokingAllocator(Method method) {
    this.method = method;
  }

  @Override public Object allocate(Class clazz) throws IllegalAccessException, InvocationTargetException {
    InstanceAllocator.checkClass(clazz);
    // The receiver is null, so the method must be static; it gets the requested class and
    // Object.class as its two arguments.
    return method.invoke(null, clazz, Object.class);
  }
}
