/*
 * Integer x,y point whose fields start at -1 until assigned.
 */
package com.elberio.danceeva;

public class FramePointInfo {
    public int x = -1;
    public int y = -1;
}
