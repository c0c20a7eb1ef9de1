// Stand-in for Cling's org.fourthline.cling.support.model.ProtocolInfo: one
// "protocol:network:contentFormat:additionalInfo" entry.
package org.fourthline.cling.support.model;

public class ProtocolInfo {

    private final String value;

    public ProtocolInfo(String value) {
        this.value = value;
    }

    public String getContentFormat() {
        String[] parts = value.split(":");
        // Malformed values give "" here, whereas Cling's constructor rejects them.
        return parts.length > 2 ? parts[2] : "";
    }

    @Override
    public String toString() {
        return value;
    }
}
