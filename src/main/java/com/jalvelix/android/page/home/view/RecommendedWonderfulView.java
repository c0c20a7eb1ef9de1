/*
 * Recommended panel showing one featured speech: bindUtterance fills the title and cover image and
 * puts a click handler on the summary area that reports the utterance's id, topic and action. The
 * option button asks for another one through the same optional SpeechReactListener.
 */
package com.jalvelix.android.page.home.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.model.biz.common.shared.Utterance;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class RecommendedWonderfulView extends RecommendedContentPanel {

    public interface SpeechReactListener {

        void onSpeechReact(String identifier, String topic, String targetUrl);

        void onChangeRequested();
    }


    @BindView(R.id.img_recommended_content_cover_drawee)
    SimpleDraweeView mCover;
    @BindView(R.id.text_recommended_content_title)
    TextView mTitle;
    @BindView(R.id.container_recommended_content_summary)
    View mSummaryContainer;

    /**
     * Null until setOnRecommendSpeechReactListener; both callbacks check it.
     */
    private SpeechReactListener listener;

    public RecommendedWonderfulView(Context context) {
        super(context);
    }

    public RecommendedWonderfulView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendedWonderfulView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RecommendedWonderfulView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.panel_recommended_content_category;
    }

    @Override
    protected void initContentView(View rootView) {
        // The divider inherited from the panel is hidden and the summary area shown for this
        // layout.
        mContentDivider.setVisibility(View.GONE);
        mSummaryContainer.setVisibility(VISIBLE);
    }

    @Override
    protected int getPanelLabelRes() {
        return R.string.label_recommend_wonderful_speech;
    }

    @Override
    protected int getOptButtonText() {
        return R.string.button_recommended_change_another;
    }

    /**
     * Option taps become onChangeRequested when a listener is set.
     */
    @Override
    protected void onOptClick() {
        if (listener != null) {
            listener.onChangeRequested();
        }
    }

    public void setOnRecommendSpeechReactListener(SpeechReactListener l) {
        listener = l;
    }

    /**
     * A null utterance changes nothing. An empty image uri skips loading, leaving whatever the
     * cover already showed; otherwise the uri is scaled in FILL mode before Fresco loads it. Each
     * call replaces the summary click listener, so clicks report the latest utterance.
     */
    public void bindUtterance(final Utterance utterance) {
        if (null != utterance) {
            mTitle.setText(utterance.getTopic());
            String imgUri = utterance.getBannerImgUri();
            if (!TextUtils.isEmpty(imgUri)) {
                ImageLoaderUtils.FrescoLoadHelper frescoHelper = ImageLoaderUtils.FrescoHelperProvider.getFrescoHelper();
                frescoHelper.loadUrlWithOptions(mCover, frescoHelper.getScaledUri(imgUri, ImageLoaderUtils.ImageLoadHelper.SizeMode.FILL), null);
            }
            mSummaryContainer.setOnClickListener(RecommendedWonderfulClickListener.create(this, utterance));
        }
    }

    /**
     * The view argument is unused; the values sent come from the utterance captured when the
     * listener was built.
     */
    final void onSummaryClicked(Utterance utterance, View v) {
        if (listener != null) {
            listener.onSpeechReact(utterance.getId(), utterance.getTopic(), utterance.getAction());
        }
    }

}
