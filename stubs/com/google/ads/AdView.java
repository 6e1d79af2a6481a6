// Stand-in for the ad service's banner view, which is not rebuilt here: it inflates from the
// layouts, takes loadAd and loads and shows nothing.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
