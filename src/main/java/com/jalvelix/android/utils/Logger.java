/*
 * Wraps Android logging so that every message goes out under one fixed tag, prefixed with the
 * calling thread, file, line and method. getInstance hands out one shared instance whose tag is
 * the prefix. Each level method first checks the compile-time switches, then builds the caller
 * text from the current stack trace. With the switches as set, all levels are written.
 */
package com.jalvelix.android.utils;

import android.util.Log;

import java.util.Hashtable;

// 日志工具类
public class Logger {

	public static final String TAG = "jalvelix";
	/**
	 * Both are compile-time constants; with the level at VERBOSE, every check of the form Log.WARN
	 * >= LOG_LEVEL passes.
	 */
	private static final boolean DEBUG_ENABLED = true;
	private static final int LOG_LEVEL = Log.VERBOSE;

	private static Logger sInstance;
	private static final String PREFIX = "@n@ ";
	/**
	 * Cache of named instances so that one name maps to one Logger; getLogger fills it on first
	 * request for a name.
	 */
	private static Hashtable<String, Logger> sInstances = new Hashtable<String, Logger>();

	private String tag;
	private Logger(String tag) {
		this.tag = tag;
	}
	private static Logger getLogger(String name) {
		Logger g = sInstances.get(name);
		if (null == g) {
			g = new Logger(name);
			sInstances.put(name, g);
		}

		return g;
	}
	public static Logger getInstance() {
		if (null == sInstance) {
			// Created lazily without locking; this instance's tag is PREFIX, which callerInfo puts
			// in front of each caller string.
			sInstance = new Logger(PREFIX);
		}
		return sInstance;
	}
	
	private String callerInfo(){
		String result = null;
		// The first frame that is not native, not in Thread and not in Logger is taken as the
		// caller. Example: "@n@ [ main: Foo.java:42 onCreate ]". Returns null if no frame
		// qualifies.
		StackTraceElement stacks[] = Thread.currentThread().getStackTrace();
		if(null != stacks) {
			for(StackTraceElement ste : stacks){
				if(!ste.isNativeMethod() && !ste.getClassName().equals(Thread.class.getName())
						&& !ste.getClassName().equals(this.getClass().getName())){
					result =  tag + "[ " + Thread.currentThread().getName() + ": "+ ste.getFileName() + ":" + ste.getLineNumber() + " " + ste.getMethodName() + " ]";
					break;
				}
			}
		}
		return result;
	}
	
	public void info(Object object ) {

		if (DEBUG_ENABLED && Log.INFO >= LOG_LEVEL) {
			final String caller = callerInfo();
			if (null != caller) {
				Log.i(TAG, caller + " - " + object);
			} else {
				Log.i(TAG, object.toString());
			}
		}
	}

	public void debug(Object object) {
		if (DEBUG_ENABLED && Log.DEBUG >= LOG_LEVEL) {
			final String caller = callerInfo();
			if (null != caller) {
				Log.d(TAG, caller + " - " + object);
			} else {
				Log.d(TAG, object.toString());
			}
		}
	}
	
	public void verbose(Object object) {
		if (DEBUG_ENABLED && Log.VERBOSE >= LOG_LEVEL) {
			final String caller = callerInfo();
			if (null != caller) {
				Log.v(TAG, caller + " - " + object);
			} else {
				Log.v(TAG, object.toString());
			}
		}
	}

	public void warn(Object object ) {
		if (DEBUG_ENABLED && Log.WARN >= LOG_LEVEL) {
			final String caller = callerInfo();
			if (null != caller) {
				Log.w(TAG, caller + " - " + object);
			} else {
				Log.w(TAG, object.toString());
			}
		}
	}

	public void error(Object object ) {
		if (DEBUG_ENABLED && Log.ERROR >= LOG_LEVEL) {
			final String caller = callerInfo();
			if (null != caller) {
				Log.e(TAG, caller + " - " + object);
			} else {
				Log.e(TAG, object.toString());
			}
		}
	}

	public void logException(Exception ex) {
		// Logs a fixed message with the exception's stack trace, without caller info.
		if (DEBUG_ENABLED && Log.ERROR >= LOG_LEVEL) {
			Log.e(TAG, "error", ex);
		}
	}

	public void logError(String message, Throwable ex) {
		if (DEBUG_ENABLED && Log.ERROR >= LOG_LEVEL) {
			final String caller = callerInfo();
			// Message shape: {Thread:name}[ followed by tag, caller and :], then the message and a
			// newline, with the throwable's stack trace appended by Log.e.
			Log.e(TAG, "{Thread:" + Thread.currentThread().getName() + "}["
					+ tag + caller + ":] " + message + "\n", ex);
		}
	}

}
