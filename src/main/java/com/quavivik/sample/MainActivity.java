/*
 * Sets up a demo screen with one vertical seek bar and two rotary volume bars whose changes are
 * only logged, a 20-second countdown that fills a progress bar and restarts itself, and a dialog
 * of four random vote percentages shown at start. onCreate configures each control and then starts
 * the timer and opens the dialog. The timer reaches barTimer through a field and is cancelled in
 * onDestroy.
 */
package com.quavivik.sample;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MainActivity extends Activity {

	ProgressBar barTimer;
	TextView textTimer;
	/**
	 * Holds the running countdown so onDestroy can cancel it; each restart replaces it.
	 */
	CountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vertical_seekbar);

		final VerticalSeekBar eq14000Hz = (VerticalSeekBar) findViewById(R.id.vbBass);
		eq14000Hz.setSeekBarBgRes(R.drawable.vertical_seekbar_bg);
		eq14000Hz.setThumbDisabledRes(R.drawable.ic_seekbar_disabled);
		eq14000Hz.setThumbPressedRes(R.drawable.ic_seekbar_pressed);
		eq14000Hz.setThumbRes(R.drawable.ic_seekbar);
		// Values above 1 are clamped by setProgress, so this puts the thumb at progress 1, the
		// bottom stop of its travel.
		eq14000Hz.setProgress(10.0f);
		eq14000Hz.setOnVSeekBarChangeListener(new VerticalSeekBar.OnVSeekBarChangeListener() {
			
			@Override
			public void onProgressChange(float progress) {
				Log.w("get values eq14000Hz",progress+"");
				
			}
		});
		
		final VolumnBar volumnBar = (VolumnBar) findViewById(R.id.volume);
		volumnBar.setInvalidateProgressRes(R.drawable.eq_vl_seekbar_volume_bg);
		volumnBar.setValidateProgressRes(R.drawable.eq_vl_seekbar_volume_progress);
		volumnBar.setNormalButtonRes(R.drawable.eq_vl_seekbar_volume);
		volumnBar.setPressedButtonRes(R.drawable.eq_vl_seekbar_volume_pressed);
		volumnBar.setIndicatorRes(R.drawable.eq_vl_seekbar_volume_indicator);
		volumnBar.setStartAngle(130);
		volumnBar.setMaxSweepAngle(280);
		volumnBar.setProgress(2.0f);
		volumnBar.setEnable(true);
		volumnBar.setOnVolumnBarRotatedListener(new VolumnBar.OnVolumnBarRotatedListener() {
			
			@Override
			public void onVolumnUpdate(float progress) {
				Log.w("get values volumnBar",progress+"");
			}
		});
		
		final VolumnBar volumnBar2 = (VolumnBar) findViewById(R.id.volume2);
		volumnBar2.setInvalidateProgressRes(R.drawable.vbequalizer_bg);
		volumnBar2.setValidateProgressRes(R.drawable.vbequalizer_progress);
		volumnBar2.setNormalButtonRes(R.drawable.vbequalizer_button);
		volumnBar2.setPressedButtonRes(R.drawable.vbequalizer_button_pressed);
		volumnBar2.setIndicatorRes(R.drawable.vbequalizer_indicator);
		volumnBar2.setStartAngle(130);
		volumnBar2.setMaxSweepAngle(280);
		volumnBar2.setProgress(2.0f);
		volumnBar2.setEnable(true);
		volumnBar2.setOnVolumnBarRotatedListener(new VolumnBar.OnVolumnBarRotatedListener() {
			
			@Override
			public void onVolumnUpdate(float progress) {
				Log.w("get values volumnBar2",progress+"");
			}
		});
		
		barTimer = (ProgressBar) findViewById(R.id.barTimer);
		startTimer();
		audianceVote();
	}

	/**
	 * Builds vote shares out of 100. Three shares draw random 0.4-point steps that together make
	 * about 40, and the fourth gets a fixed 50. The dialog then shows each share as a bar and a
	 * percent label.
	 */
	private void audianceVote() {
		final Dialog dialog = showBottomDialog(R.layout.fooddialog,
				getwidth() - 50, getHeight() - 50, -1, -1);

		float pi1 = 0f;
		float pi2 = 0f;
		float pi3 = 0f;
		float pi4 = 0f;
		TextView per1 = (TextView) dialog.findViewById(R.id.per1);
		TextView per2 = (TextView) dialog.findViewById(R.id.per2);
		TextView per3 = (TextView) dialog.findViewById(R.id.per3);
		TextView per4 = (TextView) dialog.findViewById(R.id.per4);

		ProgressBar p1 = (ProgressBar) dialog.findViewById(R.id.Progress1);
		ProgressBar p2 = (ProgressBar) dialog.findViewById(R.id.Progress2);
		ProgressBar p3 = (ProgressBar) dialog.findViewById(R.id.Progress3);
		ProgressBar p4 = (ProgressBar) dialog.findViewById(R.id.Progress4);
		Button ok = (Button) dialog.findViewById(R.id.textviewok);

		// Each of the 100 rounds gives 0.4 to one randomly chosen share among pi1 to pi3 and 0.5
		// to pi4, so pi4 ends at 50.
		for (int i = 0; i < 100; i++) {
			switch (GenerateRandom.getRandom(3)) {
			case 1:
				pi1 += 0.4;
				break;
			case 2:
				pi2 += 0.4;
				break;
			case 3:
				pi3 += 0.4;
				break;
			default:
				pi1 += 0.4;
				break;
			}
			pi4 += 0.5;
		}

		// Shares are truncated before summing; for example 13, 14, 12 and 50 give 89, and pi1 then
		// becomes 13 + 100 - 89 = 24, so the four add to 100.
		int total = (int) pi1 + (int) pi2 + (int) pi3 + (int) pi4;
		// Give the rounding remainder to pi1 so the shares add up to 100
		pi1 = (int) pi1 + 100 - total;

		// The constant 1 picks the first arrangement: bar 1 shows pi4, bar 2 pi3, bar 3 pi2 and
		// bar 4 pi1, the share holding the remainder.
		switch (1) {
		case 1:
			p1.setProgress((int) pi4);
			p2.setProgress((int) pi3);
			p3.setProgress((int) pi2);
			p4.setProgress((int) pi1);
			break;
		case 2:
			p1.setProgress((int) pi3);
			p2.setProgress((int) pi4);
			p3.setProgress((int) pi2);
			p4.setProgress((int) pi1);
			break;
		case 3:
			p1.setProgress((int) pi2);
			p2.setProgress((int) pi3);
			p3.setProgress((int) pi4);
			p4.setProgress((int) pi1);
			break;
		case 4:
			p1.setProgress((int) pi1);
			p2.setProgress((int) pi3);
			p3.setProgress((int) pi2);
			p4.setProgress((int) pi4);
			break;
		default:
			break;
		}

		// Labels are read back from the bars, so each matches what its bar shows.
		per1.setText(String.valueOf(p1.getProgress()) + "%");
		per2.setText(String.valueOf(p2.getProgress()) + "%");
		per3.setText(String.valueOf(p3.getProgress()) + "%");
		per4.setText(String.valueOf(p4.getProgress()) + "%");

		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Outside touches are disabled for this dialog, so this button closes it.
				dialog.cancel();
			}
		});

	}

	@Override
	protected void onDestroy() {
		// Stops further ticks, and with them the onFinish restart, once the activity is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	private void startTimer() {

		barTimer.setProgress(0);
		startTimer(20);
	}

	private void startTimer(int sec) {
		// Counts down sec seconds, ticking every 500 ms.
		countDownTimer = new CountDownTimer(sec * 1000, 500) {

			@Override
			public void onTick(long time) {
				long seconds = time / 1000;
				// For example, 13400 ms left gives 13 seconds, 0 minutes and progress 20 - 13 = 7;
				// the minutes term stays 0 for any countdown under 60 seconds.
				int min = (int) ((seconds / 60) * 100);
				int sec = (int) (seconds % 60);
				barTimer.setProgress(20 - (min + sec));
			}

			@Override
			public void onFinish() {
				// Restarting from onFinish resets the bar and loops the 20-second countdown until
				// onDestroy cancels it.
				startTimer();
			}
		}.start();

	}

	/**
	 * Shows an untitled dialog with a transparent background; -1 for a size or position argument
	 * keeps the window's default value.
	 */
	protected Dialog showBottomDialog(int layout, int width, int height, int x,
			int y) {
		Dialog dialog = new Dialog(this);
		dialog.setCanceledOnTouchOutside(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(layout);

		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.copyFrom(dialog.getWindow().getAttributes());

		// Height is applied only together with a width, and y only together with x.
		if (width != -1) {
			params.width = width;
			if (height != -1) {
				params.height = height;
			}
		}
		if (x != -1) {
			params.x = x;
			if (y != -1) {
				params.y = y;
			}
		}
		dialog.getWindow().setAttributes(params);

		dialog.show();

		return dialog;
	}

	/**
	 * Returns the display's full width in pixels, which audianceVote uses to size the dialog 50
	 * pixels smaller.
	 */
	protected int getwidth() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		return metrics.widthPixels;
	}

	protected int getHeight() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		return metrics.heightPixels;
	}
}
