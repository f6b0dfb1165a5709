/*
 * Wraps an existing IOException as the cause of a new IOException subtype.
 */
package mdi.sdk;

import java.io.IOException;

public final class IoExceptionWrapper extends IOException {

  public IoExceptionWrapper(IOException e) {
    super(e);
  }
}
