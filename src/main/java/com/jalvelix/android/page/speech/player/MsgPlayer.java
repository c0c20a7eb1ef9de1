/*
 * Plays timed LiveMsg items in real time. load sorts them by time offset and sets how far into the
 * timeline playback starts. startPlayback hands the messages from index onward to a PlayerThread,
 * which sleeps until each offset is reached and passes the message to the listener. pause stops
 * and joins that thread and advances index, so a later startPlayback or resume continues from
 * there. load must run before any playback call.
 */
package com.jalvelix.android.page.speech.player;

import android.support.annotation.NonNull;

import com.jalvelix.android.model.biz.speech.LiveMsg;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A player for managing message playback.
 */
public class MsgPlayer<T extends LiveMsg> {

    private MsgListener listener;
    private List<T> messages;
    private PlayerThread thread;
    private int index;
    private long startOffset;
    private long referenceTime;

    public MsgPlayer(@NonNull MsgListener listener) {
        this.listener = listener;
    }

    public void load(List<T> messages, long referTime) {
        referenceTime = referTime;
        // Example: a referTime five seconds before now gives startOffset 5000, so messages with
        // offsets up to 5000 play at once.
        startOffset = System.currentTimeMillis() - referTime;
        if (startOffset < 0) throw new IllegalArgumentException("Wrong time for refer: later than now.");
        this.messages = messages;
        // Sorts the caller's own list in place, ascending; Collections.sort is stable, so equal
        // offsets keep their input order.
        Collections.sort(this.messages, new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                return Long.compare(o1.getTimeOffset(), o2.getTimeOffset());
            }
        });
    }

    public long getStartOffset() {
        return startOffset;
    }

    public List<T> getMessages() {
        return messages;
    }

    public void startPlayback() {
        // startTime is now minus startOffset, so the thread's elapsed time begins at startOffset
        // rather than zero.
        thread = new PlayerThread<>(System.currentTimeMillis() - startOffset, messages.subList(index, messages.size()), listener);
        thread.start();
    }

    public void resume() {
        long waitTime = System.currentTimeMillis() - referenceTime;
        // Places playback at the current message's offset plus the time that has passed since
        // referenceTime.
        startOffset = messages.get(index).getTimeOffset() + waitTime;
        startPlayback();
    }

    public void pause() {
        if (thread != null) {
            // Order matters: set the flag, interrupt to break a sleep, then join so thread.index
            // is final when it is read below.
            thread.stopped = true;
            thread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
                // Restores the caller's interrupt status, which was cleared when join threw.
                Thread.currentThread().interrupt();
            }
            // The thread plays a sub list starting at the current index
            index += thread.index;
            clearThread();
        }
    }

    public void release() {
        if (thread != null) {
            // Unlike pause, this does not join, so the thread may still be finishing when the
            // references are cleared.
            if (thread.isAlive()) {
                thread.stopped = true;
                thread.interrupt();
            }
            clearThread();
        }
        // This is the same list passed to load, so the caller's list is emptied too.
        messages.clear();
        messages = null;
        listener = null;
    }

    private void clearThread() {
        // A running thread sees messages as null at its next lookup and returns.
        thread.messages = null;
        thread.listener = null;
        thread = null;
    }

    private static final class PlayerThread<T extends LiveMsg> extends Thread {
        final long startTime;
        List<T> messages;
        MsgListener listener;
        volatile boolean stopped;
        int index;

        PlayerThread(long startTime, List<T> messages, MsgListener listener) {
            this.startTime = startTime;
            this.messages = messages;
            this.listener = listener;
            this.stopped = false;
        }

        @Override
        public void run() {
            int count = messages.size();
            index = 0;
            T msg = null;
            long time, waitFor, elapsedTime;
            // Dispatch each message once its time offset has been reached
            while (!stopped) {
                if (msg == null) {
                    if (messages == null) return;
                    msg = messages.get(index);
                }
                time = msg.getTimeOffset();
                elapsedTime = System.currentTimeMillis() - startTime;
                waitFor = time - elapsedTime;
                if (waitFor <= 0) {
                    // Called on the player thread, not on the thread that started playback.
                    if (listener != null) listener.onMessage(msg);
                    index++;
                    msg = null;
                } else {
                    if (stopped) return;
                    try {
                        sleep(waitFor);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // After the last message, index is stepped back to the last position rather than
                // left at the count.
                if (index >= count) {
                    --index;
                    break;
                }
            }
        }
    }

    public interface MsgListener {
        void onMessage(LiveMsg... msgs);
    }
}
