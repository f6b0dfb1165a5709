/*
 * Base for id-tagged steps that may proceed only once a check passes. run asks the overridable
 * canProceed, handing it the error callback, until it returns true, and then latches done. The
 * reset here does nothing and leaves done as it is.
 */
package io.telrovio.sdk.internal.producer;

import io.telrovio.sdk.exception.TelrovioException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseProducer {
	public final int id;
	public boolean done;

	public BaseProducer(int id) {
		this.id = id;
	}

	public void reset() {
	}
	/**
	 * The default always allows proceeding; an override can check conditions and report failures
	 * through onError.
	 */
	public boolean canProceed(Function1<? super TelrovioException, Unit> onError) {
		return true;
	}

	// Once canProceed has succeeded, the result is remembered.
	public final boolean run(Function1<? super TelrovioException, Unit> onError) {
		return this.done ? true : (this.done = this.canProceed(onError));
	}
}
