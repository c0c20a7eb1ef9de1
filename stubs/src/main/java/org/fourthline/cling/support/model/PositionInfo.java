// Stand-in for Cling's org.fourthline.cling.support.model.PositionInfo: an AVTransport
// GetPositionInfo answer; times are "HH:MM:SS".
package org.fourthline.cling.support.model;

public class PositionInfo {

    private final long track;
    private final String trackDuration;
    private final String trackMetaData;
    private final String trackURI;
    private final String relTime;
    private final String absTime;

    /**
     * Only the strings are kept; Cling's PositionInfo also converts them to elapsed seconds and a
     * percentage.
     */
    public PositionInfo(long track, String trackDuration, String trackMetaData, String trackURI,
                        String relTime, String absTime) {
        this.track = track;
        this.trackDuration = trackDuration;
        this.trackMetaData = trackMetaData;
        this.trackURI = trackURI;
        this.relTime = relTime;
        this.absTime = absTime;
    }

    public long getTrack() {
        return track;
    }

    public String getTrackDuration() {
        return trackDuration;
    }

    public String getTrackMetaData() {
        return trackMetaData;
    }

    public String getTrackURI() {
        return trackURI;
    }

    public String getRelTime() {
        return relTime;
    }

    public String getAbsTime() {
        return absTime;
    }

    @Override
    public String toString() {
        return "(PositionInfo) Track: " + track + " RelTime: " + relTime + " Duration: " + trackDuration
                + " URI: " + trackURI;
    }
}
