// Stand-in for Cling's org.fourthline.cling.model.types.UDN: the unique device name
// ("uuid:..."); devices are told apart by it.
package org.fourthline.cling.model.types;

import java.util.UUID;

public class UDN {

    private final String identifierString;

    public UDN(String identifierString) {
        this.identifierString = identifierString;
    }

    public UDN(UUID uuid) {
        this(uuid.toString());
    }

    public String getIdentifierString() {
        return identifierString;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UDN && identifierString.equals(((UDN) o).identifierString);
    }

    @Override
    public int hashCode() {
        return identifierString.hashCode();
    }

    @Override
    public String toString() {
        return "uuid:" + identifierString;
    }
}
