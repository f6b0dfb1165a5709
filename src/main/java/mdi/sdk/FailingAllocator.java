package mdi.sdk;

/** An allocator that always fails. */
public final class FailingAllocator extends InstanceAllocator {
  /**
   * Throws for every class; a null argument gives "Cannot allocate null".
   */
  @Override
  public Object allocate(Class clazz) {
    throw new UnsupportedOperationException("Cannot allocate " + clazz);
  }
}
