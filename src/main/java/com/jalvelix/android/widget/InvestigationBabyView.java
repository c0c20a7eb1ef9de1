/*
 * A compound view for entering a baby's sex, nickname, birthday and avatar. It inflates its
 * layout, binds its child views through ButterKnife, and can be filled from stored values by
 * loadKidInfo. User clicks and text edits update the display and are passed to the
 * OnBabyViewListener, which must be set first: without it, sex and birthday choices are neither
 * shown nor reported. The last birthday, held in mDatePicked, seeds the date picker.
 */
package com.jalvelix.android.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.widget.dialog.MDatePickDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import me.jalvelix.android.R;

public class InvestigationBabyView extends FrameLayout {

    @BindView(R.id.iv_investigation_boy_selector_icon)
    ImageView ivInvestigationBoySelectorIcon;
    @BindView(R.id.edit_investigation_baby_nick)
    EditText editInvestigationBabyNick;
    @BindView(R.id.tv_investigation_baby_birthday)
    TextView tvInvestigationBabyBirthday;
    @BindView(R.id.iv_investigation_girl_selector_icon)
    ImageView ivInvestigationGirlSelectorIcon;
    @BindView(R.id.img_baby_avatar)
    SimpleDraweeView imgBabyAvatar;

    /**
     * Birthday in milliseconds; it stays 0 until loadKidInfo gets a positive value or the picker
     * returns one.
     */
    private long mDatePicked;
    /**
     * Square decode size for the avatar, taken from the pick-size dimension, so the image pipeline
     * resizes the avatar to it.
     */
    private ResizeOptions mAvatarResizeConf;

    private OnBabyViewListener onBabyViewListener;

    public void setOnBabyViewListener(OnBabyViewListener onBabyViewListener) {
        this.onBabyViewListener = onBabyViewListener;
    }

    public InvestigationBabyView(Context context) {
        this(context, null);
    }

    public InvestigationBabyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvestigationBabyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_investigation_baby, this);
        // Binding must follow inflation, because the bound views come from the inflated layout.
        ButterKnife.bind(this, this);

        int avatarSize = ResUtils.getDimenPixelSize(context, R.dimen.image_kid_avatar_pick_size);
        mAvatarResizeConf = new ResizeOptions(avatarSize, avatarSize);
    }

    public void updateBabySexStat(boolean isBoy, boolean isGirl) {
        ivInvestigationBoySelectorIcon.setSelected(isBoy);
        ivInvestigationGirlSelectorIcon.setSelected(isGirl);
    }

    public void loadBabyAvatar(Uri avatar) {
        // A null uri hides the avatar view instead of loading an image.
        if (avatar != null) {
            FrescoHelperProvider.getFrescoHelper().loadUriWithOptions(imgBabyAvatar, avatar, mAvatarResizeConf);
            ViewHelper.showIfHidden(imgBabyAvatar);
        } else {
            imgBabyAvatar.setImageURI("");
            ViewHelper.hideGone(imgBabyAvatar);
        }
    }

    public void loadKidInfo(String nick, String avatar, int sex, long birth) {
        // Only 1 marks a boy; any other value, such as 0 or 2, selects girl.
        boolean isBoy = sex == 1;
        updateBabySexStat(isBoy, !isBoy);

        if (!TextUtils.isEmpty(nick)) {
            // setText fires the nickname text watcher, so a listener that is already set receives
            // this value through onBabyNickEdited. An empty or null nick leaves the field as it
            // was.
            editInvestigationBabyNick.setText(nick);
        }

        if (!TextUtils.isEmpty(avatar)) {
            loadBabyAvatar(Uri.parse(avatar));
        }

        // Zero or a negative value leaves both the label and mDatePicked unchanged. Otherwise the
        // label shows the date as yyyy-MM-dd, which DateFormat computes in the device's time zone.
        if (birth > 0) {
            tvInvestigationBabyBirthday.setText(DateFormat.format("yyyy-MM-dd", birth));
            mDatePicked = birth;
        }
    }

    @OnClick({
            R.id.ll_investigation_boy,
            R.id.ll_investigation_girl,
            R.id.tv_investigation_baby_birthday,
            R.id.btn_kid_avatar_pick
    })
    void onBabyViewClicks(View view) {

        switch (view.getId()) {
            case R.id.ll_investigation_boy:
                // The sex codes sent here, 1 and 2, match the test in loadKidInfo.
                if (onBabyViewListener != null) {
                    updateBabySexStat(true, false);
                    onBabyViewListener.onBabySexSelected(1);
                }
                break;
            case R.id.ll_investigation_girl:
                if (onBabyViewListener != null) {
                    updateBabySexStat(false, true);
                    onBabyViewListener.onBabySexSelected(2);
                }
                break;
            case R.id.tv_investigation_baby_birthday:
                // The dialog opens at mDatePicked. The picked label and milliseconds are stored
                // only if a listener exists when the pick arrives.
                new MDatePickDialog(getContext(), new MDatePickDialog.OnPickSelectedListener() {

                    @Override
                    public void getPickData(String pickBirth, long millisecond) {
                        if (onBabyViewListener != null) {
                            tvInvestigationBabyBirthday.setText(pickBirth);
                            mDatePicked = millisecond;
                            onBabyViewListener.onBabyBirthdaySelected(pickBirth, millisecond);
                        }
                    }
                }).setDatePicked(mDatePicked).show();
                break;
            case R.id.btn_kid_avatar_pick:
                if (onBabyViewListener != null) {
                    onBabyViewListener.onBabyAvatarSelected();
                }
                break;
        }
    }


    @OnTextChanged(R.id.edit_investigation_baby_nick)
    void onBabyNickNameChange() {
        if (onBabyViewListener != null) {
            // Called on every text change. The listener gets the trimmed text, so adding only
            // leading or trailing spaces reports the same value again.
            onBabyViewListener.onBabyNickEdited(editInvestigationBabyNick.getText().toString().trim());
        }
    }

    /**
     * Callbacks for the user's choices. Avatar selection carries no data; it only signals a tap on
     * the pick button.
     */
    public interface OnBabyViewListener {

        void onBabySexSelected(int sex);

        void onBabyBirthdaySelected(String birth, long millisecond);

        void onBabyNickEdited(String nickname);

        void onBabyAvatarSelected();

    }

}
