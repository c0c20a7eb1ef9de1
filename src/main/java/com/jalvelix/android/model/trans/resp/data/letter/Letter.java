/*
 * Models one message with its from and to ids, text, a key pair string, creation time, nested
 * receiver and sender profiles, an unread count, a system flag and optional action, detail and
 * link text. Gson fills the fields from the annotated keys, and setSender is the only method that
 * changes one afterwards, returning this for chaining. writeToParcel and the Parcel constructor
 * walk all thirteen fields in the same order. CustomerServiceLetter appends its own field right
 * after them, so a new field here must go on both sides at the same position.
 */
package com.jalvelix.android.model.trans.resp.data.letter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Letter implements Parcelable {

    /**
     * Builds plain Letter objects. Subclasses declare their own CREATOR so that unparceling
     * through them keeps the subclass type.
     */
    public static final Parcelable.Creator<Letter> CREATOR = new Parcelable.Creator<Letter>() {
        @Override
        public Letter createFromParcel(Parcel source) {
            return new Letter(source);
        }

        @Override
        public Letter[] newArray(int size) {
            return new Letter[size];
        }
    };
    @SerializedName("_id")
    private String id;
    @SerializedName("from")
    private String from;
    @SerializedName("to")
    private String to;
    @SerializedName("content")
    private String content;
    @SerializedName("keyPair")
    private String keyPair;
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("receiver")
    private LetterReceiver receiver;
    @SerializedName("sender")
    private LetterSender sender;
    @SerializedName("unread")
    private int unRead;
    @SerializedName("sys")
    private boolean system;
    @SerializedName("action")
    private String action;
    @SerializedName("detail")
    private String detailDesc;
    @SerializedName("actionText")
    private String linkText;

    public Letter() {
    }

    public String getAction() {
        return action;
    }

    public boolean isSystem() {
        return system;
    }

    public String getId() {
        return id;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getContent() {
        return content;
    }

    public String getKeyPair() {
        return keyPair;
    }

    public long getCreateTime() {
        return createTime;
    }

    public LetterReceiver getReceiver() {
        return receiver;
    }

    public LetterSender getSender() {
        return sender;
    }

    public int getUnRead() {
        return unRead;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public String getLinkText() {
        return linkText;
    }

    public Letter setSender(LetterSender sender) {
        this.sender = sender;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.from);
        dest.writeString(this.to);
        dest.writeString(this.content);
        dest.writeString(this.keyPair);
        dest.writeLong(this.createTime);
        // writeParcelable stores the class name alongside the object, or a null marker when the
        // value is null. A missing receiver or sender therefore reads back as null.
        dest.writeParcelable(this.receiver, flags);
        dest.writeParcelable(this.sender, flags);
        dest.writeInt(this.unRead);
        // The flag is stored as a single byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.system ? (byte) 1 : (byte) 0);
        dest.writeString(this.action);
        dest.writeString(this.detailDesc);
        dest.writeString(this.linkText);
    }

    /**
     * Protected so the subclass constructor can call super(in) and then keep reading from the
     * position where this one stops.
     */
    protected Letter(Parcel in) {
        this.id = in.readString();
        this.from = in.readString();
        this.to = in.readString();
        this.content = in.readString();
        this.keyPair = in.readString();
        this.createTime = in.readLong();
        this.receiver = in.readParcelable(LetterReceiver.class.getClassLoader());
        this.sender = in.readParcelable(LetterSender.class.getClassLoader());
        this.unRead = in.readInt();
        this.system = in.readByte() != 0;
        this.action = in.readString();
        this.detailDesc = in.readString();
        this.linkText = in.readString();
    }
}
