/*
 * Turns a Throwable into a short user message and reports it through a toast and callbacks.
 * getErrorMessage maps HTTP, interrupted-IO and unknown-host failures to NETWORK_ERROR_MESSAGE,
 * and connection failures to a separate connection message. Anything else, including null, maps to
 * an empty string. Each handle overload uses that result, or a fallback from the caller, to decide
 * what to toast and which callback to run.
 */
package com.jalvelix.android.internal.error;

import android.text.TextUtils;

import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.text.StringUtils;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ErrorHandler {

  public static final String NETWORK_ERROR_MESSAGE = "网络好像出现问题了哦~";

  private static ErrorHandler newInstance() {
    return new ErrorHandler();
  }

  public static void handle(Throwable throwable, ErrorCallback callback) {
    // The constructor does the work: it toasts the mapped message when there is one, then calls
    // callback if it is non-null.
    new ErrorHandler(throwable, callback);
  }

  public static void handle(Throwable e, String msg, ErrorCallback errorCallback) {
    newInstance();

    // A mapped message overrides msg; msg is toasted only when non-empty, and errorCallback runs
    // either way.
    String error = getErrorMessage(e);
    if (!StringUtils.isEmpty(error)) {
      msg = error;
    }

    if (!StringUtils.isEmpty(msg)) {
      ToastUtils.showTextDefault(msg);
    }
    if (errorCallback != null) {
      errorCallback.onError();
    }
  }


  public static void handle(Throwable e, ErrorCallback2 errorCallback, ErrorCallback callback) {
    newInstance();
    // At most one callback runs: ErrorCallback2 with the message when one is mapped, otherwise the
    // plain ErrorCallback.
    String msg = getErrorMessage(e);
    if (!StringUtils.isEmpty(msg)) {
      if (errorCallback != null) {
        errorCallback.onError(msg);
      }
    } else {
      if (callback != null) {
        callback.onError();
      }
    }
  }


  public static void handle(Throwable e, String msg, EmptyCallback emptyCallback, ErrorCallback errorCallback) {
    newInstance();
    String error = getErrorMessage(e);
    if (!TextUtils.isEmpty(error)) {
      msg = error;
    }
    // An unmapped error counts as an empty result and goes to emptyCallback, while a mapped one
    // goes to errorCallback. The toast below is shown in both cases, with the mapped message or
    // msg.
    if (StringUtils.isEmpty(error)) {
      if (emptyCallback != null) {
        emptyCallback.onEmpty();
      }
    } else if (errorCallback != null) {
      errorCallback.onError();
    }
    ToastUtils.showTextDefault(msg);
  }

  public static void handle(Throwable e, String defaultMsg, ErrorCallback2 errorCallback) {
    newInstance();

    String error = getErrorMessage(e);
    if (!StringUtils.isEmpty(error)) {
      defaultMsg = error;
    }

    if (!StringUtils.isEmpty(defaultMsg)) {
      ToastUtils.showTextDefault(defaultMsg);
    }

    if (errorCallback != null) {
      // Receives the mapped message, or defaultMsg when none is mapped, even when that value is
      // empty.
      errorCallback.onError(defaultMsg);
    }
  }

  public interface EmptyCallback {
    void onEmpty();
  }

  public interface ErrorCallback {
    void onError();
  }

  public interface ErrorCallback2 {
    void onError(String message);
  }

  public ErrorHandler(Throwable e, ErrorCallback callback) {
    handleError(e, callback);
  }

  public static void showErrorMessage(Throwable e, String message) {
    String substitute = getErrorMessage(e);
    // Falls back to message when the throwable maps to nothing.
    if (TextUtils.isEmpty(substitute)) {
      substitute = message;
    }
    ToastUtils.showTextDefault(substitute);
  }

  private ErrorHandler() {

  }

  public static String getErrorMessage(final Throwable e) {
    // Prints the stack trace of every non-null throwable before mapping it.
    if (e != null) e.printStackTrace();
    String message = "";
    // Only these four exception types produce text; the checks use instanceof, so their subclasses
    // map the same way.
    if (e instanceof HttpException) {
      message = NETWORK_ERROR_MESSAGE;
    } else if (e instanceof InterruptedIOException) {
      message = NETWORK_ERROR_MESSAGE;
    } else if (e instanceof UnknownHostException) {
      message = NETWORK_ERROR_MESSAGE;
    } else if (e instanceof ConnectException) {
      message = "无法连接到服务器 请稍后重试~";
    }
    return message;
  }

  private void handleError(Throwable e, ErrorCallback callback) {
    String message = getErrorMessage(e);
    showError(message, callback);
  }

  private void showError(String message, ErrorCallback callback) {
    if (!TextUtils.isEmpty(message)) {
      ToastUtils.showTextDefault(message);
    }
    if (callback != null) {
      callback.onError();
    }
  }
}
