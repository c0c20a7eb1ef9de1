/*
 * Clears, by reflection, the three view fields the input method service keeps, so views of the
 * given Context stop being reachable through it. Fields are checked in a fixed order, and any
 * failure on a field is only printed.
 */
package com.jalvelix.android.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodHelper {

    /**
     * InputMethodManager 通过 mCurRootView、mServedView、mNextServedView 持有 View 的引用，
     * 这些引用不会自动释放，可能导致对应的 Activity 内存泄露。
     * 此处通过反射将属于该 Context 的 View 引用置空；遇到属于其他 Context 的 View 时直接返回。
     */
    public static void clearLeakedViews(Context ctx) {
        if (ctx != null) {
            InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Fields are visited in this order; once one holds a view of another Context, the
                // method returns and the later fields stay as they are.
                String[] leakedViews = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
                for (String leakedView : leakedViews) {
                    try {
                        // getDeclaredField looks only at the runtime class itself; a missing field
                        // throws, is printed, and the loop goes on to the next name.
                        Field leakedViewField = imm.getClass().getDeclaredField(leakedView);
                        if (!leakedViewField.isAccessible()) {
                            leakedViewField.setAccessible(true);
                        }
                        Object obj = leakedViewField.get(imm);
                        if (obj != null && (obj instanceof View)) {
                            View view = (View) obj;
                            if (view.getContext() == ctx) {
                                leakedViewField.set(imm, null);
                            } else {
                                return;
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        }
    }
}
