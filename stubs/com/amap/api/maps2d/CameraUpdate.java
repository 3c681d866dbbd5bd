/*
 * Stand-in for AMap's CameraUpdate (Gaode's 2D map SDK, not served by any registry): a move of the
 * map's camera, made by CameraUpdateFactory.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        CameraPosition apply(CameraPosition from);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition applyTo(CameraPosition from) {
        return move.apply(from);
    }
}
