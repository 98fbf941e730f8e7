/*
 * Splash screen that is only a WebView loading the home page with JavaScript enabled. Page scripts
 * reach native code through a JavaScriptObject bound as "android", which is given this activity, a
 * SplashPresenter and a main-thread Handler.
 */
package com.quavoto.chocolate.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import com.quavoto.chocolate.presenter.SplashPresenter;
import com.quavoto.chocolate.ui.webobject.JavaScriptObject;
import org.xutils.x;

public class SplashActivity extends Activity
{
    public static final String HOME_URL="http://www.samplestudio.com/qnn/";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        x.Ext.init(getApplication());
        WebView webView=new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript calls arrive on a WebView thread, while this Handler, made in onCreate, is
        // tied to the main looper.
        webView.addJavascriptInterface(new JavaScriptObject(this,new SplashPresenter(this),new Handler()),"android");
        setContentView(webView);
        webView.loadUrl(HOME_URL);
    }

    public void openPdf()
    {
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(HOME_URL+"policy.pdf"),"application/pdf"));
    }
}
