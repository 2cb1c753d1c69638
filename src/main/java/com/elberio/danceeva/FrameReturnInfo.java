/*
 * Filled in place by native frame calls; coordinates default to -1, dancerPoseArr to null.
 */
package com.elberio.danceeva;

import java.util.ArrayList;

// C++返回结构体
public class FrameReturnInfo {
    public int x1 = -1;
    public int y1 = -1;
    public int x2 = -1;
    public int y2 = -1;
    public ArrayList<FramePointInfo> dancerPoseArr;
}
