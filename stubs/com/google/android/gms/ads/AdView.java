// Stand-in for Google Mobile Ads' AdView (not served here): loadAd shows a plain banner placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requests nothing; the library's loadAd fetches an ad.
     */
    public void loadAd(AdRequest adRequest) {
        setText("Advertisement");
        setBackgroundColor(Color.LTGRAY);
    }
}
