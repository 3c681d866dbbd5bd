/*
 * Stand-in for Fresco's DraweeController (com.facebook.fresco:drawee, see Fresco's stand-in for
 * why): what a drawee loads, set on it with setController.
 */
package com.facebook.drawee.interfaces;

public interface DraweeController {
    String getId();
}
