package com.jalvelix.android.event.speech;

/**
 * A page of a live speech opened; other pages of the same speech close. The page hash tells the
 * posting page apart from the others.
 */
public class AbandonEvent {

    private final String speechId;
    private final String pageHash;

    public AbandonEvent(String speechId, String pageHash) {
        this.speechId = speechId;
        this.pageHash = pageHash;
    }

    public String getSpeechId() {
        return speechId;
    }

    public String getPageHash() {
        return pageHash;
    }
}
