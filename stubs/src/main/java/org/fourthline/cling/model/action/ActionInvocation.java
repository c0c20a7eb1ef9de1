// Stand-in for Cling's org.fourthline.cling.model.action.ActionInvocation: one call of an action,
// with its named input and output values and its failure, if any.
package org.fourthline.cling.model.action;

import java.util.LinkedHashMap;
import java.util.Map;

import org.fourthline.cling.model.meta.Action;

public class ActionInvocation {

    private final Action action;
    private final Map<String, Object> input = new LinkedHashMap<>();
    private final Map<String, Object> output = new LinkedHashMap<>();
    private volatile ActionException failure;

    public ActionInvocation(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    /**
     * Any name is stored and the raw value kept, unlike Cling, which rejects names the action does
     * not declare and wraps values in ActionArgumentValue.
     */
    public synchronized void setInput(String name, Object value) {
        input.put(name, value);
    }

    public synchronized Object getInput(String name) {
        return input.get(name);
    }

    public synchronized void setOutput(String name, Object value) {
        output.put(name, value);
    }

    public synchronized Object getOutput(String name) {
        return output.get(name);
    }

    public ActionException getFailure() {
        return failure;
    }

    public void setFailure(ActionException failure) {
        this.failure = failure;
    }

    @Override
    public String toString() {
        return "(ActionInvocation) " + action;
    }
}
