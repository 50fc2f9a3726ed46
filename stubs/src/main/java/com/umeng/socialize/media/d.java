// Stand-in for the Umeng social SDK's shared image.
package com.umeng.socialize.media;

import android.content.Context;

public class d {

    public d(Context context, String url) {
    }

    public d(Context context, int res) {
    }
}
