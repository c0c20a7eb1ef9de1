/*
 * Converts between dp, sp and pixels, reads screen, bar and action bar sizes, and changes window
 * and status bar appearance for an Activity. Status bar dark mode picks a path by vendor: Xiaomi
 * devices go through StatusBarHelper, devices whose Build exposes hasSmartBar use a separate
 * utility, and the rest use the framework light status bar flag. Tab spacing is applied later:
 * padTabs posts a TabPaddingRunnable, which calls back into applyTabPadding.
 */
package com.jalvelix.android.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.utils.calendar.StatusBarHelper;

import java.lang.reflect.Field;

import me.jalvelix.android.R;

public class DisplayUtils {

    public static float dpToPx(@Nullable Context context, float dpValue) {
        // A null context falls back to the system resources' display metrics.
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        return (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValue, resources.getDisplayMetrics())
        );
    }

    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number, e.g.
        // 100 px at density 3.0 is 33.33 dp and gives 33, while 101 px is 33.67 dp and gives 34.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int pxToSp(Context context, float pxValue) {
        // scaledDensity includes the user's font size setting, so the same pixel value maps to
        // fewer sp when fonts are enlarged.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int spToPx(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getScreenWidth(Activity context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight(Activity context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static int getActionBarSize(@NonNull Context context) {
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        // The attribute resolves to a complex dimension in tv.data, which is converted to whole
        // pixels with the context's metrics.
        return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
    }

    public static int getNavigationBarHeight(@NonNull Context context) {
        Resources resources = context.getResources();
        // The height is read from the platform's own dimension resource by name. getIdentifier
        // returns 0 when no such resource exists, and the height then stays 0. The code does not
        // check whether a bar is actually shown.
        int resourceId = resources.getIdentifier(NAV_BAR_HEIGHT_RES,
                "dimen", "android");
        //获取NavigationBar的高度
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    public static int getStatusBarHeight(@NonNull Context context) {
        Resources resources = context.getResources();
        // Same lookup as for the navigation bar, using the platform status bar dimension; 0 if
        // that resource is absent.
        int resourceId = resources.getIdentifier(STATUS_BAR_HEIGHT_RES,
                "dimen", "android");
        //获取status_bar_height的高度
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    public static float getConfigScreenHeight(@NonNull Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // screenHeightDp is the configuration's available height in dp, turned into fractional
        // pixels with the current density.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, configuration.screenHeightDp, metrics
        );
    }

    public static float getConfigScreenWidth(@NonNull Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, configuration.screenWidthDp, metrics
        );
    }

    public static void setSelectableBackground(@NonNull View view, boolean borderless, Drawable fallBackDrawable) {
        // The borderless attribute is used only when requested. If the theme lookup gives null and
        // no fallback is passed, the view keeps its current background.
        int id = borderless ?
                R.attr.selectableItemBackgroundBorderless
                : R.attr.selectableItemBackground;
        Drawable themeDrawable = ResUtils.getThemeDrawable(view.getContext(), id);
        if (themeDrawable != null) {
            ViewCompat.setBackground(view, themeDrawable);
        } else if (fallBackDrawable != null) {
            ViewCompat.setBackground(view, fallBackDrawable);
        }
    }

    public static int[] getScreenSize(@NonNull Context context,
            @NonNull @android.support.annotation.Size(value = 2L) int[] result) {
        // The caller's array is filled and returned, so one array can be reused across calls; only
        // its first two slots are written.
        if (result.length < 2) {
            throw new IllegalArgumentException("Result array size must be 2 at least.");
        }

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        result[0] = displayMetrics.widthPixels;
        result[1] = displayMetrics.heightPixels;

        return result;
    }

    @SuppressWarnings("deprecation")
    @android.support.annotation.RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Translucent status is what KitKat offers. From Lollipop the flag is cleared again and
        // the window draws the bar itself, which needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for the
        // transparent color to take effect, while the layout flags let content extend under the
        // bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (DeviceUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * @param colored true if shift to dark style
     */
    @android.support.annotation.RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean setStatusBarDarkMode(@NonNull Activity activity, boolean colored) {
        // The result starts as the requested mode and is replaced only where setLightStatusBar
        // runs, so the non-native Xiaomi path and the smart bar path report the request as
        // applied.
        boolean result = colored;
        if (DeviceUtils.isXiaomi()) {
            if (StatusBarHelper.XiaomiHelper.isSupported()) {
                result = setLightStatusBar(activity, colored);
            } else {
                StatusBarHelper.XiaomiHelper.setDarkMode(colored, activity);
            }
        } else {
            if (DeviceUtils.hasSmartBar()) {
                // Dark mode passes black as the icon color, light mode white.
                com.c.a.a.a.StatusbarColorUtils.setStatusBarDarkIcon(activity, colored ? Color.BLACK : Color.WHITE);
            } else {
                result = setLightStatusBar(activity, colored);
            }
        }
        return result;
    }

    @SuppressLint("InlinedApi")
    private static boolean setLightStatusBar(@NonNull Activity activity, boolean dark) {
        // From API 23 this returns the requested mode, so setting reports true and clearing
        // reports false. Below 23 nothing changes and false is returned.
        boolean result = dark;
        if (DeviceUtils.isSdkAtLeast(Build.VERSION_CODES.M)) {
            View decorView = activity.getWindow().getDecorView();
            if (dark) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                int vis = decorView.getSystemUiVisibility();
                // XOR alone would switch the flag on when it is unset, so it runs only after
                // checking that the bit is present, which makes clearing repeatable.
                if ((vis & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                    decorView.setSystemUiVisibility(vis ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    public static void addStatusBarMask(@NonNull Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        // Each call adds another mask view as the last child of the decor view, so it is drawn
        // over earlier children; the id lets other code find it. Its height comes from
        // getStatusBarHeight, so it is 0 when that resource is missing.
        View maskView = new View(activity);
        maskView.setId(R.id.view_status_bar_mask);
        maskView.setBackgroundResource(R.drawable.bg_system_ui_status_mask_dark);
        rootView.addView(maskView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)
        ));
    }

    /**
     * 判断是否存在虚拟导航按键
     *
     * @return true if has navigation bar
     */
    public static boolean hasNavigationBar(Activity activity) {
        boolean result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //新版本的Android系统手机 ，17以上api可用
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            Point realPoint = new Point();
            defaultDisplay.getSize(point);
            defaultDisplay.getRealSize(realPoint);
            // Any difference between the real height and the usable height is taken as room used
            // by a navigation bar. Only heights are compared, so a bar that narrows the width
            // alone leaves this false.
            result = realPoint.y != point.y;
        } else {
            //老版本机型
            boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            // Before API 17, a device with a permanent menu key or a back key is assumed to have
            // no on-screen bar.
            result = !(hasMenuKey || hasBackKey);
        }
        return result;
    }

    public static void setFullScreenImmersive(Activity activity) {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }

        // The flags already set on the decor view are merged in, so earlier settings such as the
        // light status bar stay on.
        uiOptions |= activity.getWindow().getDecorView().getSystemUiVisibility();

        activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    public static void padTabs(TabLayout tabLayout) {
        // Posting runs the padding on the view's message queue after the current work, rather than
        // inside this call.
        tabLayout.post(TabPaddingRunnable.create(tabLayout));
    }

    static void applyTabPadding(TabLayout tabLayout) {
        Context context = tabLayout.getContext();
        try {
            // relies on the private mTextView field of each tab view
            LinearLayout layout = (LinearLayout) tabLayout.getChildAt(0);
            int padding = ClickUtils.dpToPx(context, 10f);
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                Field field = child.getClass().getDeclaredField("mTextView");
                field.setAccessible(true);
                TextView tvObject = (TextView) field.get(child);
                // Each tab's own padding is removed and its width set to its text's width, so the
                // spacing comes only from the 10 dp left and right margins.
                child.setPadding(0, 0, 0, 0);
                int width = tvObject.getWidth();
                // A text view not yet laid out reports width 0; measuring it with unspecified
                // specs (0, 0) gives its natural width instead.
                if (width == 0) {
                    tvObject.measure(0, 0);
                    width = tvObject.getMeasuredWidth();
                }

                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) child.getLayoutParams();
                layoutParams.width = width;
                layoutParams.leftMargin = padding;
                layoutParams.rightMargin = padding;
                child.setLayoutParams(layoutParams);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            // A failure ends the loop, leaving tabs already handled changed and the rest as they
            // were.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Names of platform dimension resources, looked up in the android package.
     */
    private static final String NAV_BAR_HEIGHT_RES = "navigation_bar_height";
    private static final String STATUS_BAR_HEIGHT_RES = "status_bar_height";

}
