/*
 * Shows share channels as a grid in a bottom sheet and reports the user's choice to the host
 * activity when the sheet closes. The channel list comes from the fragment arguments under
 * extra_share_channels and is handed to an injected adapter, which calls back when a channel is
 * picked. The pick is stored and the sheet dismissed. onDismiss then maps the stored channel to
 * the sharing library's media type and passes it to the activity. The host must be a
 * SharingStageActivity whose component is a SharingComponent, because both are cast without a
 * check.
 */
package com.jalvelix.android.page.shared;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.android.page.shared.adapter.ShareChannelAdapter;
import com.jalvelix.android.utils.share.ShareManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import javax.inject.Inject;

public class ShareBottomSheetFragment extends BottomSheetDialogFragment
		implements ShareChannelAdapter.ShareChannelListener {

	@Inject
	ShareChannelAdapter adapter;

	private ShareManager.ShareChannel selectedChannel;

	public static ShareBottomSheetFragment newInstance(Bundle dataBundle) {
		ShareBottomSheetFragment fragment = new ShareBottomSheetFragment();
		if (dataBundle != null) {
			fragment.setArguments(dataBundle);
		}
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((SharingComponent) getStageActivity().getComponent()).inject(this);
		// Injection above must run first, because it supplies the adapter used here.
		adapter.setShareChannelListener(this);
		adapter.setChannels(getArguments().getStringArray("extra_share_channels"));
	}

	@Override
	public void onDestroy() {
		// The adapter is released before the superclass tears the fragment down.
		adapter.release();
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container
			, Bundle savedInstanceState) {
		RecyclerView recyclerView = new RecyclerView(getContext());
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
				, ViewGroup.LayoutParams.WRAP_CONTENT);
		recyclerView.setLayoutParams(params);
		// The span count equals the number of channels, so all channels sit in a single row.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), adapter.getItemCount()));
		recyclerView.setAdapter(adapter);

		return recyclerView;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// This runs on every dismissal, so onShared receives null when the sheet closes
		// without a choice. The activity may already be detached.
		if (getStageActivity() != null) {
			getStageActivity().onShared(mediaOf(selectedChannel));
		}
	}

	/**
	 * The stage shares through its board listener, which takes the board's media; null stays null.
	 */
	private static SHARE_MEDIA mediaOf(ShareManager.ShareChannel channel) {
		if (channel == null) {
			return null;
		}
		// WECHAT, WECHAT_MOMENT and WEIBO have their own media, and every other channel maps to
		// QQ.
		switch (channel) {
			case WECHAT:
				return SHARE_MEDIA.WEIXIN;
			case WECHAT_MOMENT:
				return SHARE_MEDIA.WEIXIN_CIRCLE;
			case WEIBO:
				return SHARE_MEDIA.SINA;
			default:
				return SHARE_MEDIA.QQ;
		}
	}

	@Override
	public void onChannelSelected(ShareManager.ShareChannel channel) {
		// Stored before dismiss so that onDismiss, which runs on dismissal, sees the choice.
		selectedChannel = channel;

		dismiss();
	}

	private SharingStageActivity getStageActivity() {
		// Returns null once the fragment is detached, which onDismiss checks for.
		return (SharingStageActivity) getActivity();
	}
}
