/*
 * Confirms and pays for a course order. Order parameters come from the intent or saved state,
 * login is required, and then the presenter loads the order and hands it back through
 * showPayOrder, which fills the views, the pay-channel list and the price summary. Picking a
 * coupon goes through a separate picker screen; applyCoupon, showCouponDiscount and
 * showPriceSummary then recompute the prices, which are whole hundredths of the shown unit (5000
 * is shown as 50 元). Paying goes through submitOrder, which may first require a delivery address.
 * Payment results come back through onActivityResult, and unpaid outcomes ask the presenter to
 * check the order status.
 */
package com.jalvelix.android.page.course;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.course.PayChannel;
import com.jalvelix.android.model.biz.transaction.Coupon;
import com.jalvelix.android.model.trans.resp.PayOrderBean;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.page.course.adapter.PayChannelAdapter;
import com.jalvelix.android.page.course.presenter.ConfirmOrderPresenter;
import com.jalvelix.android.page.course.view.PayView;
import com.jalvelix.android.page.dashboard.views.CheckDeliveryAddressDialog;
import com.jalvelix.android.page.payment.CouponShowcaseActivity;
import com.jalvelix.android.page.payment.PaymentResultActivity;
import com.jalvelix.android.page.payment.viewport.ICouponShowcaseView;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.dialog.PayHintDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.codeboy.android.aligntextview.AlignTextView;
import me.jalvelix.android.R;

/**
 * @desc 订单确认页面
 */

