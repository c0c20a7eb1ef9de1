// Stand-in for a DLNA media renderer (a TV) on the local network; not part of Cling. One
// in-memory device with AVTransport, RenderingControl and ConnectionManager services that keeps
// the transport state, URI and metadata, position (advancing with real time while PLAYING, up to
// the track duration, where it stops) and volume as the actions set them. Searches find it while
// it is present.
package org.fourthline.cling.support.renderer;

import java.util.UUID;

import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.action.ActionExecutor;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.DeviceIdentity;
import org.fourthline.cling.model.meta.ManufacturerDetails;
import org.fourthline.cling.model.meta.ModelDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.types.ErrorCode;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.model.types.UDN;
import org.fourthline.cling.support.model.TransportState;

public final class StandInMediaRenderer {

    public static final String FRIENDLY_NAME = "Living Room TV";
    /** Formats the renderer says it plays, as ConnectionManager GetProtocolInfo's Sink. */
    public static final String SINK_PROTOCOL_INFO =
            "http-get:*:video/mp4:*,http-get:*:video/mpeg:*,http-get:*:video/x-flv:*,"
                    + "http-get:*:application/x-mpegURL:*,http-get:*:audio/mpeg:*,http-get:*:audio/mp4:*";
    public static final int DEFAULT_TRACK_DURATION_SECONDS = 600;
    public static final long DEFAULT_VOLUME = 20;

    private static final StandInMediaRenderer INSTANCE = new StandInMediaRenderer();

    public static StandInMediaRenderer getInstance() {
        return INSTANCE;
    }

    private final RemoteDevice device;

    private boolean present = true;
    private TransportState state = TransportState.NO_MEDIA_PRESENT;
    private String uri = "";
    private String metaData = "";
    private int trackDurationSeconds = DEFAULT_TRACK_DURATION_SECONDS;
    /** Position at the last state change, in ms. */
    private long positionMs;
    /** System.nanoTime() when PLAYING last began. */
    private long playingSinceNanos;
    private long volume = DEFAULT_VOLUME;

    private StandInMediaRenderer() {
        ActionExecutor executor = new ActionExecutor() {
            @Override
            public void execute(ActionInvocation invocation) {
                StandInMediaRenderer.this.execute(invocation);
            }
        };
        device = new RemoteDevice(
                new DeviceIdentity(new UDN(UUID.nameUUIDFromBytes(FRIENDLY_NAME.getBytes()))),
                new UDADeviceType("MediaRenderer", 1),
                new DeviceDetails(FRIENDLY_NAME, new ManufacturerDetails("Stand-in"),
                        new ModelDetails("DMR", "Stand-in media renderer", "1")),
                new RemoteService(new UDAServiceType("AVTransport"), executor),
                new RemoteService(new UDAServiceType("RenderingControl"), executor),
                new RemoteService(new UDAServiceType("ConnectionManager"), executor));
    }

    public RemoteDevice getDevice() {
        return device;
    }

    /** Whether a search finds the renderer (it is switched on and on the network). */
    public synchronized boolean isPresent() {
        return present;
    }

    public synchronized void setPresent(boolean present) {
        this.present = present;
    }

    public synchronized TransportState getTransportState() {
        advance();
        return state;
    }

    public synchronized String getCurrentURI() {
        return uri;
    }

    public synchronized String getCurrentURIMetaData() {
        return metaData;
    }

    public synchronized int getPositionSeconds() {
        advance();
        return (int) (positionMs / 1000);
    }

    public synchronized long getVolume() {
        return volume;
    }

    /** Duration of every track the renderer plays (it does not read the media). */
    public synchronized void setTrackDurationSeconds(int seconds) {
        advance();
        trackDurationSeconds = Math.max(0, seconds);
        positionMs = Math.min(positionMs, trackDurationSeconds * 1000L);
    }

    /** Back to switched on with no media, position 0 and the default volume. */
    public synchronized void reset() {
        present = true;
        state = TransportState.NO_MEDIA_PRESENT;
        uri = "";
        metaData = "";
        trackDurationSeconds = DEFAULT_TRACK_DURATION_SECONDS;
        positionMs = 0;
        volume = DEFAULT_VOLUME;
    }

    /** Brings the position up to now while playing; at the end of the track playback stops there. */
    private void advance() {
        if (state != TransportState.PLAYING) {
            return;
        }
        long now = System.nanoTime();
        positionMs += (now - playingSinceNanos) / 1000000L;
        playingSinceNanos = now;
        long end = trackDurationSeconds * 1000L;
        if (positionMs >= end) {
            positionMs = end;
            state = TransportState.STOPPED;
        }
    }

    private synchronized void execute(ActionInvocation invocation) {
        advance();
        String name = invocation.getAction().getName();
        String serviceType = invocation.getAction().getService().getServiceType().getType();
        try {
            if ("AVTransport".equals(serviceType)) {
                avTransport(name, invocation);
            } else if ("RenderingControl".equals(serviceType)) {
                renderingControl(name, invocation);
            } else if ("ConnectionManager".equals(serviceType)) {
                connectionManager(name, invocation);
            } else {
                throw new ActionException(ErrorCode.INVALID_ACTION, "No service " + serviceType);
            }
        } catch (ActionException e) {
            invocation.setFailure(e);
        }
    }

