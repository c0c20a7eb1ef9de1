/*
 * Shows a two-option vote card and drives its vote dialog. bindVote fills the question, both
 * option texts, the turnout line and the points label, and marks any option the user already
 * picked. Tapping an option opens PickerOneDialog when the user is logged in and has not yet
 * voted, or the sign-in screen otherwise. The dialog answers through onPickerWhich, which forwards
 * to VoteListener; the host then calls onVoteResult and setUserInfo to update the dialog kept in
 * the dialog field. voteId, pointsLabel, userPoints and hasVoted all come from bindVote, so it
 * should run before any option tap.
 */
package com.jalvelix.android.page.home.view.discover;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.home.Vote;
import com.jalvelix.android.model.trans.resp.data.home.VoteWrapper;
import com.jalvelix.android.page.home.VoteDetailsActivity;
import com.jalvelix.android.page.home.view.TitleImageView;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.widget.BaseFrameView;
import com.jalvelix.android.widget.dialog.PickerOneDialog;

import me.jalvelix.android.R;

public class DiscoveryPickerOneView extends BaseFrameView
        implements DialogInterface.OnShowListener, PickerOneDialog.OnPickerOneListener {

    @BindView(R.id.tv_picker_turnout)
    TextView tvPickerTurnout;
    @BindView(R.id.tv_picker_topic)
    TextView tvPickerTopic;

    @BindView(R.id.tv_picker_topic_no_text)
    TextView tvPickerTopicNoText;
    @BindView(R.id.tv_picker_topic_ok_text)
    TextView tvPickerTopicOkText;
    @BindView(R.id.titleImageView)
    TitleImageView titleImageView;

    @BindView(R.id.tv_picker_topic_ok)
    ImageView tvPickerTopicOk;
    @BindView(R.id.tv_picker_topic_no)
    ImageView tvPickerTopicNo;
    @BindView(R.id.tv_picker_topic_details)
    TextView tvPickerTopicDetails;

    private VoteListener listener;

    /**
     * Id of the bound vote, sent back with the chosen side.
     */
    private String voteId;
    private String pointsLabel;
    private int userPoints;

    /**
     * True when the bound vote already carries a chosen side.
     */
    private boolean hasVoted;

    /**
     * Most recently opened dialog, used later to deliver the result and updated points.
     */
    private PickerOneDialog dialog;

    /**
     * Tells the listener each time an opened vote dialog becomes visible.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        if (listener != null) {
            listener.onVoteDialogShown();
        }
    }

    public interface VoteListener {

        void onVoteSelected(String topicId, String selection);

        void onVoteDialogDismissed();

        void onVoteDialogShown();
    }

    public void setOnDiscoveryVoteListener(VoteListener listener) {
        this.listener = listener;
    }

    public DiscoveryPickerOneView(Context context) {
        super(context);
    }

    public DiscoveryPickerOneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoveryPickerOneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_discovery_picker_layout;
    }

    /**
     * Both option branches follow the same steps and differ only in the option text and the
     * boolean passed to the dialog. The voted check runs first and returns, so once hasVoted is
     * true no dialog, sign-in screen or analytics event follows.
     */
    @OnClick({R.id.tv_picker_topic_ok_text, R.id.tv_picker_topic_no_text, R.id.tv_picker_topic_details})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_picker_topic_ok_text:
                if (hasVoted) {
                    ToastUtils.showText(getContext(), "\u6bcf\u5929\u53ea\u80fd\u6295\u7968\u4e00\u6b21\u54e6\u3002");
                    return;
                }
                if (AppStats.getInstance().isLoggedIn()) {
                    String selection = tvPickerTopicOkText.getText().toString();
                    String topic = tvPickerTopic.getText().toString();
                    // The dialog receives this view as its picker callback, plus the current
                    // points label and balance.
                    dialog = new PickerOneDialog(getContext(),
                            true, topic, selection, pointsLabel, userPoints, this);
                    dialog.setOnShowListener(this);
                    dialog.show();

                    // Logged only when the dialog opens, with the topic and the chosen option text
                    // as parameters.
                    JalvelixApplication.getInstance()
                            .getAnalyticsManager()
                            .trackEvent("\u53d1\u73b0_\u7cbe\u9009", "\u8003\u62c9\u4e8c\u9009\u4e00\u6295\u7968", topic,
                                    PageEventHelper.buildParams("Vote", selection).build());
                } else {
                    // When not logged in, the sign-in screen opens and nothing is tracked.
                    getContext().startActivity(new Intent(getContext(), SignInActivity.class));
                }
                break;
            case R.id.tv_picker_topic_no_text:
                if (hasVoted) {
                    ToastUtils.showText(getContext(), "\u6bcf\u5929\u53ea\u80fd\u6295\u7968\u4e00\u6b21\u54e6\u3002");
                    return;
                }
                if (AppStats.getInstance().isLoggedIn()) {
                    String selection = tvPickerTopicNoText.getText().toString();
                    String topic = tvPickerTopic.getText().toString();
                    dialog = new PickerOneDialog(getContext(),
                            false, topic, selection, pointsLabel, userPoints, this);
                    dialog.setOnShowListener(this);
                    dialog.show();

                    JalvelixApplication.getInstance()
                            .getAnalyticsManager()
                            .trackEvent("\u53d1\u73b0_\u7cbe\u9009", "\u8003\u62c9\u4e8c\u9009\u4e00\u6295\u7968", topic,
                                    PageEventHelper.buildParams("Vote", selection).build());
                } else {
                    getContext().startActivity(new Intent(getContext(), SignInActivity.class));
                }
                break;
            case R.id.tv_picker_topic_details:
                // Opens regardless of login state or hasVoted.
                getContext().startActivity(new Intent(getContext(), VoteDetailsActivity.class));
                JalvelixApplication
                        .getInstance()
                        .getAnalyticsManager().trackEvent("\u53d1\u73b0_\u7cbe\u9009", "\u8003\u62c9\u4e8c\u9009\u4e00\u8be6\u60c5");
                break;
        }
    }

    /**
     * When isAgree is false, the vote is sent, mapping left to "left" and otherwise to "right";
     * when isAgree is true, only the dismissal is reported. For example, left true with isAgree
     * false calls onVoteSelected(voteId, "left").
     */
    @Override
    public void onPickerWhich(boolean left, boolean isAgree, PickerOneDialog dialog) {
        if (listener != null) {
            if (!isAgree) {
                listener.onVoteSelected(voteId, left ? "left" : "right");
            } else {
                listener.onVoteDialogDismissed();
            }
        }
    }

    /**
     * No-op when no dialog has been opened yet.
     */
    public void onVoteResult(boolean success) {
        if (dialog != null) {
            dialog.finishVote(success);
        }
    }

    /**
     * Points are taken only while a dialog exists; otherwise userPoints keeps the value from
     * bindVote.
     */
    public void setUserInfo(UserInfoBean userInfoBean) {
        if (dialog != null && userInfoBean != null) {
            userPoints = userInfoBean.getPoints();
            dialog.updateUserPoints(userPoints);
        }
    }

    /**
     * Hides the card when there is no data, the order factor is -1, or no vote is attached.
     */
    public void bindVote(VoteWrapper recommendVote) {
        if (recommendVote == null ||
                recommendVote.getOrderFactor() == -1 ||
                recommendVote.getVote() == null) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        titleImageView.setSubTitle(recommendVote.getSubTitle());
        Vote vote = recommendVote.getVote();
        voteId = vote.getId();

        // Any non-empty side value counts as voted, including values other than "left" and
        // "right"; those still hide both markers below.
        hasVoted = !TextUtils.isEmpty(vote.getLOR());

        pointsLabel = vote.getPoints() + "\u79ef\u5206";

        tvPickerTopic.setText(vote.getQuestion());

        tvPickerTopicOkText.setText(vote.getLeftText());
        tvPickerTopicNoText.setText(vote.getRightText());

        tvPickerTurnout.setText("\u4eca\u65e5\u5df2\u6709" + vote.getTotalCount() + "\u4eba\u6295\u7968");

        // Without user info, userPoints keeps its previous value.
        if (recommendVote.getUserInfoBean() != null) {
            userPoints = recommendVote.getUserInfoBean().getPoints();
        }

        // For a chosen side, that option's text is blanked, its marker image shown and the other
        // marker hidden; with no choice, both markers stay hidden.
        if (TextUtils.equals("left", vote.getLOR())) {
            tvPickerTopicOkText.setText("");
            tvPickerTopicOk.setVisibility(VISIBLE);
            tvPickerTopicNo.setVisibility(GONE);
        } else if (TextUtils.equals("right", vote.getLOR())) {
            tvPickerTopicNoText.setText("");
            tvPickerTopicOk.setVisibility(GONE);
            tvPickerTopicNo.setVisibility(VISIBLE);
        } else {
            tvPickerTopicOk.setVisibility(GONE);
            tvPickerTopicNo.setVisibility(GONE);
        }

        // Logged on every bind that shows the card.
        JalvelixApplication
                .getInstance()
                .getAnalyticsManager().trackEvent("\u53d1\u73b0_\u7cbe\u9009", "\u8003\u62c9\u4e8c\u9009\u4e00\u66dd\u5149");
    }
}
