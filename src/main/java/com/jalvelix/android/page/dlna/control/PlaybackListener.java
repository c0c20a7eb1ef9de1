/*
 * The control actions report their results through this contract: a success flag for most
 * requests, the position data for position queries, and no argument for pause.
 */
package com.jalvelix.android.page.dlna.control;

import org.fourthline.cling.support.model.PositionInfo;

public interface PlaybackListener {

    void onProtocolInfo(boolean success);

    void onTransportInfo(boolean success);

    void onPositionInfo(PositionInfo info);

    void onUriSet(boolean status);

    void onPlayed(boolean status);

    void onPaused();

    void onStopped(boolean status);

    void onSeeked(boolean status);
}
