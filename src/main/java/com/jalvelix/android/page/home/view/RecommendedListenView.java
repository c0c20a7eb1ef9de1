/*
 * Recommended panel of sermons to listen to: setSermons fills a vertical list of title rows, each
 * tagged with its audio source, and updatePlayState later finds the row whose tag equals a given
 * source to highlight it and switches the play button icon. Play-button and option taps go to an
 * optional SermonOptListener.
 */
package com.jalvelix.android.page.home.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.utils.ClickUtils;

import java.util.List;

import me.jalvelix.android.R;

public class RecommendedListenView extends RecommendedContentPanel {


    /**
     * One sermon row; inflating item_recommended_listen_daily and binding in the constructor means
     * nameText is ready as soon as the row is built.
     */
    static final class ListenItemView extends FrameLayout {

        @BindView(R.id.text_listen_daily_title)
        TextView nameText;


        public ListenItemView(Context context) {
            this(context, null);
        }

        public ListenItemView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ListenItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initViews();
        }

        private void initViews() {
            ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.item_recommended_listen_daily, this));
        }
    }

    /**
     * Optional receiver for play-button and option taps.
     */
    public interface SermonOptListener {

        void onPlayRequested();

        void onMoreRequested();
    }


    @BindView(R.id.container_recommended_sermon_items)
    LinearLayout mSermonsContainer;

    @BindView(R.id.btn_recommended_content_opt_float)
    ImageButton mPlayButton;

    private SermonOptListener listener;

    public RecommendedListenView(Context context) {
        super(context);
    }

    public RecommendedListenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendedListenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RecommendedListenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.panel_recommended_content_listen;
    }

    @Override
    protected void initContentView(View rootView) {
        // Clicks on the floating button go to a RecommendedListenClickListener built around this
        // panel.
        mPlayButton.setOnClickListener(RecommendedListenClickListener.create(this));
    }

    /**
     * Taps are dropped when ClickUtils.isFastClick returns true or no listener is set.
     */
    final void onPlayClicked(View view) {
        if (!ClickUtils.isFastClick() && listener != null) {
            listener.onPlayRequested();
        }
    }

    @Override
    protected int getPanelLabelRes() {
        return R.string.label_recommend_daily_listen;
    }

    /**
     * Option taps become onMoreRequested when a listener is present.
     */
    @Override
    protected void onOptClick() {
        if (listener != null) {
            listener.onMoreRequested();
        }
    }

    public void setOnRecommendSermonOptListener(SermonOptListener l) {
        listener = l;
    }

    /**
     * Null or empty input keeps the current rows. Otherwise every row is removed and one
     * full-width ListenItemView is added per sermon, tagged with its audio source; two sermons
     * with the same source share a tag, and findViewWithTag then returns the first.
     */
    public void setSermons(List<SermonInfo> sermons) {
        if (null != sermons && !sermons.isEmpty()) {
            mSermonsContainer.removeAllViewsInLayout();
            ListenItemView sermonView;
            for (SermonInfo sermon : sermons) {
                sermonView = new ListenItemView(getContext());
                sermonView.nameText.setText(sermon.getName());
                sermonView.setTag(sermon.getAudioSrc());
                mSermonsContainer.addView(sermonView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Selects at most one row, the first child whose tag equals audioSrc. A null audioSrc or a
     * source with no row matches nothing, which deselects every row. Example: rows tagged a, b, c
     * and audioSrc b select only the second.
     */
    public void updatePlayState(boolean playing, String audioSrc) {
        mPlayButton.setImageResource(playing ? R.drawable.ic_listen_daily_pause : R.drawable.ic_listen_daily_play);
        View matched = mSermonsContainer.findViewWithTag(audioSrc);
        int childCount = mSermonsContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The cast holds because setSermons adds only ListenItemView children after clearing
            // the container.
            ListenItemView itemView = (ListenItemView) mSermonsContainer.getChildAt(i);
            itemView.nameText.setSelected(null != matched && itemView == matched);
        }
        ContextCompat.getColor(getContext(), R.color.text_blue_sermon_listening);
    }

}
