// Stand-in for the Umeng share board's settings: nothing is drawn, so they are dropped.
package com.umeng.socialize.shareboard;

public class e {
    public static final int d = 1;

    public void f(int position) {
    }

    public void b(boolean visible) {
    }

    public void c(boolean visible) {
    }
}
