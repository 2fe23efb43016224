/*
 * Each call starts its own thread, which builds the form body, writes it, reads the whole answer
 * as UTF-8 and hands it to the listener. The method itself returns at once with nothing.
 */
package com.bribenex.sdk.tools;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HTTPTools
{
	private static final String TAG = "HTTPTools";
	private static HTTPTools instance;

	private HTTPTools(){
	}

	public static HTTPTools getInstance(){
		if (instance == null){
			instance = new HTTPTools();
		}
		return instance;
	}

	/**
	 * POSTs the params as a form body, each value sent as the caller gives it, off the calling
	 * thread. The listener gets the response body on that worker thread, or "" when the request
	 * fails.
	 */
	public void sendPostHTTPMsg(final String url, final Map<String, String> params, final HTTPListener listener){
		new Thread(new Runnable(){
			@Override
			public void run(){
				StringBuilder body = new StringBuilder();
				for (Map.Entry<String, String> param : params.entrySet()){
					if (body.length() > 0){
						body.append('&');
					}
					// Values go in unencoded, in the map's iteration order, so a caller encodes
					// any value holding &, = or non-ASCII text; e.g. {a=1, b=2} gives "a=1&b=2".
					body.append(param.getKey()).append('=').append(param.getValue());
				}
				// Stays "" unless every step succeeds. An error status also ends up here, since
				// getInputStream throws for it.
				String answer = "";
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					try (OutputStream out = connection.getOutputStream()) {
						out.write(body.toString().getBytes("UTF-8"));
					}
					ByteArrayOutputStream result = new ByteArrayOutputStream();
					try (InputStream in = connection.getInputStream()) {
						byte[] buffer = new byte[1024];
						for (int n; (n = in.read(buffer)) != -1; ){
							result.write(buffer, 0, n);
						}
					}
					answer = result.toString("UTF-8");
				} catch (Exception e) {
					Log.e(TAG, "sendPostHTTPMsg " + url, e);
				}
				// Runs on the worker thread after success and failure alike, so the listener must
				// post to the main thread before touching the UI.
				listener.httplistener(answer);
			}
		}).start();
	}
}
