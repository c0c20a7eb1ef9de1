/*
 * Keeps per-conversation speech state in its own preferences file, speech_round_table: the id of
 * the last read message and a listening progress value. Keys are built from the caller's id text.
 * An empty or null id is ignored: getters return an empty string or 0 and writers do nothing.
 * clearSpeechState removes both keys for one id.
 */
package com.jalvelix.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalvelix.android.utils.PrefsUtils;
import com.jalvelix.android.utils.PrefsUtils.PrefEntry;
import com.jalvelix.android.utils.PrefsUtils.PrefType;

import static com.jalvelix.android.utils.PrefsUtils.remove;
import static com.jalvelix.android.utils.PrefsUtils.write;

/**
 * 文字交谈状态保持
 */
public class SpeechPrefs {

    private SharedPreferences prefs;
    private static SpeechPrefs instance;
    private static final String speechRoundTable = "speech_round_table";

    /**
     * Creates the instance from the context passed on the first call; later calls return that
     * instance and ignore their context argument.
     */
    public static SpeechPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SpeechPrefs(context);
        }
        return instance;
    }

    private SpeechPrefs(Context context) {
        this.prefs = PrefsUtils.getPreferences(context, speechRoundTable);
    }

    /**
     * 阅读交谈的消息
     */
    private static final String speechReadMsgFormat = "speech_read_msg_%s";

    public String getReadMsg(String idText) {
        return isValidKey(idText) ? prefs.getString(String.format(speechReadMsgFormat, idText), "") : "";
    }

    public void saveReadMsg(String idText, String msgId) {
        if (isValidKey(idText)) {
            write(prefs, new PrefEntry(PrefType.STRING, String.format(speechReadMsgFormat, idText), msgId));
        }
    }

    /**
     * 播放监听的消息
     */
    private static final String speechListenProgressFormat = "speech_listen_progress_%s";

    public void saveListenProgress(String idText, long progress) {
        if (isValidKey(idText)) {
            write(prefs, new PrefEntry(PrefType.LONG, String.format(speechListenProgressFormat, idText), progress));
        }
    }

    public long getListenProgress(String idText) {
        return isValidKey(idText) ? prefs.getLong(String.format(speechListenProgressFormat, idText), 0) : 0;
    }

    public void clearSpeechState(String idText) {
        if (isValidKey(idText)) {
            remove(prefs, String.format(speechListenProgressFormat, idText));
            remove(prefs, String.format(speechReadMsgFormat, idText));
        }
    }

    /**
     * Shared guard: String.format would turn a null id into the text "null" and an empty id into a
     * bare prefix, so both are rejected before any key is built.
     */
    private boolean isValidKey(String key) {
        return !TextUtils.isEmpty(key);
    }


}
