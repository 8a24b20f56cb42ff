/*
 * An immutable pair of positions. The constructor does not check that from is at most to.
 */
package com.bramerio.zicerichtext.mentions.library.model;

/**
 * A stretch of text, from (inclusive) to to (exclusive).
 */
public class Range {
    private final int from;
    private final int to;

    public Range(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }
}
