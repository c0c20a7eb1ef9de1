package com.jalvelix.android.model.biz.speech;

import java.util.List;

/**
 * Holds the list of class discussion topics, each a RoundTableComments. The list is null until
 * set.
 */
public class RoundTableBean {

    private List<RoundTableComments> comments;

    public List<RoundTableComments> getComments() {
        return comments;
    }

    public void setComments(List<RoundTableComments> comments) {
        this.comments = comments;
    }


}
