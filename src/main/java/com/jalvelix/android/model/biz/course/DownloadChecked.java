package com.jalvelix.android.model.biz.course;

/**
 * Whether one row of a download list is ticked for download or removal.
 */
public class DownloadChecked {

    private boolean checked;

    public DownloadChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
