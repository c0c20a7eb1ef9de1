// Stand-in for Cling's org.fourthline.cling.support.model.ProtocolInfos: a comma-separated list of
// protocol infos, as ConnectionManager answers it.
package org.fourthline.cling.support.model;

import java.util.ArrayList;

public class ProtocolInfos extends ArrayList<ProtocolInfo> {

    public ProtocolInfos(String s) {
        if (s != null) {
            for (String part : s.split(",")) {
                if (part.trim().length() > 0) {
                    // Each entry is kept without checks, whereas Cling rejects entries it cannot
                    // parse.
                    add(new ProtocolInfo(part.trim()));
                }
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (ProtocolInfo info : this) {
            if (sb.length() > 0) sb.append(',');
            sb.append(info);
        }
        return sb.toString();
    }
}
