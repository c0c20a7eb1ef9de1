/*
 * Groups the parts of one speech response that Gson decodes together: the live session, its
 * barrage list, live messages, questions and related stories. It is not Parcelable, so it only
 * carries data from the JSON layer to callers through its getters.
 */
package com.jalvelix.android.model.trans.resp.data;

import com.jalvelix.android.model.biz.common.Barrage;
import com.jalvelix.android.model.biz.speech.LiveMsg;
import com.jalvelix.android.model.biz.speech.QuestionEntry;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.jalvelix.android.model.biz.talent.TalentStory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpeechBundle {

    @SerializedName("live")
    private SpeechLive liveSpeech;

    /**
     * The JSON keys differ from the field names: danmakus, liveItems, questions and abouts map to
     * the lists below.
     */
    @SerializedName("danmakus")
    private List<Barrage> barrages;

    @SerializedName("liveItems")
    private List<LiveMsg> liveMsgs;

    @SerializedName("questions")
    private List<QuestionEntry> questionEntries;

    @SerializedName("abouts")
    private List<TalentStory> relatedContent;

    public SpeechLive getLiveSpeech() {
        return liveSpeech;
    }

    public List<Barrage> getBarrages() {
        return barrages;
    }

    public List<LiveMsg> getLiveMsgs() {
        return liveMsgs;
    }

    public List<QuestionEntry> getQuestionEntries() {
        return questionEntries;
    }

    public List<TalentStory> getRelatedContent() {
        return relatedContent;
    }

}
