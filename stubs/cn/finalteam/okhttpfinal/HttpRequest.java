// Stand-in for OkHttpFinal's HttpRequest.
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;
import java.io.*;
import java.net.URL;
import java.nio.file.*;

public class HttpRequest {
    public static void download(String url, File target, FileDownloadCallback callback) {
        callback.onStart();
        Handler handler=new Handler(Looper.getMainLooper());
        new Thread(() -> {
            long start=System.currentTimeMillis();
            try (InputStream in=new URL(url).openStream()) {
                long speed=Files.copy(in,target.toPath(),StandardCopyOption.REPLACE_EXISTING)*1000/Math.max(1,System.currentTimeMillis()-start);
                handler.post(() -> {
                    // Progress comes once, as 100, after the copy; OkHttpFinal reports it during
                    // the transfer.
                    callback.onProgress(100,speed);
                    callback.onDone();
                });
            } catch (IOException e) {
                handler.post(callback::onFailure);
            }
        }).start();
    }
}
