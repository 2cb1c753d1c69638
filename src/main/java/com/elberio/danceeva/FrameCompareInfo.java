/*
 * Holds one image's flattened pose points together with that image's pixel size.
 */
package com.elberio.danceeva;

public class FrameCompareInfo {
    public float [] pList;
    public int imgW;
    public int imgH;
}
