/*
 * A pull-to-refresh header for a PtrFrameLayout that inflates a layout holding a prompt block and
 * a ProgressWheel, then maps the framework's UI callbacks onto loadingState. Prepare shows the
 * prompt. Begin hides the prompt and starts a visible spinning wheel. Reset stops and hides the
 * wheel. Complete and position-change callbacks pass codes that loadingState ignores, so the wheel
 * keeps spinning after completion until reset arrives.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import me.jalvelix.android.R;

/**
 * 私聊下拉刷新头部视图
 */
public class RefreshPrivateChatView extends FrameLayout implements PtrUIHandler {
	/**
	 * These are state codes for loadingState. Only the first three change the view; COMPLETE and
	 * OFFSETS fall to the default branch.
	 */
	public static final int REFRESH_RESET = 0;
	public static final int REFRESH_BEGIN = 1;
	public static final int REFRESH_PREPARE = 2;
	public static final int REFRESH_COMPLETE = 3;
	public static final int REFRESH_OFFSETS = 4;

	private ProgressWheel mProgressWheel;
	private LinearLayout mLlPrivateChatLoadLayout;

	public RefreshPrivateChatView(Context context) {
		this(context, null);
	}

	public RefreshPrivateChatView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RefreshPrivateChatView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Runs from the three-argument constructor, which the other two delegate to, so the lookups
	 * happen before any PtrUIHandler callback can reach loadingState.
	 */
	private void init(Context context) {
		View view = View.inflate(context, R.layout.view_refresh_private_chat, null);
		mProgressWheel = view.findViewById(R.id.progress_load);
		mLlPrivateChatLoadLayout = view.findViewById(R.id.ll_private_chat_load_layout);
		this.addView(view);
	}

	/**
	 * 输入参数，实现对应的状态
	 *
	 * @param state reset：停止并隐藏进度；begin：隐藏提示并显示刷新动画；prepare：显示提示；其他状态不处理
	 */
	private void loadingState(int state) {
		// The null checks guard against ids missing from the inflated layout. Begin needs both
		// views, so a missing prompt block also keeps the wheel from starting.
		switch (state) {
			case REFRESH_RESET:
				if (null != mProgressWheel) {
					mProgressWheel.stopSpinning();
					mProgressWheel.setVisibility(GONE);
				}
				break;
			case REFRESH_BEGIN:
				if (null != mLlPrivateChatLoadLayout && null != mProgressWheel) {
					mLlPrivateChatLoadLayout.setVisibility(GONE);
					mProgressWheel.spin();
					mProgressWheel.setVisibility(VISIBLE);
				}
				break;
			case REFRESH_PREPARE:
				if (null != mLlPrivateChatLoadLayout) {
					mLlPrivateChatLoadLayout.setVisibility(VISIBLE);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onUIReset(PtrFrameLayout frame) {
		Log.i("refreshStatus", "reset!!!");
		loadingState(REFRESH_RESET);
	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {
		Log.i("refreshStatus", "prepare!!!");
		loadingState(REFRESH_PREPARE);
	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		Log.i("refreshStatus", "begin!!!");
		loadingState(REFRESH_BEGIN);
	}

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {
		Log.i("refreshStatus", "complete!!!");
		loadingState(REFRESH_COMPLETE);
	}

	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
		Log.i("refreshStatus", "status!!!" + status);
		// Each position change only logs the status byte, since OFFSETS leaves both views as they
		// are.
		loadingState(REFRESH_OFFSETS);
	}
}
