package com.calvedex.baby_ru.util;

/**
 * Callback for a deferred action.
 */
public interface FutureAction {
	/**
	 * Implementations receive no input and return no result to the caller.
	 */
	public void call();
}
