// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (old API),
// written from the app's subclasses: GSYVideoPlayer with the StandardVideoAllCallBack the
// subclasses read (mStandardVideoAllCallBack) and a question before playing off Wi-Fi. With no
// layout of a subclass (getLayoutId() 0) it shows the plain built-in views.
package com.shuyu.gsyvideoplayer.video;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    protected StandardVideoAllCallBack mStandardVideoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /** The callback for the player's events; null for none. */
    public void setStandardVideoAllCallBack(StandardVideoAllCallBack standardVideoAllCallBack) {
        mStandardVideoAllCallBack = standardVideoAllCallBack;
        mVideoAllCallBack = standardVideoAllCallBack;
    }

    @Override
    protected void copyStateTo(GSYVideoPlayer to) {
        super.copyStateTo(to);
        if (to instanceof StandardGSYVideoPlayer) {
            ((StandardGSYVideoPlayer) to).mStandardVideoAllCallBack = mStandardVideoAllCallBack;
        }
    }

    /** Asks whether to play without Wi-Fi; playing goes on only when the user agrees. */
    @Override
    protected void showWifiDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("You are not on Wi-Fi. Play the video with mobile data?")
                .setPositiveButton("Play", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startButtonLogic();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
