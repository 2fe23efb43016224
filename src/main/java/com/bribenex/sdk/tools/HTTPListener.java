/*
 * Called once per request; "" also means the request failed.
 */
package com.bribenex.sdk.tools;

/**
 * Gets a request's response body as text, on HTTPTools' worker thread.
 */
public interface HTTPListener
{
	void httplistener(String result);
}
