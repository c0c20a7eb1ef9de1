/*
 * Provides a screen where the user types a code and either redeems it as a coupon or exchanges it
 * for a gift, depending on the from_where extra read in ensureLoggedIn. The injected presenter
 * does the work, and results come back through passRedeemResult or passGiftResult. Views are
 * looked up through a per-id cache map. The action button is enabled only while the trimmed input
 * is non-empty, rechecked after every edit. Leaving after a successful coupon redemption returns
 * RESULT_OK to the caller.
 */
package com.jalvelix.android.page.shared;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.model.biz.transaction.Coupon;
import com.jalvelix.android.page.shared.search.ExchangeMasterPresenter;
import com.jalvelix.android.page.shared.viewport.IRedeemView;
import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.ViewHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import javax.inject.Inject;

import me.jalvelix.android.R;

public final class ExchangeMasterActivity extends BaseActivity implements TextWatcher,
        IRedeemView {
    public static final Companion Companion = new Companion();
    /**
     * Only 0 is tested in the click handler; any other value, including FROM_GIFT_BAG, leads to
     * the gift exchange.
     */
    public static final int FROM_COUPON = 0;

    public static final int FROM_GIFT_BAG = 1;

    public static final String FROM_WHERE = "from_where";

    public static final int REQUEST_CODE = 990;
    @Inject
    public ExchangeMasterPresenter presenter;
    /**
     * Maps view ids to views found once by findViewById.
     */
    private HashMap _$_findViewCache;
    private int fromWhere;
    /**
     * Stays true for the rest of the activity once any coupon redemption succeeds.
     */
    private boolean redeemed;

    public static final class Companion {
        private Companion() {
        }
    }

    @NotNull
    public final ExchangeMasterPresenter getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(@NotNull ExchangeMasterPresenter exchangeMasterPresenter) {
        this.presenter = exchangeMasterPresenter;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * A cached hit skips findViewById; a null result is stored too, but get then returns null
     * again, so the lookup is repeated on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_exchange_master;
    }

    @Override
    protected void onInitData(@Nullable Bundle bundle) {
        setupToolbar(true, getString(R.string.label_exchange_redeem));
        Window window = getWindow();
        if (window != null) {
            // White window background behind the layout.
            window.setBackgroundDrawableResource(android.R.color.white);
        }
        Window contentWindow = getWindow();
        View decorView = contentWindow != null ? contentWindow.getDecorView() : null;
        if (decorView != null) {
            View contentView = decorView.findViewById(android.R.id.content);
            if (contentView != null) {
                // Tapping the content area outside the field hides the soft keyboard.
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        KeyboardUtils.hideKeyboard(ExchangeMasterActivity.this);
                    }
                });
            }
        }
        ((EditText) _$_findCachedViewById(R.id.edit_exchange_redeem)).addTextChangedListener(this);
        ((Button) _$_findCachedViewById(R.id.btn_exchange)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Example: from_where 0 sends the trimmed code to redeem, while 1 or any other
                // value sends it to exchangeGift.
                if (ExchangeMasterActivity.this.fromWhere == 0) {
                    ExchangeMasterPresenter presenter = ExchangeMasterActivity.this.getPresenter();
                    String trimmedText = ViewHelper.getTrimmedText((EditText) ExchangeMasterActivity.this._$_findCachedViewById(R.id.edit_exchange_redeem));
                    presenter.redeem(trimmedText);
                    return;
                }
                ExchangeMasterPresenter presenter = ExchangeMasterActivity.this.getPresenter();
                String trimmedText = ViewHelper.getTrimmedText((EditText) ExchangeMasterActivity.this._$_findCachedViewById(R.id.edit_exchange_redeem));
                presenter.exchangeGift(trimmedText);
            }
        });
        // Applied once at start, so an empty field leaves the button disabled before any typing.
        updateButtonState();
    }

    @Override
    protected boolean ensureLoggedIn(@Nullable Bundle bundle) {
        // Read before super so fromWhere is set whatever the base check decides.
        this.fromWhere = getIntExtra("from_where");
        return super.ensureLoggedIn(bundle);
    }

    @Override
    @Nullable
    protected SharedActivityInjector createComponent(@Nullable ActivityComponent activityComponent) {
        // Injection fills the presenter field; a null activityComponent skips it and returns null.
        SharedActivityInjector sharedActivityInjectorSharedComponent = activityComponent != null ? activityComponent.sharedComponent() : null;
        if (sharedActivityInjectorSharedComponent != null) {
            sharedActivityInjectorSharedComponent.inject(this);
        }
        return sharedActivityInjectorSharedComponent;
    }

    @Override
    @Nullable
    protected ExchangeMasterPresenter createPresenter() {
        // Needs presenter to have been injected by createComponent beforehand, since it is
        // dereferenced here.
        this.presenter.attachView(this);
        return this.presenter;
    }

    // Tells the caller that a code was redeemed
    @Override
    protected boolean onNavBack() {
        if (this.redeemed) {
            // Set only after a successful coupon redemption,
            // because gift results never set redeemed.
            setResult(RESULT_OK);
        }
        return super.onNavBack();
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Logged after super.onCreate, once per creation of the activity.
        getStatHelper().trackEvent("优惠券", "兑换码曝光");
    }

    @Override
    public void passRedeemResult(@Nullable Coupon coupon) {
        // A null coupon leaves the field, flag and button unchanged.
        if (coupon != null) {
            this.redeemed = true;
            ((EditText) _$_findCachedViewById(R.id.edit_exchange_redeem)).setText("");
            ToastUtils.showResId(this, R.string.prompt_redeem_succeed);
        }
    }

    @Override
    public void passGiftResult(@Nullable Coupon coupon) {
        if (coupon != null) {
            ((TextView) _$_findCachedViewById(R.id.tv_gift)).setText(TextUtils.isEmpty(coupon.getDetailDesc()) ? "兑换成功" : coupon.getDetailDesc());
            ToastUtils.showResId(this, R.string.prompt_redeem_succeed);
        } else {
            ((TextView) _$_findCachedViewById(R.id.tv_gift)).setText("");
        }
        // Hides the keyboard whether the exchange succeeded or not.
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(@Nullable Editable editable) {
        updateButtonState();
    }

    /**
     * Example: input "  " trims to "", length 0, so the button is disabled; " A1 " trims to "A1"
     * and enables it.
     */
    private final void updateButtonState() {
        String trimmedText = ViewHelper.getTrimmedText((EditText) _$_findCachedViewById(R.id.edit_exchange_redeem));
        ((Button) _$_findCachedViewById(R.id.btn_exchange)).setEnabled(trimmedText.length() > 0);
    }
}
