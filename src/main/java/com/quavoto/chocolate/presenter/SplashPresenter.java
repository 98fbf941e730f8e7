/*
 * Shows a download in a progress dialog and plays splash music. downloadByXutils3 passes the URL
 * and path to SplashProtocalImpl with this presenter as callback. onStart shows the one reused
 * dialog and onProgress moves its bar. onFailure or onDone then dismisses it, with a toast or by
 * opening the saved file as an APK.
 */
package com.quavoto.chocolate.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Toast;
import com.quavoto.chocolate.protocal.MyFileDoanloadCallback;
import com.quavoto.chocolate.protocal.impl.SplashProtocalImpl;
import com.quavoto.chocolate.ui.activity.SplashActivity;
import java.io.File;

public class SplashPresenter implements MyFileDoanloadCallback
{
    private Activity mActivity;
    private ProgressDialog mProgressDialog;
    private MediaPlayer mMediaPlayer;

    public SplashPresenter(Activity activity)
    {
        mActivity=activity;
        mProgressDialog=new ProgressDialog(activity);
        // Horizontal style draws a bar, and its default maximum of 100 fits percent progress.
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }

    public void downloadByXutils3(String urlRes,String filePath)
    {
        new SplashProtocalImpl().downloadAppByXutils(urlRes,filePath,this);
    }

    @Override
    public void onStart()
    {
        mProgressDialog.show();
    }

    @Override
    public void onProgress(int progress, long networkSpeed)
    {
        mProgressDialog.setProgress(progress);
    }

    @Override
    public void onFailure()
    {
        mProgressDialog.dismiss();
        Toast.makeText(mActivity,"Download failed",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDone(String path)
    {
        mProgressDialog.dismiss();
        mActivity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)),"application/vnd.android.package-archive"));
    }

    public void playMusic()
    {
        if (mMediaPlayer==null)
        {
            // Made on the first call only; later calls start the same player again.
            mMediaPlayer=MediaPlayer.create(mActivity,Uri.parse(SplashActivity.HOME_URL+"music.mp3"));
        }
        mMediaPlayer.start();
    }
}
