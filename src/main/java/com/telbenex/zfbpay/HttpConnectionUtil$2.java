package com.telbenex.zfbpay;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * HttpUtil's POST: sends params as a form and answers the body. A param without a value goes
 * as an empty one.
 */
final class HttpConnectionUtil$2 implements Callable<String> {
    final String url;
    final Map<String, String> params;
    final StringBuilder builder;

    HttpConnectionUtil$2(String url, Map<String, String> params, StringBuilder builder) {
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
        return HttpConnectionUtil$1.read(connection, builder);
    }
}
