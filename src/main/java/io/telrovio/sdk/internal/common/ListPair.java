/*
 * Mutable holder of two lists of one element type, each starting empty.
 */
package io.telrovio.sdk.internal.common;

import java.util.ArrayList;
import java.util.List;

public final class ListPair<M> {
	public List<M> first = new ArrayList<M>();
	public List<M> second = new ArrayList<M>();
}
