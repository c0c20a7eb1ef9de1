/*
 * Holds a list of Question entries, stored and returned as the same list reference.
 */
package com.jalvelix.android.model.biz.investigation;

import java.util.List;

public class Investigation {
    private List<Question> qas;

    public List<Question> getQas() {
        return qas;
    }

    public void setQas(List<Question> qas) {
        this.qas = qas;
    }
}
