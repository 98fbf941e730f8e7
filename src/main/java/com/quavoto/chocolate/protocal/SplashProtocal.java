/*
 * Two ways to download an app file to a path with callback events, and a lookup of a URL's
 * resource name.
 */
package com.quavoto.chocolate.protocal;

public interface SplashProtocal
{
    void downloadApp(String urlRes, String path, MyFileDoanloadCallback callback);
    void downloadAppByXutils(String urlRes, String filePath, MyFileDoanloadCallback callback);
    String getConnResName(String urlRes);
}
