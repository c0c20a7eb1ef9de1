/*
 * Shows a share panel dialog and reports which share target the user picked. The Builder gathers
 * the target items and an OnShareListener, and build() copies them into the dialog's ShareState.
 * initDialogView passes the items to ShareView and registers the dialog as its selection callback.
 * A selection maps the clicked view id to a SHARE_MEDIA value and dismisses the dialog, and
 * onDismiss then passes that value to the listener. create() shows the dialog and then starts the
 * entry animation of the share options.
 */
package com.jalvelix.android.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.jalvelix.android.page.ShareView;
import com.jalvelix.android.widget.dialog.BaseAppCompatDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.List;

import me.jalvelix.android.R;

/**
 * 分享控制板
 */

public class ShareBoardDialog extends BaseAppCompatDialog implements DialogInterface.OnDismissListener, ShareView.ShareMediaListener {

    @BindView(R.id.share_view)
    ShareView shareView;


    /**
     * Holds the items and listener that the Builder passes in; the dialog keeps no other copy of
     * them.
     */
    private ShareState state;
    /**
     * Stays null until a known share view is clicked, so a dismissal without a pick reports null.
     */
    private SHARE_MEDIA shareMedia;


    private ShareBoardDialog(@NonNull Context context) {
        super(context);
        state = new ShareState();

        // The dialog listens to its own dismissal, which is the single point where the listener is
        // told the result.
        setOnDismissListener(this);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return super.onCreatePanelView(featureId);
    }

    @Override
    protected float getDimAmount() {
        return 0.8f;
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_share_panel;
    }

    @Override
    protected void initDialogView() {
        // Items stay null when the Builder's setItems was never called.
        shareView.setShareTargets(state.items, this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is cleared after the first call, so onShared runs at most once for each
        // dialog, whether it was dismissed by a pick or by other means.
        if (state.listener != null) {
            state.listener.onShared(shareMedia);
            state.listener = null;
        }
    }

    @Override
    public void onShareMediaSelected(int viewId) {
        // An unknown view id leaves shareMedia unchanged, but the dialog is still dismissed.
        switch (viewId) {
            case R.id.view_share_media_wechat:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.view_share_media_wechat_moments:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.view_share_media_qq:
                shareMedia = SHARE_MEDIA.QQ;
                break;
            case R.id.view_share_media_weibo:
                shareMedia = SHARE_MEDIA.SINA;
                break;
        }
        dismiss();
    }

    /**
     * 主动调用该方法，对分享选项做入场动画
     */
    public void refreshShareView() {
        // Needs the layout to be bound, so it should follow show(), which is the order create()
        // uses.
        shareView.scheduleEntryAnimation();
    }

    private static final class ShareState {
        List<String> items;
        OnShareListener listener;
    }

    private static final class BuilderParams {
        String[] items;
        Context context;
        OnShareListener listener;

        BuilderParams(@NonNull Context context) {
            this.context = context;
        }
    }

    public static class Builder {
        BuilderParams params;

        public Builder(@NonNull Activity context) {
            params = new BuilderParams(context);
        }

        public Builder setItems(String... items) {
            this.params.items = items;
            return this;
        }

        public Builder setListener(OnShareListener listener) {
            this.params.listener = listener;
            return this;
        }

        public ShareBoardDialog build() {
            ShareBoardDialog boardDialog = new ShareBoardDialog(params.context);
            // An unset listener stays null, and onDismiss then skips the callback.
            boardDialog.state.listener = params.listener;
            if (null != params.items) {
                // Arrays.asList gives a fixed-size list backed by the caller's array, so later
                // writes to that array show up in the items.
                boardDialog.state.items = Arrays.asList(params.items);
            }
            // The params are dropped, so calling build() or create() again on the same Builder
            // throws a NullPointerException.
            this.params = null;
            return boardDialog;
        }

        public ShareBoardDialog create() {
            ShareBoardDialog boardDialog = build();
            // The entry animation starts only after show(), once the share view exists.
            boardDialog.show();
            boardDialog.refreshShareView();
            return boardDialog;
        }

    }

    /**
     * 选中分享选项的回调
     */
    public
    interface OnShareListener {
        void onShared(@Nullable SHARE_MEDIA shareMedia);
    }

}
