/*
 * Stand-in for Fresco's RoundingParams (com.facebook.fresco:drawee, see Fresco's stand-in for
 * why): how a drawee's image is rounded.
 */
package com.facebook.drawee.generic;

public class RoundingParams {

    private boolean roundAsCircle = false;

    public static RoundingParams asCircle() {
        return new RoundingParams().setRoundAsCircle(true);
    }

    public RoundingParams setRoundAsCircle(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
        return this;
    }

    public boolean getRoundAsCircle() {
        return roundAsCircle;
    }
}
