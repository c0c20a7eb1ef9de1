/*
 * Feedback screen: it loads a QR code picture with its caption from the presenter, keeps the
 * submit button enabled only while the trimmed input is non-empty, and sends that text on submit.
 * It also opens an official account when the QR image is long-pressed. Dependency injection fills
 * the presenter field in createComponent, and bindPresenter then hands it over. The view callbacks
 * showQRCode and initContentView are called by the presenter. The UI fields and the click,
 * long-click and text handlers are wired up by FeedbackActivity_ViewBinding.
 */
package com.jalvelix.android.page.dashboard;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTextChanged;

import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.model.trans.resp.data.QRCode;
import com.jalvelix.android.page.dashboard.contract.FeedbackView;
import com.jalvelix.android.page.dashboard.presenter.FeedbackPresenter;
import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class FeedbackActivity extends BaseActivity<DashboardComponent, FeedbackPresenter> implements FeedbackView {

    private static final String officialAccountId = "gh_000000000000";

    @Inject
    FeedbackPresenter presenter;

    @BindView(R.id.edit_feedback_content)
    EditText mContentEdit;

    @BindView(R.id.img_feedback_official)
    SimpleDraweeView mQRCodeDrawee;

    @BindView(R.id.btn_feedback_submit)
    Button mSubmitButton;

    @BindView(R.id.tv_feedback_qr_desc)
    TextView tvQRdesc;

    /**
     * Trimmed copy of the input, written only by watchFeedbackContent; it stays null until the
     * text first changes.
     */
    private String feedbackContent;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupToolbar(true, R.string.label_feedback_title);
        // Passes this activity as the view that receives showQRCode once the configuration
        // arrives.
        getPresenter().loadFeedbackConfig(this);
    }

    @Override
    protected DashboardComponent createComponent(ActivityComponent activityComponent) {
        DashboardComponent component = activityComponent.dashboardComponent();
        // Injection must run here so the presenter field is set before bindPresenter reads it.
        component.inject(this);
        return component;
    }

    @Override
    protected FeedbackPresenter bindPresenter() {
        FeedbackPresenter presenter = this.presenter;
        presenter.attachView(this);
        // The injected field is cleared after handing the instance over, so later calls reach it
        // only through getPresenter().
        this.presenter = null;
        return presenter;
    }


    @Override
    public String getPageTitle4Statistic() {
        return "反馈";
    }

    @Override
    public void initContentView() {
        Snackbar.make(mContentEdit, R.string.label_feedback_feedback, Snackbar.LENGTH_LONG).show();
        // Posts the runnable on the button's handler 1500 ms later, leaving time for the long
        // Snackbar to show.
        mSubmitButton.postDelayed(FeedbackActivityFinishRunnable.create(this),1500);
    }

    @Override
    public void showQRCode(@android.support.annotation.NonNull QRCode qrCode) {
        loadQrCode(qrCode.getImgSrc(), qrCode.getText());
    }

    private void loadQrCode(String imgSource, String text) {
        tvQRdesc.setText(text);

        // One pixel size is used for both width and height, so the decoded image is resized to a
        // square.
        int qrCodeSize = getResources().getDimensionPixelSize(R.dimen.image_feedback_qrcode_size);
        FrescoHelperProvider.getFrescoHelper()
                .loadUriWithOptions(mQRCodeDrawee, Uri.parse(imgSource), new ResizeOptions(qrCodeSize, qrCodeSize));
    }

    /*
     * ******************************************************************************
     * Event Response
     * ******************************************************************************
     */

    @OnClick(R.id.btn_feedback_submit)
    void feedback() {
        KeyboardUtils.hideKeyboard(mContentEdit);
        // A null, empty or whitespace-only entry is dropped, though the keyboard is still hidden
        // first.
        if (!TextUtils.isEmpty(feedbackContent)) {
            getPresenter().sendFeedback(feedbackContent);
        }
    }

    @OnLongClick(R.id.img_feedback_official)
    boolean onQrHold() {
        getPresenter().openOfficialAccount(officialAccountId);
        // Returning true consumes the long press.
        return true;
    }

    @OnTextChanged(R.id.edit_feedback_content)
    void watchFeedbackContent() {
        // For example, "  hi " becomes "hi" and enables the button, while "   " becomes "" and
        // disables it.
        feedbackContent = mContentEdit.getText().toString().trim();
        mSubmitButton.setEnabled(!TextUtils.isEmpty(feedbackContent));
    }

}
