/*
 * Shows the details of one membership privilege, chosen by a privilege type string and a
 * membership level that arrive as intent extras. The type sets the title, the header image and
 * whether the claim button is visible. The presenter then loads the privilege for that type and
 * level, and onPrivilegeLoaded fills the texts and formats the headline amount for that type. A
 * lucky bag claim runs through several callbacks: the button calls loadProfileCollection,
 * onUserInfoLoaded shows a delivery address dialog, onConfirm calls loadBasicResponse, and
 * onLoadFailed marks the button as claimed.
 */
package com.jalvelix.android.page.membership;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.user.Privilege;
import com.jalvelix.android.page.dashboard.views.CheckDeliveryAddressDialog;
import com.jalvelix.android.page.membership.presenter.PrivilegePresenter;
import com.jalvelix.android.page.membership.view.MembershipInfoView;
import com.jalvelix.android.utils.SpanBuilder;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.statistics.PageEventHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class PrivilegeDetailsActivity extends BaseActivity implements CheckDeliveryAddressDialog.OnConfirmListener, MembershipInfoView {

    public static final String PRIVILEGE_TYPE_KEY = "privilege_type";
    public static final String MEMBERSHIP_LEVEL_KEY = "membership_level";

    @Inject PrivilegePresenter privilegePresenter;

    @BindView(R.id.iv_privilege_img) ImageView          ivPrivilegeImg;
    @BindView(R.id.tv_privilege_details_text) TextView  tvPrivilegeDetailsText;
    @BindView(R.id.tv_privilege_about_text) TextView    tvPrivilegeAboutText;
    @BindView(R.id.tv_privilege_time_text) TextView     tvPrivilegeTimeText;
    @BindView(R.id.tv_privilege_object_text) TextView   tvPrivilegeObjectText;
    @BindView(R.id.btn_receive_now) Button              btnReceiveNow;
    @BindView(R.id.tv_privilege_level) TextView         tvPrivilegeLevel;

    /**
     * Only the four switch cases produce a title, image and headline; any other type leaves the
     * title empty and the headline unset.
     */
    private String privilegeType;
    private String privilegeName;
    private int    membershipLevel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_privilege;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // Switches on privilegeType and touches bound views, so ensureLoggedIn and view binding
        // must already have run.
        privilegeName = resolvePrivilegeName();
        setupToolbar(true, privilegeName);
        ((PrivilegePresenter)getPresenter()).loadPrivilege(privilegeType, membershipLevel);

        // Logs an exposure statistics event labeled with the privilege name, with the level as the
        // Level parameter.
        getStatHelper().onEvent("我的特权",
                          "曝光",
                          privilegeName,
                          PageEventHelper.buildParams("Level", String.valueOf(membershipLevel)).build());
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // The extras are read before the base login check, so the fields are set whatever that
        // check returns.
        privilegeType = getStringExtra(PRIVILEGE_TYPE_KEY);
        membershipLevel = getIntExtra(MEMBERSHIP_LEVEL_KEY);
        return super.ensureLoggedIn(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PRIVILEGE_TYPE_KEY, privilegeType);
        outState.putInt(MEMBERSHIP_LEVEL_KEY, membershipLevel);
    }

    @Override
    @NonNull
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return buildComponent(activityComponent);
    }

    @NonNull
    protected ActivityInjector buildComponent(ActivityComponent activityComponent) {
        // Injection fills privilegePresenter, which createPresenter then attaches, so this must
        // happen first.
        final ActivityInjector injector = activityComponent.activityInjector();
        injector.inject(this);
        return injector;
    }

    @Override
    @NonNull
    protected BasePresenter createPresenter() {
        return initContentView();
    }

    @NonNull
    protected PrivilegePresenter initContentView() {
        // Attaches this activity as the presenter's view, so results come back through the
        // MembershipInfoView callbacks below.
        privilegePresenter.attachView(this);
        return privilegePresenter;
    }

    private String resolvePrivilegeName() {
        String privilegeName = "";
        // The button is hidden by default, and only LUCKY_BAG shows it again.
        btnReceiveNow.setVisibility(View.GONE);
        switch (privilegeType) {
            case "POINTS_GIVING":
                privilegeName = "积分馈赠";
                ivPrivilegeImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_integral));
                break;
            case "RED_ENVELOPE":
                ivPrivilegeImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_red_envelopes));
                privilegeName = "会员红包";
                break;
            case "DISCOUNT":
                privilegeName = "会员折扣";
                ivPrivilegeImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_discount));
                break;
            case "LUCKY_BAG":
                privilegeName = "福袋礼包";
                ivPrivilegeImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_luckybag));
                btnReceiveNow.setVisibility(View.VISIBLE);
                break;
                // Unknown types keep an empty name and the layout's own image.
                default:
        }
        return privilegeName;
    }

    @Override
    public void onPrivilegeLoaded(Privilege data) {
        tvPrivilegeAboutText.setText(data.getDesc());
        tvPrivilegeTimeText.setText(data.getExpireDesc());
        tvPrivilegeObjectText.setText(data.getTargetDesc());
        tvPrivilegeLevel.setText("V" + membershipLevel + "特权");

        tvPrivilegeDetailsText.setSelected(true);
        switch (privilegeType) {
            case "POINTS_GIVING":
                // The number is sized 114 and the unit 32 within one spanned text, so 200 points
                // reads as a large 200 followed by a small unit.
                tvPrivilegeDetailsText.setText(new SpanBuilder()
                        .append(String.valueOf(data.getPoints())).setTextSize(114,true).append("积分").setTextSize(32,true).build());
                break;
            case "RED_ENVELOPE":
                // The int cast drops any fraction, so a denomination of 9.9 shows as 9.
                tvPrivilegeDetailsText.setText(new SpanBuilder()
                        .append(String.valueOf((int)data.getCouponDenomination())).setTextSize(114,true).append("元").setTextSize(32,true).build());
                break;
            case "DISCOUNT":
                // Scales by 10 in decimal and floors to one decimal place, which truncates to one decimal.
                // For example, 0.756 gives 7.5, and 0.8 gives 8.0.
                double discount = new BigDecimal(String.valueOf(data.getDiscount())).movePointRight(1).setScale(1, RoundingMode.FLOOR).doubleValue();
                // For ordinary values this gives one decimal, such as 7.5 or 8.0.
                String destStr = String.valueOf(discount);
                // 只有一位小数时，小数为 0 则显示整数
                int destInt = destStr.indexOf(".");
                if (destInt != -1) {
                    // Counts the digits after the point: for 8.0, length 3 minus index 1 minus 1
                    // gives 1.
                    destInt = destStr.length() - destInt - 1;
                } else {
                    destInt = 0;
                }
                if (destInt == 1) {
                    int tmp = Integer.parseInt(destStr.substring(destStr.indexOf(".")+1));
                    // For 8.0, tmp is 0, so it shows as 8; for 7.5, tmp is 5 and the formatted
                    // text keeps the decimal.
                    if (tmp <= 0) {
                        destStr = String.valueOf((int)discount);
                    } else {
                        destStr = String.format(Locale.CHINA, "%.1f", discount);
                    }
                }
                tvPrivilegeDetailsText.setText(new SpanBuilder()
                        .append(destStr).setTextSize(114,true).append("折").setTextSize(32,true).build());
                break;
            case "LUCKY_BAG":
                // An already applied reward shows the claimed label and disables the button;
                // otherwise the button offers to claim.
                boolean appliedReward = data.isAppliedReward();
                btnReceiveNow.setText(appliedReward ? "已领取" : "立即领取");
                btnReceiveNow.setEnabled(!appliedReward);
                // The bag has no headline amount, so the text is cleared before falling into the
                // empty default.
                tvPrivilegeDetailsText.setText("");
            default:
        }
    }

    /**
     * 判断是否有地址
     * @param data 个人信息实体类
     */
    @Override
    public void onUserInfoLoaded(UserInfoBean data) {
        // This activity is the confirm listener, so confirming calls onConfirm.
        new CheckDeliveryAddressDialog.Builder(this)
                .setUserInfo(data)
                .setConfirmListener(this).show();
    }

    /**
     * 福袋礼包领取成功
     */
    @Override
    public void onLoadFailed() {
        // Sets the claimed label and disables the button so the bag cannot be claimed again from
        // this screen, then shows a toast.
        btnReceiveNow.setText("已领取");
        btnReceiveNow.setEnabled(false);
        ToastUtils.showText(this, "领取成功!");
    }

    @Override
    public void onConfirm() {
        ((PrivilegePresenter)getPresenter()).loadBasicResponse();
    }

    /**
     * Called through the view binding's debouncing listener; starts the claim and logs a click
     * event with the same label and Level parameter as the exposure event.
     */
    @OnClick(R.id.btn_receive_now) void receiveLuckyBag() {
        ((PrivilegePresenter)getPresenter()).loadProfileCollection();

        getStatHelper().onEvent("我的特权",
                          "立即领取",
                          privilegeName,
                          PageEventHelper.buildParams("Level", String.valueOf(membershipLevel)).build());
    }
}
