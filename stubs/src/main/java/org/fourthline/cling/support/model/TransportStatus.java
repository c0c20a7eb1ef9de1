// Stand-in for Cling's org.fourthline.cling.support.model.TransportStatus.
package org.fourthline.cling.support.model;

public enum TransportStatus {
    OK,
    ERROR_OCCURRED
}
