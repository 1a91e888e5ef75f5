package com.telbenex.zfbpay;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class HttpUtil {

	@SuppressLint("LongLogTag")
	private static String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
					.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
						.hasMoreElements();) {

					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress() ) {

						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex) {
			Log.e("WifiPreference IpAddress", ex.toString());
		}
		return null;
	}

	// runs the request on a worker thread and waits for its result
	private static String httpGet(String url){
        String result = null;
        final StringBuilder builder = new StringBuilder();
        final FutureTask<String> futureTask = new FutureTask<String>(new GetTask(url, builder));

        new Thread(futureTask).start();
        try {
            result = futureTask.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

	// runs the request on a worker thread and waits for its result
	public static String httpPost(String url, Map<String, String> params) {

		StringBuilder builder = new StringBuilder();

		final FutureTask<String> futureTask = new FutureTask<String>(
				new PostTask(url, params, builder));

		String result;
		new Thread(futureTask).start();
		try {
			result = futureTask.get();
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;

	}

	/**
	 * The GET that httpGet runs: answers the body of url.
	 */
	private static final class GetTask implements Callable<String> {
		final String url;
		final StringBuilder builder;

		GetTask(String url, StringBuilder builder) {
			this.url = url;
			this.builder = builder;
		}

		public final String call() throws IOException {
			return read((HttpURLConnection) new URL(url).openConnection(), builder);
		}

		static String read(HttpURLConnection connection, StringBuilder builder) throws IOException {
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
				for (String line = reader.readLine(); line != null; line = reader.readLine()) {
					builder.append(line);
				}
			} finally {
				connection.disconnect();
			}
			return builder.toString();
		}
	}

	/**
	 * The POST that httpPost runs: sends params as a form and answers the body. A param without a value goes
	 * as an empty one.
	 */
	private static final class PostTask implements Callable<String> {
		final String url;
		final Map<String, String> params;
		final StringBuilder builder;

		PostTask(String url, Map<String, String> params, StringBuilder builder) {
			this.url = url;
			this.params = params;
			this.builder = builder;
		}

		public final String call() throws IOException {
			StringBuilder form = new StringBuilder();
			for (Map.Entry<String, String> param : params.entrySet()) {
				String value = param.getValue() == null ? "" : param.getValue();
				form.append(form.length() == 0 ? "" : "&")
						.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(value, "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.toString().getBytes("UTF-8"));
			}
			return GetTask.read(connection, builder);
		}
	}
}
