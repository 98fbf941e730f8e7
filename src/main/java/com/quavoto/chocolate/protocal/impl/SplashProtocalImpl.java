/*
 * Downloads a file from a URL to local storage through one of two HTTP libraries, and relays each
 * library's start, progress, failure and completion events to the caller's MyFileDoanloadCallback.
 * It also resolves the path part of a URL after opening a connection to it. Both download methods
 * return at once and report only through the callback.
 */
package com.quavoto.chocolate.protocal.impl;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.quavoto.chocolate.protocal.MyFileDoanloadCallback;
import com.quavoto.chocolate.protocal.SplashProtocal;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SplashProtocalImpl implements SplashProtocal
{
    @Override
    public void downloadApp(String urlRes,final String path, final MyFileDoanloadCallback myFileDoanloadCallback)
    {
        // onDone passes back the path the caller supplied, not one reported by the library.
        HttpRequest.download(urlRes, new File(path), new FileDownloadCallback()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                myFileDoanloadCallback.onStart();
            }

            @Override
            public void onProgress(int progress, long networkSpeed)
            {
                super.onProgress(progress, networkSpeed);
                myFileDoanloadCallback.onProgress(progress,networkSpeed);
            }

            @Override
            public void onFailure()
            {
                super.onFailure();
                myFileDoanloadCallback.onFailure();
            }

            @Override
            public void onDone()
            {
                super.onDone();
                myFileDoanloadCallback.onDone(path);
            }
        });
    }

    @Override
    public void downloadAppByXutils(String urlRes, final String filePath, final MyFileDoanloadCallback myFileDoanloadCallback)
    {
        RequestParams params=new RequestParams(urlRes);
        params.setConnectTimeout(60*1000);
        params.setSaveFilePath(filePath);
        // Auto-rename may make the saved name differ from filePath, so onSuccess reports the
        // file's actual absolute path instead.
        params.setAutoRename(true);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            // Cancelled, finished and waiting events are not forwarded to the caller.
            @Override
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any error, including one raised inside a callback, becomes a plain onFailure
                // with no cause attached.
                myFileDoanloadCallback.onFailure();
            }
            @Override
            public void onFinished() {
            }
            @Override
            public void onSuccess(File file) {
                myFileDoanloadCallback.onDone(file.getAbsolutePath());
            }
            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // total is unknown (0 or less) when the server sends no content length
                if (total <= 0) {
                    return;
                }
                // Converts bytes to a whole percent: current 2500 of total 10000 gives
                // 2500*100/10000 = 25. The constant 100 fills the networkSpeed argument.
                myFileDoanloadCallback.onProgress((int) (current*100/total),100);
            }
            @Override
            public void onStarted() {
                myFileDoanloadCallback.onStart();
            }
            @Override
            public void onWaiting() {
            }
        });
    }

    @Override
    public String getConnResName(final String urlRes)
    {
        HttpURLConnection conn=null;
        // Starts empty so that a malformed URL, which fails before any connection exists, returns
        // an empty string.
        String file="";
        try
        {
            conn = (HttpURLConnection) new URL(urlRes).openConnection();
            conn.setRequestMethod("GET");
            conn.setReadTimeout(60*1000);
            // Reading a header makes the connection send the request; the header value itself is
            // discarded.
            conn.getHeaderField("Content-Disposition");
            // Returns the URL's path plus any query string, not a name taken from the response
            // headers.
            file = conn.getURL().getFile();
        } catch (Exception e) {
            e.printStackTrace();
            if (conn != null) {
                // On a failed request, the path is still taken from the connection's URL.
                file = conn.getURL().getFile();
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return file;
    }
}
