// Stand-in for Cling's org.fourthline.cling.model.ValidationException: thrown when a device is
// built from incomplete metadata.
package org.fourthline.cling.model;

public class ValidationException extends Exception {

    public ValidationException(String message) {
        super(message);
    }
}
