package com.telbenex.zfbpay;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * HttpUtil's GET: answers the body of url.
 */
final class HttpConnectionUtil$1 implements Callable<String> {
    final String url;
    final StringBuilder builder;

    HttpConnectionUtil$1(String url, StringBuilder builder) {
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
