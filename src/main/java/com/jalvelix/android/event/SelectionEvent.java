/*
 * Reports a selection change for an item by id and label, with its checked flag. The id and label
 * have setters, but checked is fixed at construction.
 */
package com.jalvelix.android.event;

/**
 * UI 选中状态通知
 */

public class SelectionEvent {

    public SelectionEvent(int id, String label, boolean checked) {
        this.id = id;
        this.label = label;
        this.checked = checked;
    }

    private int id;

    private String label;

    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isChecked() {
        return checked;
    }

}
