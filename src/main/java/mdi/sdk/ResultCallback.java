/*
 * Receives the collected data map once a collection step completes.
 */
package mdi.sdk;

import java.util.HashMap;

public interface ResultCallback {
    void onResult(HashMap result);
}
