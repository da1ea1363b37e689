/*
 * The two outcomes of an error prompt: try the failed step again, or abandon it.
 */
package com.jaldania.formula.d;

public interface ErrorListener {

	void onRetry();

	void onCancelled();
}
