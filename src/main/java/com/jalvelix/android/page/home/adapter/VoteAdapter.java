/*
 * Binds Vote items into result cards: date, question, each side's vote count, the first winner's
 * points, which side is named winner, the user's own outcome, and a bar whose left part is sized
 * from the left side's share of the votes. bindVote sets all text at once, but the bar needs the
 * container's laid-out width. So bindVote hides the container and posts a VoteBarRunnable, which
 * later calls updateVoteBar to size the left bar and fade the container in. buildAboutTarget and
 * buildMineText also set or clear left drawables on the view they are given, so each must receive
 * the view its text goes into.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.home.Vote;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.ViewHelper;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class VoteAdapter extends ConvertRecyclerAdapter {

    @Inject
    public VoteAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_votes;
    }

    @Override
    public void onBindViewHolder(ViewFinder holder, Object item, int position) {
        bindVote(holder, (Vote) item, position);
    }

    public void bindVote(ViewFinder holder, Vote vote, int position) {
        // The vote's date is shown in year.month.day form with dots.
        holder.getTextView(R.id.tv_topic_label).setText(DateUtils.formatDateLocale("yyyy.MM.dd", vote.getDate()));
        holder.getTextView(R.id.tv_previous_topic).setText("# " + vote.getQuestion() + " #");
        // Each count is followed by the 票 vote unit.
        holder.getTextView(R.id.tv_vote_orange_count).setText(vote.getVotesLeft() + "票");
        holder.getTextView(R.id.tv_vote_purple_count).setText(vote.getVotesRight() + "票");
        holder.getTextView(R.id.tv_vote_last_fast_content).setText(buildLastFastText(vote));
        holder.getTextView(R.id.tv_vote_about_target).setText(buildAboutTarget(vote,
                holder.getTextView(R.id.tv_vote_about_target)));
        holder.getTextView(R.id.tv_vote_mine_content).setText(buildMineText(vote,
                holder.getTextView(R.id.tv_vote_mine_content)));

        // Every bind resets alpha to 0, so a recycled card hides the previous vote's bar until
        // updateVoteBar has sized it and faded it in.
        holder.getRelativeLayout(R.id.rl_vote_count_layout).setAlpha(0F);
        // Posting defers the sizing to a later run on the UI thread, after the pending layout,
        // when the container's width is usually known.
        holder.getRelativeLayout(R.id.rl_vote_count_layout).post(VoteBarRunnable.create(this,
                holder,
                vote));
    }

    void updateVoteBar(ViewFinder holder, Vote vote) {
        int width = holder.getRelativeLayout(R.id.rl_vote_count_layout).getWidth();
        // If the container still reports no width, 280dp converted to pixels is used instead.
        if (width <= 0) {
            width = ClickUtils.dipToPixels(context, 280F);
        }
        // Example: a width of 1000 px with 30 of 100 votes on the left gives 300 px; 10 of 100
        // gives 100, raised to 250; 90 of 100 gives 900, cut to 800. A total of zero gives NaN or
        // infinity, which the int cast turns into 0 or Integer.MAX_VALUE, so the clamp still
        // returns 250 or 800.
        float total = (float) vote.getTotalCount(), left = (float) vote.getVotesLeft();
        int maxWidth = (int) (width * 0.8F);
        int minWidth = (int) (width * 0.25F);
        int leftWidth = (int) (width * (left / total));

        // Keep the left bar between 25% and 80% of the full width
        ViewGroup.LayoutParams params = holder.getTextView(R.id.tv_vote_orange_count).getLayoutParams();
        if (leftWidth >= maxWidth) {
            leftWidth = maxWidth;
        } else if (leftWidth <= minWidth) {
            leftWidth = minWidth;
        }
        // The params object is changed in place, and requestLayout is needed for the new width to
        // take effect.
        params.width = leftWidth;
        holder.getTextView(R.id.tv_vote_orange_count).requestLayout();

        // The container fades from the 0 alpha set in bindVote to fully visible over 400 ms.
        holder.getRelativeLayout(R.id.rl_vote_count_layout).animate().alpha(1F).setDuration(400L).start();
    }

    private String buildAboutTarget(Vote vote, TextView targetView) {
        // True when the left side has strictly fewer votes; a tie gives false, so the right side's
        // text and purple icon are used.
        boolean leftIsMore = vote.getVotesLeft() < vote.getVotesRight();
        ViewHelper.setLeftDrawable(targetView, leftIsMore ? R.drawable.icon_vote_orange
                : R.drawable.icon_vote_purple);
        // The text names the option with fewer votes as the winning side.
        return "票数少, 为获胜方（投票项：" + (leftIsMore ? vote.getLeftText() : vote.getRightText()) + ")";
    }

    private SpannableString buildLastFastText(Vote vote) {
        SpannableString targetText;
        // When there is no first winner, the line shows "--" with no highlight.
        if (TextUtils.isEmpty(vote.getFirstWinner())) {
            targetText = new SpannableString("--");
        } else {
            // Points are doubled; for example 5 gives "10", and the red span covers exactly those
            // digits, right after the winner prefix and before the 积分 suffix.
            String points = String.valueOf(vote.getPoints() == 0 ? 0 : vote.getPoints() * 2);
            String fastMenPre = vote.getFirstWinner() + "收获";
            targetText = new SpannableString(fastMenPre + points + "积分");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,
                    R.color.colorAccentRed));
            targetText.setSpan(colorSpan,
                    fastMenPre.length(),
                    fastMenPre.length() + points.length(),
                    17);
        }
        return targetText;
    }

    private SpannableString buildMineText(Vote vote, TextView targetView) {
        SpannableString targetText;
        // An empty or null LOR means the user did not vote; the icon is cleared and a fixed
        // message is shown.
        if (TextUtils.isEmpty(vote.getLOR())) {
            ViewHelper.clearDrawables(targetView);
            targetText = new SpannableString("没有参与本次投票");
        } else {
            // Only the exact string "left" counts as the left side; any other non-empty value is
            // treated as right.
            boolean mineIsLeft = TextUtils.equals("left", vote.getLOR());
            boolean leftIsMore = vote.getVotesLeft() < vote.getVotesRight();
            ViewHelper.setLeftDrawable(targetView,
                    mineIsLeft ? R.drawable.icon_vote_orange : R.drawable.icon_vote_purple);
            // The user gains double points (收获) when their side has fewer votes and otherwise
            // shows the plain points (撒出). With 5 points a left voter sees 10 when left has fewer
            // votes and 5 when it does not; in a tie a left voter sees 5 and a right voter 10.
            // Span start 2 skips the two-character prefix.
            if (mineIsLeft) {
                if (leftIsMore) {
                    String points = String.valueOf(vote.getPoints() * 2);
                    targetText = new SpannableString("收获" + points + "积分");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,
                            R.color.colorAccentRed));
                    targetText.setSpan(colorSpan, 2, 2 + points.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    String points = String.valueOf(vote.getPoints());
                    targetText = new SpannableString("撒出" + points + "积分");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,
                            R.color.colorAccentRed));
                    targetText.setSpan(colorSpan, 2, 2 + points.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } else {
                if (leftIsMore) {
                    String points = String.valueOf(vote.getPoints());
                    targetText = new SpannableString("撒出" + points + "积分");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,
                            R.color.colorAccentRed));
                    targetText.setSpan(colorSpan, 2, 2 + points.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    String points = String.valueOf(vote.getPoints() * 2);
                    targetText = new SpannableString("收获" + points + "积分");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,
                            R.color.colorAccentRed));
                    targetText.setSpan(colorSpan, 2, 2 + points.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return targetText;
    }
}
