/*
 * Robolectric tests that start MainActivity and check its views through what a user would see or
 * the app logs. setUp builds a fresh activity for each test and notes the start time. The tests
 * send synthetic touches to a view, draw views into bitmaps to check pixel colours, and read log
 * messages by tag through ShadowLog. Some advance the main looper to a set time after launch to
 * check the timer bar. Others read the percentages in the latest dialog shown.
 */
package com.quavivik.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Native graphics mode paints for real, so getPixel returns the colours the views actually draw.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
  /**
   * ARGB colours the pixel checks look for; KNOB_PROGRESS has the same value as THUMB.
   */
  private static final int THUMB = 0xFF1E88E5;
  private static final int THUMB_PRESSED = 0xFFFB8C00;
  private static final int KNOB_PROGRESS = 0xFF1E88E5;
  private static final int KNOB_TRACK = 0xFF9E9E9E;
  private static final int KNOB_PRESSED = 0xFFFB8C00;

  private MainActivity activity;
  private long started;
  private VerticalSeekBar seekBar;
  private VolumnBar knob;

  @Before
  public void setUp() {
    started = SystemClock.uptimeMillis();
    // setup() takes the activity through to resumed and visible, so the views are measured and
    // laid out before any test draws or touches them.
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    seekBar = activity.findViewById(R.id.vbBass);
    knob = activity.findViewById(R.id.volume);
  }

  private static void touch(View view, int action, float x, float y) {
    // Both times are 0 and the coordinates are local to the view, because the event goes straight
    // to that view's dispatchTouchEvent; recycle returns the event to the pool, so it must not be
    // used afterwards.
    MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
    view.dispatchTouchEvent(event);
    event.recycle();
  }

  /**
   * There is only one MOVE, so the view jumps straight from fromY to toY.
   */
  private static void drag(View view, float x, float fromY, float toY) {
    touch(view, MotionEvent.ACTION_DOWN, x, fromY);
    touch(view, MotionEvent.ACTION_MOVE, x, toY);
    touch(view, MotionEvent.ACTION_UP, x, toY);
  }

  private static Bitmap draw(View view) {
    // The bitmap takes the laid-out size; a view of zero width or height would make createBitmap
    // throw.
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  private static List<String> logs(String tag) {
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      messages.add(item.msg);
    }
    return messages;
  }

  private static String lastLog(String tag) {
    List<String> messages = logs(tag);
    // If the tag has no messages this calls get(-1) and throws.
    return messages.get(messages.size() - 1);
  }

  /** Runs the main looper until the given time after the activity was started. */
  private void idleUntil(long millis) {
    // The looper takes a time relative to now, so the time already passed since setUp is
    // subtracted; idleUntil(5500) called at launch idles for 5500 ms.
    ShadowLooper.idleMainLooper(started + millis - SystemClock.uptimeMillis(), MILLISECONDS);
  }

  private String percent(int id) {
    // This reads the most recently shown dialog, which must be the vote dialog.
    return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
  }

  private void assertSharesAddUpToHundred() {
    assertEquals("50%", percent(R.id.per1));
    int total = 0;
    for (int id : new int[] {R.id.per1, R.id.per2, R.id.per3, R.id.per4}) {
      // The percent sign is stripped before parsing, and any non-numeric text makes parseInt
      // throw.
      total += Integer.parseInt(percent(id).replace("%", ""));
    }
    assertEquals(100, total);
  }

  /** The first row of the seek bar drawn in the given thumb colour. */
  private int thumbTop(int colour) {
    Bitmap screen = draw(seekBar);
    int top = 0;
    // The scan has no bound, so if the colour is absent it walks past the bitmap and getPixel
    // throws.
    while (screen.getPixel(30, top) != colour) {
      top++;
    }
    return top;
  }

  @Test
  public void dragOnSeekBarMovesThumbAndLogsProgress() {
    // onCreate's setProgress(10.0f) puts the thumb at the bottom once the bar is measured.
    assertEquals(220, thumbTop(THUMB));
    touch(seekBar, MotionEvent.ACTION_DOWN, 30, 40);
    touch(seekBar, MotionEvent.ACTION_MOVE, 30, 120);
    // The thumb (20 px) is centred on the finger and pressed while it is down.
    assertEquals(111, thumbTop(THUMB_PRESSED));
    touch(seekBar, MotionEvent.ACTION_UP, 30, 200);

    // Lifting the finger leaves the thumb where it was; the bar is 240 px high.
    assertEquals(111, thumbTop(THUMB));
    // The logged value is the thumb top divided by the 220 px of travel (240 minus the 20 px
    // thumb), written as String.valueOf of a float.
    assertEquals(String.valueOf(111 / 220f), lastLog("get values eq14000Hz"));
  }

  @Test
  public void seekBarClampsToItsEndsAndStaysWhenDisabled() {
    // Dragging to 500 and then to -50 goes past both ends of the 240 px bar and must clamp to 1
    // and 0.
    drag(seekBar, 30, 40, 500);
    assertEquals(1f, seekBar.getProgress(), 0f);
    drag(seekBar, 30, 40, -50);
    assertEquals(0f, seekBar.getProgress(), 0f);

    seekBar.setProgress(-3f);
    assertEquals(0f, seekBar.getProgress(), 0f);

    // The count is taken before disabling, so the check shows a disabled drag adds no log line.
    int logged = logs("get values eq14000Hz").size();
    seekBar.setEnable(false);
    drag(seekBar, 30, 40, 120);
    assertEquals(logged, logs("get values eq14000Hz").size());
    assertEquals(0f, seekBar.getProgress(), 0f);
  }

  @Test
  public void touchTurnsKnobToTheFingerAngle() {
    // Straight up is 270 degrees: 140 past the start of 130, half the sweep of 280.
    touch(knob, MotionEvent.ACTION_DOWN, 60, 20);
    touch(knob, MotionEvent.ACTION_UP, 60, 20);

    // rotateTo gets atan2(-40, 0) = -90 degrees, so past = ((-90 - 130) % 360 + 360) % 360 = 140,
    // and 140 / 280 = 0.5, logged as "0.5".
    assertEquals("0.5", lastLog("get values volumnBar"));
    // drawIndicator rotates by 130 + 0.5 × 280 = 270 degrees, and the test expects white 50 px
    // straight above the centre.
    assertEquals(Color.WHITE, draw(knob).getPixel(60, 10));
  }

  @Test
  public void knobKeepsTheNearerEndInTheGapAndStaysWhenDisabled() {
    // The finger points lie 50 px from the centre (60, 60), at the given canvas angles.
    VolumnBar knob2 = activity.findViewById(R.id.volume2);
    // 60 degrees lies 10 past the sweep's end at 50; 120 lies 10 before the start.
    touch(knob2, MotionEvent.ACTION_DOWN, 60 + 50 * (float) Math.cos(Math.toRadians(60)),
        60 + 50 * (float) Math.sin(Math.toRadians(60)));
    // At 60 degrees, past = 290, which is beyond the sweep of 280; 290 - 280 = 10 is less than 360
    // - 290 = 70, so progress is 1.
    assertEquals("1.0", lastLog("get values volumnBar2"));
    touch(knob2, MotionEvent.ACTION_MOVE, 60 + 50 * (float) Math.cos(Math.toRadians(120)),
        60 + 50 * (float) Math.sin(Math.toRadians(120)));
    // At 120 degrees, past = 350; 350 - 280 = 70 is not less than 10, so progress is 0.
    assertEquals("0.0", lastLog("get values volumnBar2"));

    knob2.setEnable(false);
    touch(knob2, MotionEvent.ACTION_MOVE, 60, 20);
    // While disabled, rotateTo returns before the listener is called, so the count stays at the
    // two from the enabled touches.
    assertEquals(2, logs("get values volumnBar2").size());
  }

  @Test
  public void knobDrawsReachedArcOnlyToProgressAndPressedFaceWhileTouched() {
    // A DOWN with no UP leaves isInTouch set, so onDraw draws pressedButton.
    touch(knob, MotionEvent.ACTION_DOWN, 60, 20);

    Bitmap screen = draw(knob);
    // Left (180 degrees) lies within the reached 140; right (0 degrees) is 230 past the start.
    assertEquals(KNOB_PROGRESS, screen.getPixel(10, 60));
    assertEquals(KNOB_TRACK, screen.getPixel(110, 60));
    // This point lies 20 px left of the centre, on the button face.
    assertEquals(KNOB_PRESSED, screen.getPixel(40, 60));
  }

  @Test
  public void timerBarCountsUpWithTheClockAndStartsAgain() {
    CustomProgress bar = activity.findViewById(R.id.barTimer);
    // 14.5 s left: 14 whole seconds, so 6.
    idleUntil(5500);
    assertEquals(6, bar.getProgress());
    // 0.4 s left means 0 whole seconds, so 20.
    idleUntil(19600);
    assertEquals(20, bar.getProgress());
    // After 20 s onFinish starts the bar again from 0.
    idleUntil(20100);
    assertEquals(0, bar.getProgress());
  }

  @Test
  public void customProgressDrawsTwoDigitsRedAboveTen() {
    CustomProgress bar = activity.findViewById(R.id.barTimer);
    final List<String> texts = new ArrayList<>();
    final List<Integer> colours = new ArrayList<>();
    // This Canvas records the text and paint colour of each drawText(String, float, float, Paint)
    // call instead of drawing; other drawText overloads are not recorded.
    Canvas canvas = new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)) {
      @Override
      public void drawText(String text, float x, float y, Paint paint) {
        texts.add(text);
        colours.add(paint.getColor());
        assertNotNull(paint.getTypeface());
      }
    };
    for (int progress : new int[] {5, 10, 11}) {
      bar.setProgress(progress);
      bar.draw(canvas);
    }

    // Values are padded to two digits, and 10 itself still draws black.
    assertEquals(List.of("05", "10", "11"), texts);
    assertEquals(List.of(Color.BLACK, Color.BLACK, Color.RED), colours);
  }

  @Test
  public void voteDialogSharesAddUpToHundredAndOkClosesIt() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertSharesAddUpToHundred();
    dialog.findViewById(R.id.textviewok).performClick();
    assertFalse(dialog.isShowing());

    // The shares are drawn at random, and a float rounding once made them add up to 101.
    for (int i = 0; i < 300; i++) {
      // This calls the private method by name; the checks read the latest dialog, so each call is
      // expected to show a new one.
      ReflectionHelpers.callInstanceMethod(activity, "audianceVote");
      assertSharesAddUpToHundred();
    }
  }

  @Test
  public void getRandomStaysWithinOneToNAndRefusesZero() {
    Set<Integer> seen = new HashSet<>();
    for (int i = 0; i < 300; i++) {
      // With 300 draws from 1 to 3, the chance of any value never appearing is about 3 ×
      // (2/3)^300, which is negligible; set equality checks both the range and that every value
      // appears.
      seen.add(GenerateRandom.getRandom(3));
    }
    assertEquals(Set.of(1, 2, 3), seen);
    try {
      GenerateRandom.getRandom(0);
      // AssertionError is not an IllegalArgumentException, so it escapes the catch and fails the
      // test.
      throw new AssertionError("getRandom(0) returned");
    } catch (IllegalArgumentException expected) {
    }
  }
}
