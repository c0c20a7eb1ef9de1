/*
 * Shows one reward as a card: a coupon drawing or a banner image, a title, a points price, a stock
 * count and a detail web page. bindReward drives everything. It picks the coupon stub or the
 * banner, fills the texts, then builds a fresh WebView and loads the reward link through loadPage.
 * The coupon stub is inflated once and reused, and its type label's layout defaults are captured
 * at that point so each bind can restore them. release tears down the current WebView, and a later
 * bindReward builds a new one.
 */
package com.jalvelix.android.page.dashboard.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.model.biz.transaction.Coupon;
import com.jalvelix.android.model.biz.user.CouponReward;
import com.jalvelix.android.model.trans.resp.data.task.Reward;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.utils.webview.DeepLinkHandler;
import com.jalvelix.android.utils.webview.OverrideLoadClient;
import com.jalvelix.android.utils.webview.UrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.Locale;

import me.jalvelix.android.R;

public class WelfareView extends FrameLayout {

    private static final String TAG = "WelfareView";

    @BindView(R.id.tv_task_zone_goods_title)
    TextView tvTaskZoneGoodsTitle;
    @BindView(R.id.tv_task_zone_goods_price)
    TextView tvTaskZoneGoodsPrice;
    @BindView(R.id.tv_task_zone_goods_count)
    TextView mCountResidualText;
    @BindView(R.id.sdv_task_zone_banner_pic)
    SimpleDraweeView sdvTaskZoneBannerPic;
    @BindView(R.id.fl_task_zone_goods_web_details)
    FrameLayout flTaskZoneGoodsWebDetails;
    @BindView(R.id.stub_cover_coupon)
    ViewStub mCouponStub;

    /**
     * Null until the first coupon bind inflates the stub. A ViewStub can be inflated only once, so
     * later binds reuse this view.
     */
    private View couponView;
    /**
     * Gravity and pixel text size of the type label as laid out in the stub. They are captured at
     * inflation so that binds after an experience coupon can restore them.
     */
    private int couponTypeGravity;
    private float couponTypeTextSize;
    @BindView(R.id.tv_task_zone_goods_odl_price)
    TextView tvTaskZoneGoodsOdlPrice;

    /**
     * Read only in bindReward. hidePrice sets it false and nothing here sets it back, so the price
     * stays hidden for every later bind.
     */
    private boolean priceVisible = true;
    /**
     * Replaced with a new instance on every bindReward and nulled by release. loadPage requires it
     * to be non-null.
     */
    private WebView webView;
    /**
     * Client of the current WebView. It is recreated with each WebView, and release calls its
     * release.
     */
    private OverrideLoadClient webViewClient;

    public WelfareView(Context context) {
        this(context, null);
    }

