/*
 * Screen that imports a user's courses from another account, with the route chosen by what the
 * presenter reports. onInitData disables the import button and asks the presenter for sync status;
 * showSyncImport then stores isSync and isWechatUser and enables the button. A click does one of
 * three things: it re-imports through the presenter when already synced, opens
 * CourseImportVerificationActivity for a result for a WeChat user, or otherwise starts WeChat
 * authorization through UMShareAPI. The authorization callbacks drive the progress dialog and pass
 * the unionid to the presenter. A success, whether from the presenter or from the verification
 * screen's RESULT_OK, shows a dialog whose button posts a RefreshSyncEvent and reloads the sync
 * status.
 */
package com.jalvelix.android.page.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.event.RefreshSyncEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.trans.resp.data.course.CourseSyncImport;
import com.jalvelix.android.page.course.presenter.CourseImportPresenter;
import com.jalvelix.android.page.course.view.SyncImportView;
import com.jalvelix.android.widget.ProgressBarHelper;
import com.jalvelix.android.widget.dialog.SingleButtonDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class CourseImportActivity extends BaseActivity implements SyncImportView, UMAuthListener {

    @Inject
    CourseImportPresenter presenter;

    @BindView(R.id.btn_import_immediately)
    Button btnImport;

    @BindView(R.id.tv_import_form)
    TextView tvImportForm;

    /**
     * Both flags stay false until showSyncImport runs. The button is disabled until then, so a
     * click cannot act on these defaults.
     */
    private boolean isWechatUser;
    private boolean isSync;

    @NonNull
    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return buildComponent(activityComponent);
    }

    @NonNull
    @Override
    protected BasePresenter createPresenter() {
        return attachPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_import;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, "课程导入");

        // Kept disabled until showSyncImport delivers the flags that onClick branches on.
        btnImport.setEnabled(false);

        getStatHelper().trackEvent("课程导入","曝光");

        ((CourseImportPresenter) getPresenter()).syncCourse();
    }

    @Override
    protected String getPageName() {
        return "课程导入";
    }

    @NonNull
    protected ActivityInjector buildComponent(ActivityComponent activityComponent){
        ActivityInjector injector = activityComponent.activityInjector();
        injector.inject(this);
        return injector;
    }

    @NonNull
    protected CourseImportPresenter attachPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the verification screen's result is handled here. That screen finishes with
        // RESULT_OK on success, and it is started under this same request code.
        if (resultCode == Activity.RESULT_OK && requestCode == CourseImportVerificationActivity.REQUEST_CODE_IMPORT) {
            showSyncResult(true, "导入成功");
        }
    }

    @Override
    public void showSyncResult(boolean importSuccess, String prompt) {

        if (importSuccess) {

            // The stat label depends on isWechatUser as last set by showSyncImport.
            getStatHelper().trackEvent("课程导入", "成功",isWechatUser ?"手机导入微信": "微信导入手机");

            new SingleButtonDialog(this)
                    .setTitle(prompt)
                    .setClickListener(this::initContentView)
                    .show();

        } else {

            new SingleButtonDialog(this)
                    .setTitle("导入失败")
                    .setContent(prompt)
                    .show();
        }
        // Runs on both branches, so the progress dialog opened in onStart is closed once a
        // presenter result arrives.
        showProgress(false);
    }

    final void initContentView() {

        // Posted on the default EventBus so any RefreshSyncEvent subscriber can reload. The sync
        // status is then fetched again, and its result lands in showSyncImport.
        EventBus.getDefault().post(new RefreshSyncEvent());

        ((CourseImportPresenter) getPresenter()).syncCourse();
    }

    @Override
    public void showSyncImport(CourseSyncImport courseSyncImport) {

        btnImport.setEnabled(true);

        isSync = courseSyncImport.isSync();
        isWechatUser = courseSyncImport.isWechatUser();

        if (isSync) {

            String syncPhoneNumber = courseSyncImport.getSyncPhone();
            String syncContact = courseSyncImport.getSyncName();

            tvImportForm.setVisibility(View.VISIBLE);

            // The contact name takes precedence over the phone number. For example, with both a
            // name and a phone number, the WeChat source line shows the name, and with both empty
            // the line is hidden. When isSync is false, the line's visibility and text are left
            // untouched.
            if (!TextUtils.isEmpty(syncContact)) {
                tvImportForm.setText("来源: 微信 " + syncContact);
            } else if (!TextUtils.isEmpty(syncPhoneNumber)) {
                tvImportForm.setText("来源: 手机号 " + syncPhoneNumber);
            } else {
                tvImportForm.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

        // Shown when WeChat authorization starts. onError and onCancel hide it, and otherwise
        // showSyncResult hides it after the import returns.
        showProgress(true);

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {

        // With a non-null map, the unionid entry is passed to the presenter as the import code,
        // and the progress dialog stays up until showSyncResult.
        if (map != null) {
            String unionid = map.get("unionid");
            ((CourseImportPresenter) getPresenter()).importByCode(unionid);
        }

    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {

        showProgress(false);

    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

        showProgress(false);

    }

    /**
     * Both branches go through ProgressBarHelper.getInstance(false), so show and dismiss act on
     * the instance it returns.
     */
    private void showProgress(boolean show) {
        if (show) {
            ProgressBarHelper.getInstance(false).show(this, R.string.prompt_security_login_processing);
        } else {
            ProgressBarHelper.getInstance(false).dismiss();
        }

    }

    @OnClick(R.id.btn_import_immediately)
    void onClick(View view) {

        // A first import depends on the account type. A WeChat user verifies a phone number in
        // CourseImportVerificationActivity, and anyone else authorizes WeChat with this activity
        // as the listener. Once synced, the presenter imports directly.
        if(!isSync) {
            getStatHelper().trackEvent("课程导入", "开始", "初次");
            if (isWechatUser) {
                Intent toImport = new Intent(this, CourseImportVerificationActivity.class);
                startActivityForResult(toImport, CourseImportVerificationActivity.REQUEST_CODE_IMPORT);
            } else {
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this);
            }
        }else {
            ((CourseImportPresenter) getPresenter()).importCourse();
            getStatHelper().trackEvent("课程导入","开始","多次");
        }
    }

}
