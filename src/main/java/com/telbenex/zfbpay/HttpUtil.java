package com.telbenex.zfbpay;

import android.annotation.SuppressLint;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Map;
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

						return inetAddress.getHostAddress().toString();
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
        final FutureTask<String> futureTask = new FutureTask<String>(new HttpConnectionUtil$1(url, builder));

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
				new HttpConnectionUtil$2(url, params, builder));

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
}
