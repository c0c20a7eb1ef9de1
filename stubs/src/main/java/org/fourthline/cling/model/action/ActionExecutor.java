// Stand-in for Cling's org.fourthline.cling.model.action.ActionExecutor: whatever carries out an
// action on a device. Here the in-memory devices implement it; it reads the invocation's inputs,
// sets its outputs, or sets a failure.
package org.fourthline.cling.model.action;

public interface ActionExecutor {

    void execute(ActionInvocation invocation);
}
