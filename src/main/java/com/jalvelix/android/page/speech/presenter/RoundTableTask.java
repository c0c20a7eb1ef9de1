package com.jalvelix.android.page.speech.presenter;

/**
 * A round-table request that can be run again, e.g. when the user retries after an error.
 */
interface RoundTableTask {

    void execute();
}
