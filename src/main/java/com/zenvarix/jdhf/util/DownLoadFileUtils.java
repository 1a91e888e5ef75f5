package com.zenvarix.jdhf.util;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.zenvarix.jdhf.MyApplication;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class DownLoadFileUtils {

    //应用存储里的文件夹
    public static String customLocalStoragePath(String folder) {
        return MyApplication.getContext().getExternalFilesDir(folder).getAbsolutePath();
    }

    /**
     * Downloads url into localPath under name, then tells the user where it is.
     */
    public static void downloadFile(final Activity activity, String url, String localPath, String name, String description) {
        final File file = new File(localPath, name);
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("download", description, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    Log.e("download", description + " " + response.code());
                    return;
                }
                BufferedSink sink = Okio.buffer(Okio.sink(file));
                sink.writeAll(response.body().source());
                sink.close();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "下载完成：" + file, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }
}
