/*
 * Robolectric tests that build SplashActivity, take its WebView and the bridge bound as "android",
 * and call bridge methods as page JavaScript would. Downloads hit a local HTTP server started once
 * for the class. await polls while idling the main looper so that posted callbacks run.
 */
package com.quavoto.chocolate.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.webkit.WebView;
import com.quavoto.chocolate.presenter.SplashPresenter;
import com.quavoto.chocolate.protocal.impl.SplashProtocalImpl;
import com.quavoto.chocolate.ui.webobject.JavaScriptObject;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.concurrent.Callable;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static String sUrl;
    /**
     * JUnit makes a new instance per test, so every test gets a fresh activity, WebView and
     * bridge.
     */
    private SplashActivity mActivity=Robolectric.buildActivity(SplashActivity.class).setup().get();
    private WebView mWebView=(WebView) shadowOf(mActivity).getContentView();
    private JavaScriptObject mBridge=(JavaScriptObject) shadowOf(mWebView).getJavascriptInterface("android");

    @BeforeClass
    public static void serve() throws Exception {
        // Port 0 lets the OS choose a free port.
        HttpServer server=HttpServer.create(new InetSocketAddress("127.0.0.1",0),0);
        // Every path returns the three bytes "apk" named a.apk. Only /r answers 302, though the
        // Location /a header is sent on all responses.
        server.createContext("/",e -> {
            e.getResponseHeaders().add("Location","/a");
            e.getResponseHeaders().add("Content-Disposition","attachment;filename=a.apk");
            e.sendResponseHeaders(e.getRequestURI().getPath().equals("/r")?302:200,3);
            e.getResponseBody().write("apk".getBytes());
            e.close();
        });
        server.start();
        sUrl="http:/"+server.getAddress();
    }

    private <T> T await(Callable<T> result) throws Exception {
        T value=null;
        // Up to 500 tries 10 ms apart, about 5 s in all; gives null on timeout.
        for (int i=0; i<500 && (value=result.call())==null; i++, Thread.sleep(10))
            ShadowLooper.idleMainLooper();
        return value;
    }

    private String awaitInstalledFile() throws Exception {
        Intent intent=await(shadowOf(mActivity)::getNextStartedActivity);
        assertEquals("application/vnd.android.package-archive",intent.getType());
        // The body "apk" reads as the one-line list "[apk]".
        return Files.readAllLines(Paths.get(intent.getData().getPath())).toString();
    }

    @Test
    public void showsHomePageAndAnswersItsCalls() {
        assertTrue(mWebView.getSettings().getJavaScriptEnabled());
        assertEquals(SplashActivity.HOME_URL,shadowOf(mWebView).getLastLoadedUrl());
        // The shadow player can only prepare a source registered with media info, and the listener
        // captures the player the presenter creates.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SplashActivity.HOME_URL+"music.mp3"),new ShadowMediaPlayer.MediaInfo());
        MediaPlayer[] player=new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created,shadow) -> player[0]=created);
        mBridge.playMusic();
        mBridge.openPolicyPdf();
        ShadowLooper.idleMainLooper();
        assertTrue(player[0].isPlaying());
        Intent intent=shadowOf(mActivity).getNextStartedActivity();
        assertEquals(SplashActivity.HOME_URL+"policy.pdf",intent.getDataString());
        assertEquals("application/pdf",intent.getType());
    }

    @Test
    public void downloads() throws Exception {
        // An empty URL must end in the failure toast.
        mBridge.downloadResource("");
        assertEquals("Download failed",await(ShadowToast::getTextOfLatestToast));
        mBridge.downloadResource(sUrl+"/a");
        assertEquals("[apk]",awaitInstalledFile());
        // Calls downloadApp directly, with a presenter as callback, and expects the same install
        // intent.
        new SplashProtocalImpl().downloadApp(sUrl+"/a",mActivity.getCacheDir()+"/a",new SplashPresenter(mActivity));
        assertEquals("[apk]",awaitInstalledFile());
        assertEquals("/a",new SplashProtocalImpl().getConnResName(sUrl+"/r"));
    }
}
