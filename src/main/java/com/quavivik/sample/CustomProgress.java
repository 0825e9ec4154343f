/*
 * Draws the bar's current progress as a two-digit number over the standard progress bar, in red
 * once progress passes 10 and black otherwise.
 */
package com.quavivik.sample;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CustomProgress extends ProgressBar {

	public CustomProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();
		paint.setTextSize(20f);

		if (getProgress() > 10)
			paint.setColor(Color.RED);
		else
			paint.setColor(Color.BLACK);

		// The font is read from the app assets on each draw; if that throws, the paint keeps its
		// default typeface.
		try {
			Typeface typeFace = Typeface.createFromAsset(
					getContext().getAssets(), "font_time.ttf");
			paint.setTypeface(typeFace);
		} catch (Exception e) {

		}

		canvas.drawText(String.format("%02d", getProgress()), getWidth() / 2
				- 15, getHeight() / 2 + 10, paint);
	}
}
