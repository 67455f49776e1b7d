// Stand-in for the ads library's AdSize, which no registry here serves: just the standard banner's
// height, 50 dp, in pixels, so that GameView keeps hand 0 above where the banner would be.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(50);

    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
