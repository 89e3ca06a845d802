/*
 * Downloads a PDF over HTTP with OkHttp as soon as it is constructed and writes it into the app's
 * cache directory. The body is copied in 8 KB chunks on OkHttp's worker thread. Every progress,
 * success or failure call to the DownloadFile.Listener is posted to the main thread through one
 * Handler.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 显示网上 PDF 的 ViewPager：创建时把 url 下载到缓存目录（文件名取 url 最后一段），完成后在主线程
 * 回调 listener.onSuccess(url, 本地路径)，调用方再设置按页显示的 PDFPagerAdapter。
 */
public class PdfViewPager extends ViewPager {

    public PdfViewPager(Context context, final String url, final DownloadFile.Listener listener) {
        super(context);
        final File dest = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url));
        // The main-looper Handler makes listener calls run on the UI thread, although OkHttp calls
        // back on a worker thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-success status becomes an IOException, so it takes the same
                        // failure path as a network error.
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, so total can be -1 in
                    // progress updates.
                    final int total = (int) response.body().contentLength();
                    InputStream in = response.body().byteStream();
                    FileOutputStream out = new FileOutputStream(dest);
                    byte[] buffer = new byte[8192];
                    int read, done = 0;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Each chunk posts its own update with the running byte count, so three
                        // full reads report 8192, 16384 and 24576.
                        final int progress = done;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgressUpdate(progress, total);
                            }
                        });
                    }
                    // The file is closed before success is posted, so the listener receives the
                    // path of a complete file.
                    out.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(url, dest.getAbsolutePath());
                        }
                    });
                } catch (final IOException e) {
                    // Write errors reuse onFailure, which posts listener.onFailure to the main
                    // thread.
                    onFailure(call, e);
                } finally {
                    // The response is closed on every path to release its connection.
                    response.close();
                }
            }
        });
    }
}
