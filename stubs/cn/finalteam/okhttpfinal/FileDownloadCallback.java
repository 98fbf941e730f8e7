// Stand-in for OkHttpFinal's FileDownloadCallback.
package cn.finalteam.okhttpfinal;

/**
 * Download callback hooks that all do nothing unless a subclass overrides them.
 */
public class FileDownloadCallback {
    public void onStart() {}
    public void onProgress(int progress, long networkSpeed) {}
    public void onFailure() {}
    public void onDone() {}
}
