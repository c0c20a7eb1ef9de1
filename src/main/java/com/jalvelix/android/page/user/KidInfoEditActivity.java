/*
 * Screen for adding or editing a kid's profile. ensureLoggedIn decides from the intent action
 * whether this is an edit or an add, and reads the kid from the intent. onPresenterReady then
 * hands that kid, or only its id, to the injected KidInfoPresenter. The panel's callbacks write
 * name, gender, birthday and avatar straight into the presenter's KidInfo. The save menu item
 * calls updateKid or createKid depending on the action. onKidSaved disables saving, posts
 * KidInfoChangedEvent and finishes the activity.
 */
package com.jalvelix.android.page.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.event.KidInfoChangedEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.user.KidInfo;
import com.jalvelix.android.page.user.contract.KidInfoEditView;
import com.jalvelix.android.page.user.presenter.KidInfoPresenter;
import com.jalvelix.android.utils.CropUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.widget.InvestigationBabyView;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * Component activity as user's kid information editor.
 * <p>
 * Add new kid or edit existed kid's information mainly depends on
 * the associated action of this activity {@link #getIntent()}.
 */
public class KidInfoEditActivity extends BaseActivity implements KidInfoEditView,
        CropUtils.ImagePickerCallback, InvestigationBabyView.OnBabyViewListener {

    /**
     * Action of adding new kid.
     */
    public static final String ACTION_ADD_KID = "me.jalvelix.android.action.KID_ADD";

    /**
     * Action of editing specific kid's information.
     */
    public static final String ACTION_EDIT_KID = "me.jalvelix.android.action.KID_EDIT";

    /**
     * Intent extra as specific kid's information.
     */
    public static final String EXTRA_KID_INFO = "query_kid_info";

    /**
     * Intent extra as specific kid's identification.
     */
    public static final String EXTRA_KID_ID = "query_kid_id";

    /**
     * Log tag used when logging the incoming intent.
     */
    static final String TAG = "KidInfoEditActivity";

    /**
     * Bundle key for mAction, so the add/edit choice survives recreation.
     */
    private static final String KEY_CURRENT_ACTION = "stat_current_action";

    @Inject
    KidInfoPresenter mPresenter;

    @BindView(R.id.panel_kid_info_edit)
    InvestigationBabyView mKidEditPanel;

    /**
     * 1 means edit an existing kid and 0 means add a new one; nothing else is ever assigned.
     */
    private byte mAction;
    /**
     * mKidId and mKidInfo are read from the intent, also after recreation, and are not put in the
     * saved state.
     */
    private String mKidId;
    /**
     * Set only after a successful save, and used to keep the save menu item disabled from then on.
     */
    private boolean mSaved;
    /**
     * Taken from EXTRA_KID_INFO; stays null when the intent carried only EXTRA_KID_ID.
     */
    private KidInfo mKidInfo;

    @Override
    protected BasePresenter createPresenter() {
        // Needs mPresenter to be injected already by injectComponent, otherwise attachView would
        // be called on null.
        return attachPresenter();
    }

    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return injectComponent(activityComponent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_kid_info;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, R.string.label_user_kid_info);

        // mKidInfo is null when the intent carried only an id. In that case
        // the panel starts empty.
        if (mKidInfo != null) {
            mKidEditPanel.loadKidInfo(mKidInfo.getName(),
                    mKidInfo.getAvatar(),
                    mKidInfo.getGender(),
                    mKidInfo.getBirthday());
        }
        mKidEditPanel.setOnBabyViewListener(this);
    }


    protected KidInfoEditComponent injectComponent(ActivityComponent component) {
        // The component returned by userComponent is the one that fills in mPresenter here.
        KidInfoEditComponent kidInfoEditComponent = component.userComponent();
        kidInfoEditComponent.inject(this);
        return kidInfoEditComponent;
    }

    protected KidInfoPresenter attachPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    protected void onPresenterReady() {
        // Passes the full kid when the intent had one, and otherwise only the id, which is null
        // for a plain add intent.
        if (mKidInfo != null) {
            mPresenter.setKidInfo(mKidInfo);
        } else {
            mPresenter.setKidId(mKidId);
        }
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // No login check happens here; the method only resolves the action and the kid, and always
        // returns true.
        Intent intent = getIntent();
        Log.d(TAG, "prepareDataAndState: " + intent);
        if (savedInstanceState == null) {
            // Only an intent action equal to ACTION_EDIT_KID gives 1; ACTION_ADD_KID, any other
            // action or a null action gives 0.
            mAction = TextUtils.equals(ACTION_EDIT_KID, intent.getAction()) ? (byte) 1 : (byte) 0;
        } else {
            // After recreation the action is restored.
            mAction = savedInstanceState.getByte(KEY_CURRENT_ACTION);
        }
        // The kid is read from the intent, also after recreation. A parcelled KidInfo takes
        // precedence over EXTRA_KID_ID.
        mKidInfo = intent.getParcelableExtra(EXTRA_KID_INFO);
        if (mKidInfo != null) {
            mKidId = mKidInfo.getId();
        } else {
            mKidId = getStringExtra(EXTRA_KID_ID);
        }
        return true;
    }

    @Override
    protected String getPageName() {
        return "\u5b9d\u5b9d\u4fe1\u606f"; //宝宝信息
    }

    @Override
    protected int getMenuResId() {
        return R.menu.kid_info_edit;
    }

    public void initContentView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the picker and crop results to CropUtils, with this activity as both context and
        // callback.
        CropUtils.handleActivityResult(requestCode, resultCode, data, this, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the add/edit choice so that the else branch in ensureLoggedIn can restore it.
        outState.putByte(KEY_CURRENT_ACTION, mAction);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // While the menu has visible items, the save item is enabled only until a save succeeds;
        // supportInvalidateOptionsMenu in onKidSaved re-runs this check.
        if (menu.hasVisibleItems()) {
            MenuItem item = menu.findItem(R.id.action_save);
            if (item != null) {
                item.setEnabled(!mSaved);
            }
            return true;
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // The save button calls updateKid for an edit and createKid for an add.
            if (mAction == 1) {
                mPresenter.updateKid();
            } else {
                mPresenter.createKid();
            }
            return true;
        }
        // Other items are not consumed here and are not passed to super.
        return false;
    }

    @Override
    public void onKidSaved(boolean saved) {
        // A failed save does nothing here, so the form stays open and the save item stays enabled.
        if (saved) {
            mSaved = true;
            supportInvalidateOptionsMenu();
            ToastUtils.showResId(KidInfoEditActivity.this, mAction == 1 ? R.string.prompt_kids_updated : R.string.prompt_kids_added);
            // Other screens are told about the change through the EventBus before this one
            // finishes.
            EventBus.getDefault().post(new KidInfoChangedEvent());
            finishWithAnimation();
        }
    }

    @Override
    public void onBabyAvatarSelected() {
        // Lists the image sources from R.array.user_pic_take_way, and onImageSourceSelected acts
        // on the chosen index.
        new MaterialDialog.Builder(this)
                .title("\u5934\u50cf")  //头像
                .items(R.array.user_pic_take_way)
                .itemsCallback((dialog, itemView, which, text) -> onImageSourceSelected(dialog, itemView, which, text))
                .show();
    }

    @Override
    public void onImageIntent(Intent imageIntent) {
    }

    final void onImageSourceSelected(MaterialDialog dialog, View view, int which, CharSequence text) {
        // Index 0 opens the camera; any other index opens the photo picker.
        if (which == 0) {
          CropUtils.takePhoto(this);
        } else {
          CropUtils.pickPhoto(this);
        }
    }

    @Override
    public void onBabySexSelected(int sex) {
        KidInfo kidInfo = mPresenter.getKidInfo();
        // Changes the presenter's KidInfo in place; the change is only sent to the server when
        // save is pressed.
        kidInfo.setGender(sex);
    }

    @Override
    public void onBabyBirthdaySelected(String date, long time) {
        Calendar current = Calendar.getInstance();
        Calendar check = Calendar.getInstance();
        check.setTimeInMillis(time);
        // Dates after now are rejected: for example, picking tomorrow shows a toast and leaves the
        // birthday unchanged, while picking today or an earlier date stores the time.
        if (current.before(check)) {
            ToastUtils.showResId(this, R.string.prompt_kids_pick_birthday_unborn);
        } else {
            KidInfo kidInfo = mPresenter.getKidInfo();
            kidInfo.setBirthday(time);
        }
    }

    @Override
    public void onBabyNickEdited(String nick) {
        KidInfo kidInfo = mPresenter.getKidInfo();
        kidInfo.setName(nick);
    }

    @Override
    public void onBabyAvatarCropped(Uri uri, int width) {
        // Shows the cropped image right away and stores its local file path as the avatar.
        mKidEditPanel.loadBabyAvatar(uri);
        KidInfo kidInfo = mPresenter.getKidInfo();
        kidInfo.setAvatar(uri.getPath());
    }
}
