/*
 * Drives the kid create and edit screen: the screen fills one KidInfo through setKidId, setKidInfo
 * and getKidInfo, and the presenter sends it through UserApi as a create or an update after
 * checking gender and birthday. A submitting flag, shared with KidInfoSubscriber, stops a second
 * request while one is in flight. It is cleared when the request finishes. Both requests are bound
 * to the activity's DESTROY event, and results reach the view only while it is attached.
 */
package com.jalvelix.android.page.user.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.UserApi;
import com.jalvelix.android.model.biz.user.KidInfo;
import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.data.BabyInfo;
import com.jalvelix.android.page.user.view.KidInfoEditView;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class KidInfoPresenter extends BasePresenter<KidInfoEditView, BasePresenter.EmptyPresenterLifecycle> {

    private UserApi userService;
    /**
     * Created up front, so getKidInfo never returns null; setKidId and setKidInfo write into this
     * instance and never swap the reference.
     */
    private KidInfo kidInfo = new KidInfo();
    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    /**
     * Package-private so KidInfoSubscriber can clear it in onFinished; while it is set, createKid
     * and updateKid do nothing.
     */
    boolean submitting;

    @Inject
    KidInfoPresenter(UserApi userService, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.userService = userService;
        this.lifecycleProvider = lifecycleProvider;
    }

    public void setKidId(String kidId) {
        if (!TextUtils.isEmpty(kidId)) {
            kidInfo.setId(kidId);
        }
    }

    /**
     * A null argument is ignored; otherwise it is handed to clone on the held object.
     */
    public void setKidInfo(KidInfo kidInfo) {
        if (null != kidInfo) {
            this.kidInfo.clone(kidInfo);
        }
    }

    public KidInfo getKidInfo() {
        return kidInfo;
    }

    public void createKid() {
        if (!submitting && validateKidInfo()) {
            // Any non-empty avatar value becomes a File with no check on its form, and an empty
            // one sends null; unlike updateKid, no id is required here.
            File avatar = TextUtils.isEmpty(kidInfo.getAvatar()) ? null : new File(kidInfo.getAvatar());
            userService.createChild(
                    avatar,
                    kidInfo.getName(),
                    kidInfo.getGender(),
                    kidInfo.getBirthday())
                    .compose(lifecycleProvider.<BabyInfo>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new RespSubscriber<BabyInfo>() {
                        @Override protected void onData(@NonNull BabyInfo baby) {
                            if (isViewAttached()) {
                                view.showSubmitResult(true);
                            }
                        }

                        @Override
                        protected void onFailure(Throwable throwable, int code, @NonNull String message) {
                            super.onFailure(throwable, code, message);
                            if (isViewAttached()) {
                                view.showSubmitResult(false);
                            }
                        }

                        @Override protected void onFinished() {
                            submitting = false;
                        }
                    });
            submitting = true;
        }
    }

    public void updateKid() {
        if (!submitting && validateKidInfo() && !TextUtils.isEmpty(kidInfo.getId())) {
            File avatar = null;
            String pathAvatar = kidInfo.getAvatar();
            // Only a value starting with "/" is sent as a File: "/sdcard/k.jpg" sends a File,
            // while any other non-empty value sends null as the avatar.
            if (!TextUtils.isEmpty(pathAvatar) && pathAvatar.startsWith("/")) {
                avatar = new File(pathAvatar);
            }
            userService.updateChild(kidInfo.getId(),
                    avatar,
                    kidInfo.getName(),
                    kidInfo.getGender(),
                    kidInfo.getBirthday())
                    .compose(lifecycleProvider.<BasicResp>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new KidInfoSubscriber(this));
            submitting = true;
        }
    }

    /**
     * 检查输入是否合法
     *
     * @return is legal?
     */
    private boolean validateKidInfo() {
        // Zero counts as unset for both gender and birthday, checked in that order, so only the
        // first missing one is reported; with no view attached the toast is skipped but false is
        // still returned.
        boolean result = false;
        if (kidInfo.getGender() == 0) {
            if (isViewAttached()) {
                ToastUtils.showResId(context, R.string.prompt_kids_info_non_gender);
            }

        } else if (kidInfo.getBirthday() == 0) {
            if (isViewAttached()) {
                ToastUtils.showResId(context, R.string.prompt_kids_info_non_birthday);
            }

        } else {
            result = true;
        }
        return result;
    }

}
