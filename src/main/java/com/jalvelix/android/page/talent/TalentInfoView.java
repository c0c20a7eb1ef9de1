/*
 * Header view for the talent details screen. When inflated from XML it inflates view_talent_header
 * as a child, binds that child's views, and raises the summary block. setTalentInfoData fills the
 * photo, name, title and description from a TalentInfo. getSummaryOffset reports the summary
 * block's y position on screen, which the activity uses while scrolling. Taps on the message
 * button go to an optional MasterDetailsSelectListener.
 */
package com.jalvelix.android.page.talent;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import me.codeboy.android.aligntextview.AlignTextView;
import me.jalvelix.android.R;

public class TalentInfoView extends FrameLayout {


    @BindView(R.id.img_talent_photo)
    SimpleDraweeView imgTalentPhoto;

    @BindView(R.id.tv_label_common)
    TextView tvLabel;

    @BindView(R.id.expandable_text)
    AlignTextView textContent;

    @BindView(R.id.rl_desc)
    View mSummaryView;

    @BindView(R.id.tv_talent_nick)
    TextView tvTalentNick;

    @BindView(R.id.tv_talent_des)
    TextView tvTalentDes;


    private MasterDetailsSelectListener masterDetailsSelectListener;

    /**
     * A follower count kept alongside the views; setTalentInfoData and setFollows set it, and no
     * view in this class reads it.
     */
    private int follows;


    public TextView getTvLabel() {
        return tvLabel;
    }

    public TalentInfoView(Context context) {
        this(context, null);
    }

    public TalentInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TalentInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child is inflated with attachToRoot false and then added, so ButterKnife binds
        // against it. This only runs when the view is inflated, as the activity does with
        // View.inflate.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_talent_header, this, false);
        addView(view);
        ButterKnife.bind(this, view);

        ViewCompat.setElevation(mSummaryView, ResUtils.getDimenPixelSize(getContext(), R.dimen.elevation_block_default));
    }

    public void setOnMasterDetailsSelectListener(MasterDetailsSelectListener listener) {
        masterDetailsSelectListener = listener;
    }

    /**
     * The photo is requested at a square size taken from image_talent. The title is written only
     * while the title text is empty, so a reload keeps the first value. talentInfo must not be
     * null.
     */
    public void setTalentInfoData(TalentInfo talentInfo) {
        int size = getResources().getDimensionPixelSize(R.dimen.image_talent);
        FrescoLoadHelper frescoHelper = FrescoHelperProvider.getFrescoHelper();
        frescoHelper.loadUriWithOptions(imgTalentPhoto, frescoHelper.getScaledUri(talentInfo.getCoverUri(), ImageLoadHelper.SizeMode.FILL), new ResizeOptions(size, size));
        tvTalentNick.setText(talentInfo.getName());
        if (TextUtils.isEmpty(tvTalentDes.getText().toString())) {
            tvTalentDes.setText(talentInfo.getTitle());
        }
        textContent.setText(talentInfo.getDescription());
        follows = talentInfo.getFollowers();
    }

    @OnClick(R.id.btn_master_msg)
    void onClicks() {
        if (null != masterDetailsSelectListener) masterDetailsSelectListener.onMessageClick();
    }

    public int getFollows() {
        return follows;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    /**
     * Reused on every call, so frequent scroll callbacks do not allocate a new array.
     */
    private int[] summaryLocation = new int[2];

    /**
     * Index 1 of the on-screen location is the y coordinate of the summary block's top edge.
     */
    public int getSummaryOffset() {
        mSummaryView.getLocationOnScreen(summaryLocation);
        return summaryLocation[1];
    }

    interface MasterDetailsSelectListener {
        void onMessageClick();
    }

}