public class ConfirmOrderActivity extends BaseActivity
        implements PayChannelAdapter.PayChannelSelectListener, PayView, PayHintDialog.OnPayDialogListener {

    private static final String TAG = "ConfirmOrderActivity";

    public static final int REQUEST_CODE_PAY_ORDER         = 1001;

    /**
     * Intent extra keys that are read only on a fresh launch whose intent carries no data URI.
     */
    public static final String             EXTRA_MAILING_STUFF = "COURSE_MAILING_STUFF";
    public static final String             EXTRA_COURSE_NAME   = "extra_course_name";
    /**
     * Keys under which onSaveInstanceState stores order state and ensureLoggedIn reads it back
     * after a restore.
     */
    private static final String            STAT_ORDER_CONTENT              = "stat_order_content";
    private static final String            STAT_ORDER_CONTENT_NAME         = "stat_order_content_name";
    private static final String            STAT_HAS_MAILING_STUFF          = "stat_has_mailing_stuff";
    private static final String            STAT_ORDER_TYPE                 = "stat_order_type";
    private static final String            STAT_PAYMENT_COUPON             = "stat_payment_coupon";
    private static final String            STAT_POS_PAYMENT_CHANNEL        = "stat_pos_payment_channel";
    private              String            orderType;
    private              String            contentId;
    private              String            courseName;
    private              String            skuId;
    /**
     * Index into payChannels and the adapter, used by submitOrder and the success intent. It is 0
     * on a fresh launch, and -1 after a restore that lacks the key, which bindPayWayList then
     * turns into 0.
     */
    private              int               paymentChannelIndex;
    /**
     * Mailing flag from the intent; submitOrder ORs it with the presenter's own mailing flag.
     */
    private              boolean           hasMailingStuff;
    /**
     * Set once an address is confirmed, through the dialog or request code 280. Until then,
     * submitOrder loads the profile instead of paying.
     */
    private              boolean           mailingFilled;
    /**
     * True when the order's payIn is "RMB". It picks cash formatting over points in every price
     * method and hides the membership rows when false.
     */
    private              boolean           isRmbPayment;
    /**
     * Selected coupon, taken from the intent, the saved state or the picker result.
     * showCouponDiscount sets it to null when the coupon cannot apply.
     */
    private              Coupon            coupon;
    /**
     * Allowed channel names from the pay_channel string array. bindPayWayList drops any server
     * channel that is not listed here, so this must be loaded in onInitData first.
     */
    private              List<String>      payChannelNames;
    /**
     * Filtered channels shared with the adapter; its positions are the ones paymentChannelIndex
     * refers to.
     */
    private List<PayChannel> payChannels = new ArrayList<>();
    @Inject              PayChannelAdapter payWayAdapter;

    @BindView(R.id.tv_order_title)         TextView      tvOrderTitle;
    @BindView(R.id.tv_order_desc)          TextView      tvOrderDesc;
    @BindView(R.id.tv_order_price)         TextView      tvOrderPrice;
    @BindView(R.id.tv_order_hint)          AlignTextView tvOrderHint;
    @BindView(R.id.tv_order_hint_label)    TextView      tvOrderHintLabel;
    @BindView(R.id.tv_order_way)           TextView      tvOrderWay;
    @BindView(R.id.tv_order_discount)      TextView      tvOrderDiscount;
    @BindView(R.id.tv_order_coupon)        TextView      tvOrderCoupon;
    @BindView(R.id.tv_order_actual_price)  TextView      tvOrderActualPrice;
    @BindView(R.id.tv_menu_pay_orders)     TextView      tvMenuPayOrders;
    @BindView(R.id.rl_order_desc)          RelativeLayout rlOrderDesc;
    @BindView(R.id.ry_order_pay_way_list)  RecyclerView  ryOrderPayWayList;
    @BindView(R.id.img_order_image)        SimpleDraweeView imgOrderImage;
    @BindView(R.id.iv_order_pay_icon)      ImageView     ivOrderPayIcon;
    @BindView(R.id.rl_order_preferential)  View          rlOrderPreferential;
    @BindView(R.id.ll_order_pay)           LinearLayout  llOrderPayLayout;
    @BindView(R.id.ll_order_hint)          LinearLayout  llOrderHintLayout;
    @BindView(R.id.ll_membership_layout)   LinearLayout  llMembershipLayout;
    @BindView(R.id.ll_bottom_menu_pay)     LinearLayout  llBottomMenuPay;
    @BindView(R.id.view_line2)             View          viewMembershipLine;
    @BindView(R.id.container_order_coupon_pick)
                                           LinearLayout  orderCouponPickLayout;

    @Inject
    ConfirmOrderPresenter orderPresenter;

    public ConfirmOrderActivity() {

    }

    /**
     * Injection happens inside buildComponent, which fills orderPresenter and payWayAdapter.
     */
    @Override
    protected BaseComponent createComponent(ActivityComponent component) {
        // Must run before createPresenter, since attachPresenter dereferences the injected
        // orderPresenter.
        return buildComponent(component);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Attaches this activity as the presenter's view and returns it as the base presenter.
        return attachPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void onInitData(Bundle bundle) {
        setupToolbar(true, R.string.label_transaction_create);
        // The pay button stays disabled until showPayOrder has an order to pay for.
        tvMenuPayOrders.setEnabled(false);
        payWayAdapter.setListener(this);
        ryOrderPayWayList.setLayoutManager(LayoutManagers.linear().createLayoutManager(this));
        ryOrderPayWayList.setAdapter(payWayAdapter);
        ViewHelper.setElevationAll((float) ResUtils.getDimenPixelSize(this, R.dimen.course_tab_elevation),
                rlOrderDesc, rlOrderPreferential, llOrderPayLayout, llOrderHintLayout);
        // Logs an exposure event. courseName can still be null here, so it is converted to a
        // non-null string.
        getStatHelper().logEvent("确认订单", "曝光", StringUtils.toNonNullString(courseName));
        payChannelNames = Arrays.asList(getResources().getStringArray(R.array.pay_channel));
    }

    protected ActivityInjector buildComponent(ActivityComponent component) {
        ActivityInjector injector = component.activityInjector();
        injector.inject(this);
        return injector;
    }

    protected ConfirmOrderPresenter attachPresenter() {
        orderPresenter.attachView(this);
        return orderPresenter;
    }

    /**
     * Passes the type, content id, SKU and course name that ensureLoggedIn read, so the presenter
     * has them for stats and the title.
     */
    @Override
    protected void onPresenterReady() {
        super.onPresenterReady();
        orderPresenter.setStatParams(orderType, contentId, skuId);
        orderPresenter.setTitle(courseName);
    }

    @Override
    protected boolean ensureLoggedIn(Bundle savedInstanceState) {
        // Despite its name, this method only collects order parameters and reports whether a
        // content id exists. A false result means the order cannot be identified.
        if (savedInstanceState == null) {
            // When a data URI launched the screen, courseName and hasMailingStuff are not read
            // from extras and keep their defaults.
            if (getIntent().getData() == null) {
                courseName = getStringExtra(EXTRA_COURSE_NAME);
                hasMailingStuff = getBooleanExtra(EXTRA_MAILING_STUFF);
            }
            orderType = getStringExtra("type");
            contentId = getStringExtra("contentId");
            skuId = getStringExtra("SKUID");
            coupon = (Coupon) getParcelableExtra("coupon");
        } else {
            orderType = savedInstanceState.getString(STAT_ORDER_TYPE);
            contentId = savedInstanceState.getString(STAT_ORDER_CONTENT);
            courseName = savedInstanceState.getString(STAT_ORDER_CONTENT_NAME);
            hasMailingStuff = savedInstanceState.getBoolean(STAT_HAS_MAILING_STUFF);
            // The -1 default marks "no channel chosen", which bindPayWayList maps to the first
            // channel.
            paymentChannelIndex = savedInstanceState.getInt(STAT_POS_PAYMENT_CHANNEL, -1);
            coupon = savedInstanceState.getParcelable(STAT_PAYMENT_COUPON);
        }
        // Null and empty content ids both yield false.
        return !TextUtils.isEmpty(contentId);
    }

    @Override
    protected String getPageName() {
        // For example, courseName "Java" gives "确认订单_Java"; null or empty gives the bare label.
        return StringUtils.isEmpty(courseName)? "确认订单" : String.format("确认订单_%s", courseName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the Ping++ SDK debug flag before any payment starts.
        Pingpp.DEBUG = false;
        // Stops if the base onCreate has already started finishing the activity, so no order load
        // or login is started.
        if (isFinishing()) return;
        if (AppStats.getInstance().isLoggedIn()) {
            orderPresenter.loadCourseOrderIfNeeded();
        } else {
            // Login runs as a separate screen; request code 591 brings control back to
            // onActivityResult, which loads the order or closes this page.
            startActivityForResult(new Intent("me.jalvelix.android.action.LOGIN"), 591);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Mirrors the restore branch of ensureLoggedIn key for key, so a recreated activity
        // rebuilds the same order, channel and coupon.
        outState.putString(STAT_ORDER_TYPE, orderType);
        outState.putString(STAT_ORDER_CONTENT, contentId);
        outState.putString(STAT_ORDER_CONTENT_NAME, courseName);
        outState.putBoolean(STAT_HAS_MAILING_STUFF, hasMailingStuff);
        outState.putInt(STAT_POS_PAYMENT_CHANNEL, paymentChannelIndex);
        outState.putParcelable(STAT_PAYMENT_COUPON, coupon);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed login closes the page, because no order can load without a
        // session.
        if (requestCode == 591) {
            if (resultCode == RESULT_OK) {
                orderPresenter.loadCourseOrderIfNeeded();
            } else {
                finishWithAnimation();
            }
        } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Ping++ returns its result under its own request code; any result code is handled,
            // including cancellation.
            handlePaymentResult(data);
        } else if (requestCode == 280
                && resultCode == Activity.RESULT_OK) {
            // Code 280 reports an address filled elsewhere; only RESULT_OK updates the mailing
            // flag.
            mailingFilled = data.getBooleanExtra("result_mailing_filled", false);
        } else if (requestCode == ICouponShowcaseView.REQUEST_CODE) {
            // A picked coupon is applied right away. When the picker returns nothing and no coupon
            // is held, coupons are reloaded so the count label is refreshed.
            if (resultCode == Activity.RESULT_OK && data != null) {
                coupon = data.getParcelableExtra("result_data_coupon");
                applyCoupon();
            } else {
                if (coupon == null) {
                    orderPresenter.loadCoupons();
                }
            }
        }
        // super runs after the local handling for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showPayResult(String code, String msg) {
        // Shows the message in a failure-styled dialog (the false argument) with code as its
        // title; this activity listens for the dialog's callbacks.
        new PayHintDialog(this, msg, code, false)
                .setOnPayDialogListener(this)
                .show();
    }

    @OnClick({R.id.container_order_coupon_pick, R.id.tv_menu_pay_orders})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.container_order_coupon_pick:
                // Limits the picker to coupons for this content id and the "course" target. It
                // passes the current coupon and the presenter's SKU when present, so the picker
                // can preselect and filter.
                Intent coupons = new Intent(this, CouponShowcaseActivity.class)
                        .putExtra("_extra_page_from", "确认订单")
                        .putExtra("extra_coupon_selectable", true)
                        .putExtra("extra_coupon_limit_subject", contentId)
                        .putExtra("extra_coupon_limit_target", "course");
                if (coupon != null) {
                    coupons.putExtra("extra_coupon_selected", coupon);
                }
                if (!TextUtils.isEmpty(orderPresenter.getSku())) {
                    coupons.putExtra("extra_coupon_order_sku", orderPresenter.getSku());
                }
                startActivityForResult(coupons, ICouponShowcaseView.REQUEST_CODE);
                break;
            case R.id.tv_menu_pay_orders:
                // Disabled after submitting to block repeat taps. showUserInfo, showPayOrder and
                // handlePaymentResult turn the button back on.
                submitOrder();
                tvMenuPayOrders.setEnabled(false);
                break;
        }
    }

    /**
     * Must store the order in the presenter first, because applyCoupon and isMembershipMaxed read
     * it back from there.
     */
    @Override
    public void showPayOrder(PayOrderBean payOrder) {
        ((ConfirmOrderPresenter) getPresenter()).setPayOrder(payOrder);
        // Computed before applyCoupon and showPriceSummary run below, since both branch on it.
        isRmbPayment = TextUtils.equals("RMB", payOrder.getPayIn());
        tvOrderTitle.setText(payOrder.getSubject());
        tvOrderDesc.setText(payOrder.getDesc());
        tvOrderPrice.setText(payOrder.getDisplayPrice());
        tvOrderWay.setText(payOrder.getChannelHint());
        tvOrderHint.setText(payOrder.getExtraText());
        tvOrderHintLabel.setText(payOrder.getExtraTitle());
        ivOrderPayIcon.setImageResource(isRmbPayment ? R.drawable.ic_pay_currency : R.drawable.ic_pay_points);
        // The intro picture string is parsed into a URI for Fresco.
        ImageLoaderUtils.getFrescoHelper().loadImage(imgOrderImage, Uri.parse(payOrder.getIntroPic()), null);
        bindPayWayList(payOrder.getChannelList());
        tvMenuPayOrders.setEnabled(true);
        // An already-held coupon recomputes the prices. Otherwise the screen shows the coupon
        // count and the plain price; for points orders the point total is the text shown.
        if (coupon != null) {
            applyCoupon();
        } else {
            showOrderCount(payOrder.getAvailableCoupons());
            showPriceSummary(isRmbPayment? "" : String.valueOf(payOrder.getPoints()), 0D, payOrder, false, false);
        }
    }

    @Override
    public void showPayStatus(boolean success, String title, String message) {
        PayOrderBean payOrder;
        new PayHintDialog(this, message, title, success)
                .setOnPayDialogListener(this)
                .show();
        // A failed payment with a known order id asks the presenter to check that order's status.
        payOrder = orderPresenter.getPayOrder();
        if (!success && payOrder != null && !TextUtils.isEmpty(payOrder.getOrderId())) {
            ((ConfirmOrderPresenter) getPresenter()).checkCode(((ConfirmOrderPresenter) getPresenter()).getPayOrder().getOrderId());
        }
    }

    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        // The address dialog's confirmation is routed through ConfirmOrderAddressCallback, created
        // for this activity.
        new CheckDeliveryAddressDialog.Builder(this)
                .setUserInfo(userInfo)
                .setConfirmListener(ConfirmOrderAddressCallback.create(this))
                .setHints(getString(R.string.text_tips_mailing_complement),
                        getString(R.string.text_tips_mailing_confirmation))
                .show();
        // Re-enabled because submission paused here to collect an address.
        tvMenuPayOrders.setEnabled(true);
    }

    /**
     * Marks the address as done and resubmits, so submitOrder's mailing check now passes and
     * payment proceeds.
     */
    final void onMailingConfirmed() {
        mailingFilled = true;
        submitOrder();
    }

    @Override
    public void showOrderCount(int count) {
        // A count of 0 or less shows the "none available" label instead of the formatted count.
        tvOrderCoupon.setText(count > 0? getString(R.string.text_holder_order_coupons, count) : "暂无可用");
    }

    @Override
    public void onPayStat(boolean isPaySuccess) {
        // Finishes with RESULT_OK on success and RESULT_CANCELED otherwise.
        finishWithResult(isPaySuccess ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
    }

    @Override
    public void onChannelSelected(int position) {
        // Keeps single selection: exactly the tapped position is marked selected and every other
        // item is cleared, then the whole list redraws.
        for (int i = 0; i < payWayAdapter.getItemCount(); i++) {
            ((PayChannel) payWayAdapter.getItemByPosition(i)).setSelected(i == position);
        }
        paymentChannelIndex = position;
        payWayAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the channel list from the server's names, keeping the server's order and only names
     * found in payChannelNames.
     */
    private void bindPayWayList(List<String> channelList) {
        Log.d(TAG, "bindPayWayList: " + channelList.toString());
        if (CollectionUtils.isNotEmpty(channelList)) {
            payChannels.clear();
            for (String channelName : channelList) {
                if (payChannelNames.contains(channelName)) {
                    payChannels.add(new PayChannel(channelName));
                }
            }
            if (!payChannels.isEmpty()) {
                // With no earlier choice (-1), the first channel becomes the default.
                if (paymentChannelIndex == -1) {
                    paymentChannelIndex = 0;
                }
                // An index past the end of the filtered list marks item 0 selected; for example,
                // index 2 with two channels selects item 0.
                payChannels.get(paymentChannelIndex < payChannels.size() ? paymentChannelIndex : 0).setSelected(true);
            }
            payWayAdapter.setItems(payChannels);
            payWayAdapter.notifyDataSetChanged();
        } else {
            // A null or empty channel list leaves nothing to pay with, so the pay button is
            // disabled.
            tvMenuPayOrders.setEnabled(false);
        }
    }

    private void submitOrder() {
        // When mailing is needed but no address is confirmed, loadProfile leads to showUserInfo,
        // then the address dialog, then onMailingConfirmed, which calls back into this method.
        if ((hasMailingStuff || orderPresenter.hasMailingStuff()) && !mailingFilled) {
            orderPresenter.loadProfile();
            return;
        }
        // Submits only when the adapter has an item at the chosen index, sending that channel's
        // identifier with the content id.
        if (payWayAdapter.getItemByPosition(paymentChannelIndex) != null) {
            orderPresenter.submitPayment(contentId, ((PayChannel) payWayAdapter.getItemByPosition(paymentChannelIndex)).getChannel());
        }
    }

    private void handlePaymentResult(Intent data) {
        // Reads Ping++'s pay_result and logs it with the error and extra messages.
        Bundle extra = data.getExtras();
        String result = extra.getString("pay_result");
        Log.d("ConfirmOrderActivity", String.format("Receive payment result: %s\n\nerror\t- %s\nmsg\t- %s",
                result, extra.getString("error_msg"), extra.getString("extra_msg")));
        tvMenuPayOrders.setEnabled(true);
        boolean unpaid = true;
        // A null result becomes an empty string, so it takes the default branch and shows the "not
        // paid" toast.
        switch (StringUtils.toNonNullString(result)) {
            case "success":
                // On success, opens the result page with the content, channel, amount (0 when no
                // order is held) and coupon id, then finishes with RESULT_OK.
                Intent intent = new Intent(this, PaymentResultActivity.class)
                        .putExtra("order_subject_id", contentId)
                        .putExtra("order_subject_name", courseName)
                        .putExtra("order_payment_channel", payChannels.get(paymentChannelIndex).getChannel())
                        .putExtra("order_payment_expense",
                                orderPresenter.getPayOrder() != null?
                                        orderPresenter.getPayOrder().getAmount() : 0);
                if (coupon != null) {
                    intent.putExtra("order_payment_coupon", coupon.getId());
                }
                startActivity(intent);
                finishWithResult(Activity.RESULT_OK);
                unpaid = false;
                break;
            case "cancel":
                ToastUtils.showText(this, "已取消");
                break;
            // "unknown" shows no toast but still falls through to the status check below.
            case "unknown":
                break;
            default:
                ToastUtils.showText(this, "订单未支付");
                break;
        }
        // Every non-success outcome asks the presenter to check the order's status by its id, when
        // an id exists.
        if (unpaid) {
            PayOrderBean payOrder = orderPresenter.getPayOrder();
            if (payOrder != null && !TextUtils.isEmpty(payOrder.getOrderId())) {
                orderPresenter.checkCode(payOrder.getOrderId());
            }
        }
    }

    /**
     * Computes the post-coupon price in hundredths and refreshes the summary and coupon label. It
     * expects coupon to be non-null, and it reaches setCoupon even when no order is held yet.
     */
    private void applyCoupon() {
        PayOrderBean payOrder = orderPresenter.getPayOrder();
        boolean exchange = false;
        if (payOrder != null) {
            double exchangeBefore, floatPrice;
            String current;
            int origin = payOrder.getOriginalPrice();
            float worth = coupon.getWorth();
            switch (coupon.getType()) {
                case "CashCoupon":
                    // An order under 100 hundredths returns early, which also skips setCoupon
                    // below.
                    if (origin < 100) {
                        return;
                    }
                    // The coupon worth is in whole units, so it is scaled by 100. For example,
                    // 5000 minus worth 20 gives 3000; worth 49.5 gives 50, which is raised to the
                    // minimum 100.
                    floatPrice = origin - (int) (worth * 100);
                    exchangeBefore = floatPrice < 100? 100 : floatPrice;
                    current = StringUtils.truncateDecimal(exchangeBefore);
                    break;
                case "DiscountCoupon":
                    if (isRmbPayment) {
                        if (origin < 100) {
                            return;
                        }
                        // Here the worth is a multiplier: 5000 × 0.8 gives 4000, and results under
                        // 100 are raised to 100.
                        floatPrice = (int) (origin * worth);
                        exchangeBefore = floatPrice < 100? 100 : floatPrice;
                        current = StringUtils.truncateDecimal(exchangeBefore);
                    } else {
                        // Points are whole numbers, so the value is shown as an int.
                        exchangeBefore = (int) (origin * worth);
                        current = String.valueOf((int) exchangeBefore);
                    }
                    break;
                case "ExperienceCoupon":
                    // An experience coupon makes the price 0, and exchange=true lets
                    // showPriceSummary skip its 100 minimum.
                    current = isRmbPayment? "0.00" : "0";
                    exchange = true;
                    exchangeBefore = 0;
                    break;
                default:
                    // An unrecognised coupon type yields price 0 and empty text.
                    current = "";
                    exchangeBefore = 0;
                    break;
            }
            showPriceSummary(current, exchangeBefore, payOrder, true, exchange);
            showCouponDiscount(payOrder);
        }
        orderPresenter.setCoupon(coupon);
    }

    /**
     * Builds the red coupon line from the discount amount rather than the new price, keeping at
     * least 100 payable in cash mode.
     */
    private void showCouponDiscount(PayOrderBean payOrder) {
        if (coupon == null || payOrder == null) return;
        String amount = "";
        double exchange = 0D;
        int origin = payOrder.getOriginalPrice();
        // A cash order under 100 cannot take a non-experience coupon. The coupon is dropped and
        // the label keeps an empty amount.
        boolean invalid = isRmbPayment && origin < 100 && !TextUtils.equals("ExperienceCoupon", coupon.getType());
        if (invalid) {
            coupon = null;
        } else {
            switch (coupon.getType()) {
                case "CashCoupon":
                    int cash = (int) (100 * coupon.getWorth());
                    // Caps the cash off so at least 100 remains. For example, origin 5000 with
                    // worth 49.5 gives 4950, capped to 4900, shown as "49"; worth 12.5 gives 1250,
                    // which has a fraction and is shown with decimals.
                    cash = origin - cash < 100? origin - 100 : cash;
                    int fraction = cash % 100;
                    if (fraction > 0) {
                        amount = StringUtils.truncateDecimal(cash / 100d);
                    } else {
                        amount = String.valueOf(cash / 100);
                    }
                    break;
                case "DiscountCoupon":
                    if (isRmbPayment) {
                        // The discount is the original minus the multiplied price: 5000 with worth
                        // 0.8 gives 1000, shown as "10", capped so at least 100 remains.
                        exchange = origin - (int) (origin * coupon.getWorth());
                        exchange = origin - exchange < 100? origin - 100 : exchange;
                        if (exchange % 100 > 0) {
                            amount = StringUtils.truncateDecimal(exchange / 100);
                        } else {
                            amount = String.valueOf((int) (exchange / 100));
                        }
                    } else {
                        // In points mode the label shows origin × worth truncated, with a minimum
                        // of 1.
                        amount = String.valueOf(Math.max((int) (origin * coupon.getWorth()), 1));
                    }
                    break;
                case "ExperienceCoupon":
                    // The experience coupon takes off the whole price: 1250 shows "12.50", 1200
                    // shows "12", and points show the raw value.
                    amount = isRmbPayment? (String.valueOf(origin / 100)) + (origin % 100 > 0? String.format(Locale.CHINA, ".%02d", origin % 100) : "") : String.valueOf(origin);
                    break;
            }
        }
        tvOrderCoupon.setText(String.format(isRmbPayment? "-¥ %s" : "-%s 积分", amount));
        tvOrderCoupon.setTextColor(ContextCompat.getColor(this, R.color.colorAccentRed));
    }

    /**
     * 价格摘要显示
     *
     * @param current 价格文字描述
     * @param origin 使用优惠券后的价格
     * @param payOrder 商品
     * @param useCoupon 使用优惠券
     * @param isExp 体验
     */
    private void showPriceSummary(String current, double origin, PayOrderBean payOrder, boolean useCoupon, boolean isExp) {
        // Only the cash branch computes; points orders just show current. Yellow marks the "best
        // price" and upgrade hints, and red marks a membership saving.
        int colorYellow = ContextCompat.getColor(this, R.color.bg_yellow_fe);
        int colorRed = ContextCompat.getColor(this, R.color.colorAccentRed);
        double price, vPrice = 0;
        double couponDiscount = 0;
        // op is the member price multiplier, where 0 means no member rate applies.
        double op = payOrder.getMembershipDiscount();
        double originalPrice;
        double membershipDiscount = 0;
        // The membership rows exist only for cash orders.
        int visibility = isRmbPayment? View.VISIBLE : View.GONE;
        viewMembershipLine.setVisibility(visibility);
        llMembershipLayout.setVisibility(visibility);
        if (isRmbPayment) {
            double orderAmount = payOrder.getAmount();
            originalPrice = orderAmount;
            price = useCoupon? origin : orderAmount;
            // couponDiscount is the order amount minus the post-coupon price, and 0 without a
            // coupon.
            couponDiscount = useCoupon? orderAmount - origin : 0;
            // For example, amount 5000, no coupon and op 0.9 give price 4500, membershipDiscount
            // 500 and vPrice 4500.
            if (op > 0) {
                vPrice = Math.floor(price * op);
                vPrice = vPrice + couponDiscount;
                membershipDiscount = (price - Math.floor(price * op));
                price = Math.floor(price * op);
                // 1 此处将会价格抹去了 membershipDiscount
                // 2 最小检测价格为1元
                price = price > 100 || isExp? price : 100;
            }
            // Converts hundredths to the displayed unit and shrinks the decimal part to 14dp.
            String amount = StringUtils.truncateDecimal(price / 100);
            SpannableStringBuilder spannable = new SpannableStringBuilder(amount);
            int dotIndex = amount.indexOf(".");
            if (dotIndex != -1) {
                spannable.setSpan(new AbsoluteSizeSpan(14, true), dotIndex, amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvOrderActualPrice.setText(spannable);
            String discountPrice;
            // Shows "best price" for an experience coupon, an order of at most 100, a coupon that
            // pushes the total above the original, or a maxed membership.
            if (isExp || originalPrice <= 100 || (useCoupon && (price + couponDiscount > originalPrice)) || isMembershipMaxed()) {
                discountPrice = "已是最优惠价格";
                tvOrderDiscount.setTextColor(colorYellow);
            } else if (op > 0) {
                // Continuing the example, 4500 + 4500 > 5000, so c = 5000 − 4500 − 0 = 500, shown
                // as minus 5 元.
                if (vPrice + price > originalPrice) {
                    double c = originalPrice - price - couponDiscount;
                    if (c <= 0) {
                        discountPrice = "已是最优惠价格";
                        tvOrderDiscount.setTextColor(colorYellow);
                    } else {
                        discountPrice = "-" + StringUtils.truncateDecimal(c/100) + "元";
                    }
                } else {
                    if (price <= 100 && membershipDiscount > 0) {
                        discountPrice = "已是最优惠价格";
                        tvOrderDiscount.setTextColor(colorYellow);
                    } else {
                        discountPrice = "-" + StringUtils.truncateDecimal(membershipDiscount/100) + "元";
                    }
                }
                // Every op > 0 result except "已是最优惠价格" ends up red.
                if (!TextUtils.equals(discountPrice, "已是最优惠价格")) {
                    tvOrderDiscount.setTextColor(colorRed);
                }
            } else {
                // Without a member rate, this suggests upgrading. With price 5000 and top rate
                // 0.8, c = 4000 and the saving is 1000; a top-rate price under 100 makes the
                // saving price − 100 instead.
                double c = Math.floor(payOrder.getMaxMembershipDiscount() * price);
                if (c < 100) {
                    c = price - 100;
                    if (c == 0) {
                        discountPrice = "已是最优惠价格";
                        tvOrderDiscount.setTextColor(colorYellow);
                    } else {
                        discountPrice = "升级到V"+payOrder.getMaxLevel() +"，立省"+StringUtils.truncateDecimal(c/100) + "元";
                    }
                } else {
                    c = price - c;
                    if (c == 0) {
                        discountPrice = "已是最优惠价格";
                        tvOrderDiscount.setTextColor(colorYellow);
                    } else {
                        discountPrice = "升级到V"+payOrder.getMaxLevel() +"，立省" + StringUtils.truncateDecimal(c/100) + "元";
                    }
                }
                // Every upgrade-branch result ends up yellow, including the saving hints.
                tvOrderDiscount.setTextColor(colorYellow);
            }
            tvOrderDiscount.setText(discountPrice);
        } else {
            tvOrderActualPrice.setText(current);
        }
    }

    /**
     * Reads the order back from the presenter, so it relies on showPayOrder having stored it with
     * setPayOrder. It is called only from the cash branch of showPriceSummary.
     */
    private boolean isMembershipMaxed() {
        PayOrderBean payOrder = ((ConfirmOrderPresenter) getPresenter()).getPayOrder();
        double maxOp = payOrder.getMaxMembershipDiscount();
        double op = payOrder.getMembershipDiscount();
        // True when the top rate is 1, when a positive member rate has reached the top rate, or
        // when both are zero.
        return maxOp == 1 ||
                ((op > 0 && maxOp > 0 && op <= maxOp) || (op == 0 && maxOp == 0));
    }

}