    private void avTransport(String name, ActionInvocation invocation) throws ActionException {
        if ("SetAVTransportURI".equals(name)) {
            Object newUri = invocation.getInput("CurrentURI");
            if (newUri == null || newUri.toString().length() == 0) {
                throw new ActionException(ErrorCode.INVALID_ARGS, "No CurrentURI");
            }
            Object newMetaData = invocation.getInput("CurrentURIMetaData");
            uri = newUri.toString();
            metaData = newMetaData == null ? "" : newMetaData.toString();
            positionMs = 0;
            state = TransportState.STOPPED;
        } else if ("Play".equals(name)) {
            if (state == TransportState.NO_MEDIA_PRESENT) {
                throw new ActionException(ErrorCode.ACTION_FAILED, "No media to play");
            }
            if (state != TransportState.PLAYING) {
                if (positionMs >= trackDurationSeconds * 1000L) {
                    positionMs = 0;
                }
                state = TransportState.PLAYING;
                playingSinceNanos = System.nanoTime();
            }
        } else if ("Pause".equals(name)) {
            if (state == TransportState.PLAYING) {
                state = TransportState.PAUSED_PLAYBACK;
            } else if (state != TransportState.PAUSED_PLAYBACK) {
                throw new ActionException(ErrorCode.ACTION_FAILED, "Not playing");
            }
        } else if ("Stop".equals(name)) {
            if (state != TransportState.NO_MEDIA_PRESENT) {
                state = TransportState.STOPPED;
                positionMs = 0;
            }
        } else if ("Seek".equals(name)) {
            if (state == TransportState.NO_MEDIA_PRESENT) {
                throw new ActionException(ErrorCode.ACTION_FAILED, "No media to seek");
            }
            Object unit = invocation.getInput("Unit");
            if (!"REL_TIME".equals(unit) && !"ABS_TIME".equals(unit)) {
                throw new ActionException(ErrorCode.INVALID_ARGS, "Unsupported seek unit " + unit);
            }
            long target = parseTimeMs(invocation.getInput("Target"));
            if (target < 0) {
                throw new ActionException(ErrorCode.INVALID_ARGS, "Bad seek target " + invocation.getInput("Target"));
            }
            positionMs = Math.min(target, trackDurationSeconds * 1000L);
            playingSinceNanos = System.nanoTime();
        } else if ("GetPositionInfo".equals(name)) {
            boolean media = state != TransportState.NO_MEDIA_PRESENT;
            String rel = formatTime(positionMs / 1000);
            invocation.setOutput("Track", media ? "1" : "0");
            invocation.setOutput("TrackDuration", formatTime(media ? trackDurationSeconds : 0));
            invocation.setOutput("TrackMetaData", metaData);
            invocation.setOutput("TrackURI", uri);
            invocation.setOutput("RelTime", rel);
            invocation.setOutput("AbsTime", rel);
        } else if ("GetTransportInfo".equals(name)) {
            invocation.setOutput("CurrentTransportState", state.name());
            // The status here is always OK, because no action sets an error state; a renderer
            // following the standard can also report ERROR_OCCURRED.
            invocation.setOutput("CurrentTransportStatus", "OK");
            invocation.setOutput("CurrentSpeed", "1");
        } else {
            throw new ActionException(ErrorCode.INVALID_ACTION, "No action " + name);
        }
    }

    private void renderingControl(String name, ActionInvocation invocation) throws ActionException {
        if ("SetVolume".equals(name)) {
            Object desired = invocation.getInput("DesiredVolume");
            long value;
            try {
                value = Long.parseLong(String.valueOf(desired));
            } catch (NumberFormatException e) {
                throw new ActionException(ErrorCode.INVALID_ARGS, "Bad volume " + desired);
            }
            if (value < 0 || value > 100) {
                throw new ActionException(ErrorCode.INVALID_ARGS, "Volume out of range: " + value);
            }
            volume = value;
        } else if ("GetVolume".equals(name)) {
            invocation.setOutput("CurrentVolume", String.valueOf(volume));
        } else {
            throw new ActionException(ErrorCode.INVALID_ACTION, "No action " + name);
        }
    }

    private void connectionManager(String name, ActionInvocation invocation) throws ActionException {
        if ("GetProtocolInfo".equals(name)) {
            invocation.setOutput("Source", "");
            invocation.setOutput("Sink", SINK_PROTOCOL_INFO);
        } else {
            throw new ActionException(ErrorCode.INVALID_ACTION, "No action " + name);
        }
    }

    /** "H+:MM:SS" with optional ".fff" to ms; -1 when it is not such a time. */
    private static long parseTimeMs(Object value) {
        if (value == null) {
            return -1;
        }
        String[] parts = value.toString().trim().split(":");
        if (parts.length != 3) {
            return -1;
        }
        try {
            long hours = Long.parseLong(parts[0]);
            long minutes = Long.parseLong(parts[1]);
            double seconds = Double.parseDouble(parts[2]);
            if (hours < 0 || minutes < 0 || minutes > 59 || seconds < 0 || seconds >= 60) {
                return -1;
            }
            return (hours * 3600 + minutes * 60) * 1000 + (long) (seconds * 1000);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String formatTime(long totalSeconds) {
        return String.format(java.util.Locale.US, "%02d:%02d:%02d",
                totalSeconds / 3600, (totalSeconds % 3600) / 60, totalSeconds % 60);
    }
}