    public WelfareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WelfareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // View.inflate with a root attaches the layout to this view and returns this view, so
        // ButterKnife binds the fields from this view's own tree.
        ButterKnife.bind(this, inflate(context, R.layout.view_task_welfare, this));
    }

    /**
     * Takes effect only on the next bindReward; a price already shown is left as it is.
     */
    public void hidePrice() {
        priceVisible = false;
    }

    public void bindReward(Reward reward, int position) {
        // A null reward leaves every child view as it was.
        if (reward != null) {

            /* bind image */
            if (reward instanceof CouponReward) {
                Coupon coupon = ((CouponReward) reward).getCoupon();
                // A coupon reward without a coupon skips the image section entirely, so the banner
                // and the coupon view keep their previous visibility.
                if (coupon != null) {
                    ViewHelper.hideGone(sdvTaskZoneBannerPic);

                    if (couponView == null) {
                        couponView = mCouponStub.inflate();
                        TextView defaultTypeView = ViewHelper.findTextView(couponView, R.id.tv_coupon_type);
                        couponTypeGravity = defaultTypeView.getGravity();
                        couponTypeTextSize = defaultTypeView.getTextSize();
                    }
                    couponView.setVisibility(View.VISIBLE);

                    String couponTypeName = "优惠券";
                    SpannableString couponContent = null;
                    TextView typeDescribeView = ViewHelper.findTextView(couponView, R.id.tv_coupon_type);
                    // The layout defaults are restored first, because an earlier experience-coupon
                    // bind may have left the label centered at 32dp.
                    typeDescribeView.setGravity(couponTypeGravity);
                    typeDescribeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, couponTypeTextSize);
                    // A null type would throw NullPointerException here, since switching on a
                    // String calls its hashCode. Unknown types fall through with the default label
                    // and no worth text.
                    switch (coupon.getType()) {
                        case "DiscountCoupon":
                            // Worth is a fraction of the full price, scaled by 10. For example,
                            // 0.85 becomes "8.5折". A worth of 0.8 first gives "8.0折", and
                            // stripping ".0" leaves "8折".
                            String content = String.format(Locale.CHINA, "%.1f折", coupon.getWorth() * 10f).replace(".0", "");
                            couponContent = new SpannableString(content);
                            break;
                        case "CashCoupon":
                            // The cast truncates, so a worth of 19.9 shows "19元".
                            couponContent = new SpannableString(String.format("%s元", (int) coupon.getWorth()));
                            break;
                        case "ExperienceCoupon":
                            // This type has no worth text. The worth view is cleared below, and
                            // the label alone fills the coupon, centered at 32dp.
                            couponTypeName = "体验券";
                            typeDescribeView.setGravity(Gravity.CENTER);
                            typeDescribeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
                            break;
                    }

                    if (couponContent != null) {
                        // The last character is the unit (折 or 元). It gets a fixed 26dp size,
                        // which adjustCouponTextSize subtracts from the space left for the number.
                        int worthUnitPosition = couponContent.length() - 1;
                        couponContent.setSpan(new AbsoluteSizeSpan(26, true), worthUnitPosition, couponContent.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        // Runs before the text is set, so the worth view already has its fitted
                        // size when the content arrives.
                        adjustCouponTextSize(couponView, couponContent);
                    }

                    typeDescribeView.setText(couponTypeName);

                    if (couponContent != null) {
                        TextView worthDescribeView = ViewHelper.findTextView(couponView, R.id.tv_coupon_worth);
                        worthDescribeView.setText(couponContent);
                    } else {
                        // Cleared so that a previous coupon's worth does not remain after binding
                        // a type without one.
                        ViewHelper.findTextView(couponView, R.id.tv_coupon_worth).setText("");
                    }
                }
            } else {
                // Non-coupon rewards hide the coupon view, if it was ever inflated, and bring the
                // banner back.
                if (couponView != null) {
                    couponView.setVisibility(View.GONE);
                }
                ViewHelper.showIfHidden(sdvTaskZoneBannerPic);
                // An empty intro picture leaves the banner's current image untouched.
                if (!TextUtils.isEmpty(reward.getIntroPic())) {
                    FrescoLoadHelper loadHelper = FrescoHelperProvider.getFrescoHelper();
                    // The image is requested scaled and in webp, and it is decoded at the detail
                    // dimensions rather than at full size.
                    loadHelper.loadUriWithOptions(
                            sdvTaskZoneBannerPic,
                            loadHelper.getScaledUri(
                                    reward.getIntroPic(),
                                    ImageLoadHelper.SizeMode.FILL, "webp"
                            ),
                            new ResizeOptions(
                                    getResources().getDimensionPixelSize(R.dimen.task_zone_goods_details_width),
                                    getResources().getDimensionPixelSize(R.dimen.task_zone_goods_details_height))
                    );
                }
            }

            /* bind title */
            tvTaskZoneGoodsTitle.setText(reward.getName());

            /* bind price */
            ViewHelper.setVisibilityState(tvTaskZoneGoodsPrice, priceVisible, true);
            // Points are grouped with US separators, so 12000 shows as "12,000". The string
            // resource must contain a space before the unit; otherwise lastIndexOf returns -1 and
            // setSpan throws.
            if (priceVisible) {
                String rewardPrice =
                        getContext().getString(R.string.text_holder_reward_worthy_score,
                                NumberFormat.getNumberInstance(Locale.US).format(reward.getPoints()));

                SpannableString ss = new SpannableString(rewardPrice);
                int unitIndex = rewardPrice.lastIndexOf(' ');
                // Everything from the last space to the end, the unit, is drawn at 11dp.
                ss.setSpan(new AbsoluteSizeSpan(11, true), unitIndex, rewardPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvTaskZoneGoodsPrice.setText(ss);
            }

            /* bind residual count */
            String residualCount = getContext().getString(R.string.text_holder_welfare_residuals,
                    NumberFormat.getNumberInstance(Locale.US).format(reward.getInventory()));
            // Inventory uses the same US grouping as the price and is shown even when the price is
            // hidden.
            mCountResidualText.setText(residualCount);

            // A fresh WebView is created for each bind, before loadPage, because loadPage uses it.
            initWebView();

            loadPage(reward.getLink());
        }
    }

    public void loadPage(String url) {
        // Tags the link with source=android, and with the user's id only when logged in.
        String tempUrl = UrlUtils.replaceQueryParameter(url, "source", "android");
        tempUrl = AppStats.getInstance().isLoggedIn() ? UrlUtils.replaceQueryParameter(tempUrl, "userId", AppStats.getInstance().getUserState().userId) : tempUrl;
        // Throws NullPointerException if called before bindReward or after release, because
        // webView is null then.
        webView.loadUrl(tempUrl);
    }

    /**
     * The page is blanked and both clients are detached before the WebView is destroyed. The field
     * is then nulled, so a second call skips this block.
     */
    public void release() {
        if (webView != null) {
            webView.loadUrl("");
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        // destroy does not detach the WebView from its parent, so the container is emptied here.
        if (flTaskZoneGoodsWebDetails != null && flTaskZoneGoodsWebDetails.getChildCount() > 0) {
            flTaskZoneGoodsWebDetails.removeAllViews();
        }

        if (webViewClient != null) {
            webViewClient.release();
        }
        clearBrowserFrameCallback();
    }

    private void initWebViewClient() {
        // The client is tied to a deep link handler built from this view's context. It must be
        // created after webView is assigned, which initWebView ensures.
        webViewClient = new OverrideLoadClient(DeepLinkHandler.create(getContext())) {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        };
        webView.setWebViewClient(webViewClient);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        // Any previous WebView is detached and destroyed before the new one replaces it, so
        // repeated binds keep a single WebView in the container.
        if (webView != null) {
            flTaskZoneGoodsWebDetails.removeView(webView);
            webView.destroy();
        }
        webView = new WebView(getContext
                ());
        flTaskZoneGoodsWebDetails.addView(webView);
        WebSettings settings = webView.getSettings();
        // Wide viewport plus overview mode fit the page to the container width. Zoom is allowed by
        // gesture only, with no on-screen controls.
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setPluginState(WebSettings.PluginState.ON);

        // Installs the client on the WebView just added.
        initWebViewClient();
    }

    /**
     * Clears a static field of a hidden platform class by reflection. On platforms without that
     * class or field, the exception is swallowed and nothing happens.
     */
    private void clearBrowserFrameCallback() {
        try {
            Field sConfigCallback = Class.forName("android.webkit.BrowserFrame").getDeclaredField("sConfigCallback");
            if (sConfigCallback != null) {
                sConfigCallback.setAccessible(true);
                sConfigCallback.set(null, null);
            }
        } catch (NoSuchFieldException | ClassNotFoundException | IllegalAccessException ignore) {
        }
    }

    /**
     * Fits the coupon worth number into the screen width left beside the type label. The context
     * must be an Activity; otherwise the cast for the screen width throws ClassCastException.
     */
    private void adjustCouponTextSize(View couponView, CharSequence couponContent) {
        Paint paint = new Paint();
        paint.setTextSize(DisplayUtils.dpToPx(getContext(), 32));

        TextView typeDescribeView = ViewHelper.findTextView(couponView, R.id.tv_coupon_type);
        // Measures the default label text with the label's own paint, whatever text the label
        // currently shows.
        float typeDescribeWidth = typeDescribeView.getPaint().measureText("优惠券");

        // Measures the unit character at 26dp, the size the span in bindReward gives it.
        paint.setTextSize(DisplayUtils.dpToPx(getContext(), 26));
        float desireSpace;
        // Space left is the screen width minus the coupon's paddings and a fixed 12dp. Also
        // subtracted are the label's margins, left padding and text width, the worth view's right
        // margin and the unit's width.
        float spaceLimit = DisplayUtils.getScreenWidth((Activity) getContext()) -
                couponView.getPaddingLeft() -
                couponView.getPaddingRight() -
                DisplayUtils.dpToPx(getContext(), 12) -
                ((MarginLayoutParams) typeDescribeView.getLayoutParams()).leftMargin -
                ((MarginLayoutParams) typeDescribeView.getLayoutParams()).rightMargin -
                (typeDescribeView.getPaddingLeft() + typeDescribeWidth) -
                ((MarginLayoutParams) ViewHelper.findTextView(couponView, R.id.tv_coupon_worth).getLayoutParams()).rightMargin -
                paint.measureText(couponContent.subSequence(couponContent.length() - 1, couponContent.length()).toString());
        Log.d(TAG, "adjustCouponTextSize: space limit => " + spaceLimit);
        // Counts rounds; only the first round starts from the dimen size.
        int g = 0;

        // shrink the worth text by 2px per round until it fits the space left
        do {
            float displaySpace;
            if (g > 0) {
                displaySpace = paint.getTextSize();
                displaySpace -= 2;
                paint.setTextSize(displaySpace);
            } else {
                paint.setTextSize(ResUtils.getDimenPixelSize(getContext(), R.dimen.text_welfare_coupon_worth));
            }
            // Measures the number only, without the unit. Suppose width is proportional to size,
            // the dimen is 60px, the text measures 300px and the limit is 280px. The rounds then
            // give 300 at 60px, 290 at 58px, 280 at 56px (not below the limit) and 270 at 54px,
            // where the loop stops.
            desireSpace = paint.measureText(couponContent, 0, couponContent.length() - 1);
            Log.d(TAG, "adjustCouponTextSize: display size :: " + desireSpace);
            g++;
        } while (desireSpace >= spaceLimit);

        TextView couponWorthView = ViewHelper.findTextView(couponView, R.id.tv_coupon_worth);
        // Applied in pixels, the unit the paint size is in.
        couponWorthView.setTextSize(TypedValue.COMPLEX_UNIT_PX, paint.getTextSize());
    }
}
