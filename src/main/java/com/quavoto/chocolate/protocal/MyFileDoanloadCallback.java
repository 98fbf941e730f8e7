/*
 * Events a download reports: start, progress, failure, or done with the saved file's path.
 */
package com.quavoto.chocolate.protocal;

public interface MyFileDoanloadCallback
{
    void onStart();
    void onProgress(int progress, long networkSpeed);
    void onFailure();
    void onDone(String path);
}
