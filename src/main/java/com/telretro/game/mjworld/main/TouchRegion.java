/*
 * Describes a touch area by id, top-left corner, width and height in float units; instances come
 * only from create because the constructor is private.
 */
package com.telretro.game.mjworld.main;

public class TouchRegion {
    int regionId;
    float left;
    float top;
    float width;
    float height;
    
    private TouchRegion() {}

    public static TouchRegion create(int regionId, float left, float top, float width, float height) {
        TouchRegion tr = new TouchRegion();
        tr.regionId = regionId;
        tr.left = left;
        tr.top = top;
        tr.width = width;
        tr.height = height;
        return tr;
    }
}
