/*
 * Outcome of a sent form; WebServiceClient calls exactly one of these per request, from its worker
 * thread.
 */
package com.jaldania.formula.g;

public interface ResponseListener {

	void onSuccess(Object object);

	void onResponse(String message);
}
