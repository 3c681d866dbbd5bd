/*
 * Stand-in for Landi's IntWraper (Landi's EPT device API for its POS terminals, not served by any
 * registry): an int that a pinpad call fills in.
 */
package com.landicorp.pinpad;

public class IntWraper {

    private int value;

    public IntWraper() {
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
