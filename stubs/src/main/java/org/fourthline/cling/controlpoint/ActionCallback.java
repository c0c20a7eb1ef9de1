// Stand-in for Cling's org.fourthline.cling.controlpoint.ActionCallback: runs one action on the
// service's device, then calls success, or failure with the response and a message.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ErrorCode;

public abstract class ActionCallback implements Runnable {

    protected final ActionInvocation actionInvocation;
    protected ControlPoint controlPoint;

    protected ActionCallback(ActionInvocation actionInvocation, ControlPoint controlPoint) {
        this.actionInvocation = actionInvocation;
        this.controlPoint = controlPoint;
    }

    protected ActionCallback(ActionInvocation actionInvocation) {
        this(actionInvocation, null);
    }

    public ActionInvocation getActionInvocation() {
        return actionInvocation;
    }

    public synchronized ControlPoint getControlPoint() {
        return controlPoint;
    }

    public synchronized ActionCallback setControlPoint(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
        return this;
    }

    @Override
    public void run() {
        // Runs each action in-process with no control point needed, and gives any failure a fixed
        // 500 response; Cling passes null for a local service, the device's real response for a
        // remote one, and throws IllegalStateException for a remote call without a control point.
        Service service = actionInvocation.getAction().getService();
        try {
            service.getExecutor().execute(actionInvocation);
        } catch (RuntimeException ex) {
            actionInvocation.setFailure(new ActionException(ErrorCode.ACTION_FAILED, String.valueOf(ex), ex));
        }
        if (actionInvocation.getFailure() != null) {
            failure(actionInvocation, new UpnpResponse(500, "Internal Server Error"));
        } else {
            success(actionInvocation);
        }
    }

    protected String createDefaultFailureMessage(ActionInvocation invocation, UpnpResponse operation) {
        String msg = "Error: ";
        ActionException exception = invocation.getFailure();
        if (exception != null) {
            msg = msg + exception.getMessage();
        }
        if (operation != null) {
            msg = msg + " (HTTP response was: " + operation.getResponseDetails() + ")";
        }
        return msg;
    }

    protected void failure(ActionInvocation invocation, UpnpResponse operation) {
        failure(invocation, operation, createDefaultFailureMessage(invocation, operation));
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);

    @Override
    public String toString() {
        return "(ActionCallback) " + actionInvocation;
    }
}
