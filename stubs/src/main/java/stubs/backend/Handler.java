// Stand-in for the app's backend server (outside code): one endpoint's work.
package stubs.backend;

/**
 * Does the work of one call. Returns the envelope's data (a JsonElement or any object Gson
 * writes), or {@link Routes#NO_DATA} for calls the app reads as a plain BasicResp.
 */
public interface Handler {
    Object handle(Req req);
}
