/*
 * Describes a finished task by a type string, target, source, tag, label, completion and reward
 * flags, and SevenDaysTaskExtras, and can be passed through an Android Parcel. Instances come from
 * the constructors or from TaskFinishedEventBuilder. The builder's build starts from the type
 * constructor and fills the rest through the public setters, the private flag setters and direct
 * field writes. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.jalvelix.android.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvelix.android.model.biz.task.SevenDaysTaskExtras;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TaskFinishedEvent implements Parcelable {

    public static final String TYPE_READ = "read";

    public static final String TYPE_TALK = "talk";

    public static final String TYPE_SHARE = "share";

    public static final String TYPE_LEARN = "learn";

    public static final String TYPE_LISTEN = "listen";

    public static final String TYPE_COMMENT = "comment";

    public static final String TYPE_VOTE = "vote";

    public static final String KEY_DURATION = "duration";

    /**
     * The TYPE_ constants give the expected values, but any string is accepted. The no-argument
     * constructor leaves this and every other object field null.
     */
    private String type;
    private String target;
    private String source;

    private String tag;
    private String label;
    private boolean completed;
    private boolean rewarded;
    private SevenDaysTaskExtras extras;

    public TaskFinishedEvent() {
    }

    public TaskFinishedEvent(@TaskTypeAnnotation String type) {
        this.type = type;
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them: type, tag, source, target, label,
     * the two flags, then extras. Swapping any two reads would put values into the wrong fields.
     */
    private TaskFinishedEvent(Parcel in) {
        type = in.readString();
        tag = in.readString();
        source = in.readString();
        target = in.readString();
        label = in.readString();
        // Each flag is one byte, 1 for true and 0 for false, so any other byte value reads back as
        // false.
        completed = in.readByte() == 1;
        rewarded = in.readByte() == 1;
        // Uses the class loader of SevenDaysTaskExtras so the nested Parcelable can be recreated;
        // a null written by writeParcelable reads back as null.
        extras = in.readParcelable(SevenDaysTaskExtras.class.getClassLoader());
    }

    /**
     * Kept only in source code and declares no values, so it marks type parameters and fields
     * without checking them.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface TaskTypeAnnotation {
    }

    /**
     * Required by the Parcelable contract: Android calls createFromParcel to rebuild an event and
     * newArray to allocate arrays of them.
     */
    public static final Creator CREATOR = new Creator() {
        public TaskFinishedEvent createFromParcel(Parcel in) {
            return new TaskFinishedEvent(in);
        }

        public TaskFinishedEvent[] newArray(int size) {
            return new TaskFinishedEvent[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcelled data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(tag);
        dest.writeString(source);
        dest.writeString(target);
        dest.writeString(label);
        dest.writeByte((byte) (completed ? 1 : 0));
        dest.writeByte((byte) (rewarded ? 1 : 0));
        dest.writeParcelable(extras, flags);
    }

    public String getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public String getSource() {
        return source;
    }

    public String getLabel() {
        return label;
    }

    public String getTarget() {
        return target;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public SevenDaysTaskExtras getExtras() {
        return extras;
    }

    public TaskFinishedEvent setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public TaskFinishedEvent setTargetAndSource(String target, String source) {
        this.target = target;
        this.source = source;
        return this;
    }

    private TaskFinishedEvent setCompleted(boolean completed) {
        this.completed = completed;
        return this;
    }

    private TaskFinishedEvent setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
        return this;
    }

    public static final class TaskFinishedEventBuilder {
        /**
         * All strings default to empty and both flags to false, so a built event has null strings
         * only if a setter was passed null. Extras stays null unless set.
         */
        @TaskTypeAnnotation
        String type = "";
        String source = "";
        String target = "";
        String tag = "";
        String label = "";
        boolean completed = false;
        boolean rewarded = false;
        SevenDaysTaskExtras extras;

        public TaskFinishedEvent build() {
            final TaskFinishedEvent finishedEvent = new TaskFinishedEvent(type);
            finishedEvent.setTargetAndSource(target, source);
            finishedEvent.setTag(tag);
            finishedEvent.setCompleted(completed);
            finishedEvent.setRewarded(rewarded);
            // The event has no setters for label and extras, so the builder writes these fields
            // directly, which the nested class is allowed to do.
            finishedEvent.label = label;
            finishedEvent.extras = extras;
            return finishedEvent;
        }

        public TaskFinishedEventBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        public TaskFinishedEventBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public TaskFinishedEventBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public TaskFinishedEventBuilder setTarget(String target) {
            this.target = target;
            return this;
        }

        public TaskFinishedEventBuilder setType(@TaskTypeAnnotation String type) {
            this.type = type;
            return this;
        }

        public TaskFinishedEventBuilder setRewarded(boolean rewarded) {
            this.rewarded = rewarded;
            return this;
        }

        public TaskFinishedEventBuilder setCompleted(boolean completed) {
            this.completed = completed;
            return this;
        }

        public TaskFinishedEventBuilder setExtras(SevenDaysTaskExtras extras) {
            this.extras = extras;
            return this;
        }
    }

}
