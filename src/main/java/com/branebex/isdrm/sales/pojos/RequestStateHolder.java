/*
 * Tracks several request states keyed by the Integer that RequestState.getName() returns, and
 * reports whether all of them succeeded or were acknowledged. Adding a state whose key is already
 * present replaces the earlier state.
 */
package com.branebex.isdrm.sales.pojos;

import java.util.HashMap;
import java.util.Map;

public class RequestStateHolder {

    HashMap<Integer, RequestState> allRequests = new HashMap<>();

    public void addRequest(RequestState state) {
        allRequests.put(state.getName(), state);
    }

    public void clearAllRequests() {
        allRequests.clear();
    }

    public RequestState getRequestState(Integer name) {
        return allRequests.get(name);
    }

    /**
     * Stops at the first state that has not succeeded. With an empty map the loop never runs, so
     * it returns true, for example right after clearAllRequests.
     */
    public boolean isSuccess() {
        for(Map.Entry<Integer, RequestState> entry : allRequests.entrySet()) {
            RequestState state = entry.getValue();
            if(!state.isSuccess()) return false;
        }
        return true;
    }

    /**
     * Follows the same rule as isSuccess: it returns true when the map is empty and false at the
     * first unacknowledged state.
     */
    public boolean isAcknowledged() {
        for(Map.Entry<Integer, RequestState> entry : allRequests.entrySet()) {
            RequestState state = entry.getValue();
            if(!state.isAcknowledged()) return false;
        }
        return true;
    }
}
