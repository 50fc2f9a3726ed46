// Stand-in for the Umeng share board's settings: nothing is drawn, so they are dropped.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_CENTER = 1;

    public void setShareboardPostion(int position) {
    }

    public void b(boolean visible) {
    }

    public void c(boolean visible) {
    }
}
