// Stand-in for the Ping++ payment SDK (com.pingplusplus.android, not served by any registry):
// Pingpp. Written from the app's callers, not from the SDK's source. Billing is not rebuilt and
// stays in force: createPayment starts nothing that pays. It answers unpaid, as the SDK's result
// would arrive: the activity's onActivityResult gets REQUEST_CODE_PAYMENT with extras pay_result
// "fail", error_msg and extra_msg.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;

public class Pingpp {

    private static final String TAG = "Pingpp";

    public static final int REQUEST_CODE_PAYMENT = 0x1a1f;

    public static boolean DEBUG = false;

    private Pingpp() {
    }

    public static void createPayment(final Activity activity, String charge) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent result = new Intent()
                        .putExtra("pay_result", "fail")
                        .putExtra("error_msg", "payment_unavailable")
                        .putExtra("extra_msg", "No payment channel is available");
                deliverResult(activity, result);
            }
        });
    }

    private static void deliverResult(Activity activity, Intent result) {
        if (activity.isFinishing()) {
            return;
        }
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, result);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Could not deliver the payment result", e);
        }
    }
}
