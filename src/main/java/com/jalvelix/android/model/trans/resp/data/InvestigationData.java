/*
 * Carries the survey id that Gson reads from the "surveyId" key; callers may also set it.
 */
package com.jalvelix.android.model.trans.resp.data;

import com.google.gson.annotations.SerializedName;

public class InvestigationData {

    @SerializedName("surveyId")
    private String surveyId;

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }
}
