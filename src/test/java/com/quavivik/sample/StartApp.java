package com.quavivik.sample;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: Robolectric, the app's Android host here, starts MainActivity and runs its main looper
 * for a few seconds; the app's log lines are printed and the screen and the vote dialog are saved as
 * target/screen.png and target/dialog.png. Surefire runs it only when named: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws IOException {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      System.out.println(item.tag + ": " + item.msg);
    }
    save(activity.getWindow().getDecorView(), "target/screen.png");
    save(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "target/dialog.png");
  }

  private static void save(View view, String path) throws IOException {
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(path)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
