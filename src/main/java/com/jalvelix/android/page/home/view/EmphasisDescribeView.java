/*
 * Shows a training-focus description and, for a kid younger than twelve, the kid's name, avatar,
 * label and growth text. initView and the start of each setData call hide the kid-specific views;
 * setData then reveals them only when a kid is given and is under the age threshold. With no kid,
 * only the description and a prompt label appear.
 */
package com.jalvelix.android.page.home.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.model.biz.user.KidInfo;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.widget.BaseFrameView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;

import me.jalvelix.android.R;

public class EmphasisDescribeView extends BaseFrameView {
    @BindView(R.id.tv_label) TextView tvLabel;
    @BindView(R.id.tv_describe) TextView tvDescribeTraining;
    @BindView(R.id.tv_describe_grow) TextView tvDescribeGrow;
    @BindView(R.id.tv_label2) TextView tvLabel2;
    @BindView(R.id.tv_baby_name) TextView tvBabyName;
    @BindView(R.id.img_baby_avatar) SimpleDraweeView imgBabyAvatar;

    public EmphasisDescribeView(Context context) {
        super(context);
    }

    public EmphasisDescribeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmphasisDescribeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_emphasis_describe;
    }

    @Override
   protected void initView(Context context) {
        super.initView(context);
        // These views start hidden until setData decides whether the kid section applies.
        tvBabyName.setVisibility(GONE);
        imgBabyAvatar.setVisibility(GONE);
        tvLabel.setVisibility(GONE);
        tvDescribeGrow.setVisibility(GONE);
    }

    /**
     * Resets visibility on every call so data from an earlier kid never stays on screen. An empty
     * or null training string falls back to a fixed Chinese message.
     */
    public void setData(String strGrow,String strTraining, KidInfo kidInfo) {
        setVisibility(VISIBLE);
        tvBabyName.setVisibility(GONE);
        imgBabyAvatar.setVisibility(GONE);
        tvLabel.setVisibility(GONE);
        tvDescribeGrow.setVisibility(GONE);
        tvDescribeTraining.setText(TextUtils.isEmpty(strTraining)
                ? "已为您的孩子优选培养重点，您也可以稍后在APP中灵活选择适合自己孩子的侧重点。"
                : strTraining);
        // This text is chosen by kidInfo alone; when a kid is present it is set again below by
        // age.
        tvLabel2.setText(kidInfo==null?"试着选择一些感兴趣的方向":"培养重点");
        if (kidInfo != null ) {
            // Age in seconds since the birthday, which is taken as epoch milliseconds since the
            // current time in milliseconds is subtracted from it.
            long growTime = (Calendar.getInstance().getTimeInMillis() - kidInfo.getBirthday()) / 1000;
            // The threshold is 12 × 365 × 86,400 = 378,432,000 seconds, so leap days are ignored
            // and the cut-off falls a few days before the twelfth birthday.
            boolean isGrow = growTime >= (12L * 365 * 24 * 60 * 60);//12 * 365天
            // For a kid of twelve or older these views stay hidden, as set at the start of this
            // call.
            if (!isGrow) {
                tvLabel.setVisibility(VISIBLE);
                tvBabyName.setVisibility(VISIBLE);
                imgBabyAvatar.setVisibility(VISIBLE);
                tvDescribeGrow.setVisibility(VISIBLE);
                tvDescribeGrow.setText(strGrow);
                tvBabyName.setText(kidInfo.getName());
            }
            int gender = kidInfo.getGender();
            // Gender 1 picks the boy placeholder; every other value picks the girl one.
            imgBabyAvatar.getHierarchy().setPlaceholderImage(gender == 1 ? R.drawable.ic_avatar_kids_ph_boy : R.drawable.ic_avatar_kids_ph_girl);
            // The avatar load runs whatever the age, even though the image stays hidden for older
            // kids.
            FrescoHelperProvider.getFrescoHelper().loadUriWithOptions(imgBabyAvatar, Uri.parse(kidInfo.getAvatar()), null);
            tvLabel2.setText(!isGrow ? "培养重点" : "试着选择一些感兴趣的方向");

        }
    }
}
