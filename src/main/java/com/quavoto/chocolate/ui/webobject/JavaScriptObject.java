/*
 * Exposes three methods to page JavaScript in a WebView. Each one posts its work to the given
 * Handler, so presenter and activity calls run on that Handler's thread rather than on the calling
 * thread.
 */
package com.quavoto.chocolate.ui.webobject;

import android.app.Activity;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.quavoto.chocolate.presenter.SplashPresenter;
import com.quavoto.chocolate.ui.activity.SplashActivity;
import com.quavoto.chocolate.util.FileUtils;

public class JavaScriptObject
{
    private SplashPresenter mPresenter;
    private Activity mActivity;
    private Handler mHandler;

    public JavaScriptObject(Activity activity, SplashPresenter presenter,Handler handler)
    {
        mActivity=activity;
        mPresenter=presenter;
        mHandler=handler;
    }

    @JavascriptInterface
    public void downloadResource(final String urlRes)
    {
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Each download gets a file named by the current time in milliseconds inside the
                // app's APK directory, so two downloads started in the same millisecond share a
                // path.
                String filePath=FileUtils.getApkFileDir(mActivity).getAbsolutePath()+"/"+System.currentTimeMillis();
                mPresenter.downloadByXutils3(urlRes,filePath);
            }
        });
    }

    @JavascriptInterface
    public void playMusic()
    {
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                mPresenter.playMusic();
            }
        });
    }

    /**
     * Assumes the activity passed in is a SplashActivity; any other activity fails with a
     * ClassCastException when the posted task runs.
     */
    @JavascriptInterface
    public void openPolicyPdf()
    {
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                ((SplashActivity)mActivity).openPdf();
            }
        });
    }
}
