/*
 * Named receiver of events given as an int code, an object and a Bundle, which also exposes a list
 * of items.
 */
package io.telrovio.sdk.internal.consumer;

import android.os.Bundle;

import java.util.ArrayList;

public interface EventConsumer {
	public String getName();

	public void onEvent(int what, Object obj, Bundle data);

	public ArrayList getItems();
}
