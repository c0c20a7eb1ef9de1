/*
 * An answer record whose id and show time Gson serializes under short JSON keys. The show time is
 * the only input to equals and hashCode.
 */
package com.jalvelix.android.model.biz.course;

import com.google.gson.annotations.SerializedName;

public class CourseAnswer {

    @SerializedName("qSetId")
    private String id;
    @SerializedName("sTime")
    private long   questionShowTime;

    /**
     * Only the show time is set here; the id stays null until setId is called.
     */
    public CourseAnswer( long questionShowTime ) {
        this.questionShowTime = questionShowTime;
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) { return true; }
        if ( ! (o instanceof CourseAnswer) ) { return false; }

        CourseAnswer that = (CourseAnswer) o;

        return questionShowTime == that.formatShowTime();
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit time into an int by XORing its high and low halves.
        return (int) (questionShowTime ^ (questionShowTime >>> 32));
    }

    /**
     * Divides a positive time by 1000, so 1500250 becomes 1500; zero or a negative time gives -1.
     */
    private long formatShowTime() {
        return (getQuestionShowTime() > 0) ? (getQuestionShowTime() / 1000) : -1;
    }

    public long getQuestionShowTime() {
        return questionShowTime;
    }

    public void setQuestionShowTime( long questionShowTime ) {
        this.questionShowTime = questionShowTime;
    }

    public String getId() {
        return id;
    }

    public void setId( String id ) {
        this.id = id;
    }
}
