/*
 * Records request tags, each with a start or end state, in a list.
 */
package com.lp.base.utils;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the state of several requests of one screen, one entry per request tag.
 */
public class CommMuiltRequestTracker {
    public enum State {
        REQUEST_START, REQUEST_END
    }

    private final List<Pair<String, State>> requests = new ArrayList<>();

    /**
     * Duplicates are kept; each is a separate entry.
     */
    public void add(Pair<String, State> request) {
        requests.add(request);
    }

    /**
     * Sets the state of every entry under the tag.
     */
    public void updateByType(String tag, State state) {
        for (int i = 0; i < requests.size(); i++) {
            if (requests.get(i).first.equals(tag)) {
                // Pair is immutable, so the entry is replaced; a tag not in the list changes
                // nothing.
                requests.set(i, new Pair<>(tag, state));
            }
        }
    }
}
