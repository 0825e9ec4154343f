/*
 * Checks that the backup agent named in the app manifest, once created as the backup host creates
 * it, has registered exactly one SharedPreferencesBackupHelper. That helper must sit under the key
 * "prefs" and cover the default shared preferences file. The test builds the agent by reflection
 * and runs a first backup. It then reads private framework fields through ReflectionHelpers.
 */
package com.solvovo.musicplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupHelper;
import android.app.backup.SharedPreferencesBackupHelper;
import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import java.io.File;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.BackupAgentController;
import org.robolectric.shadows.BackupDataOutputFactory;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PreferencesBackupAgentTest {

  @Test
  public void manifestAgentBacksUpDefaultPreferencesUnderPrefs() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // As the backup host does: the class the manifest names, created, attached and started.
    BackupAgentHelper agent = (BackupAgentHelper) Class.forName(context.getApplicationInfo().backupAgentName)
        .getDeclaredConstructor().newInstance();
    // create() attaches the agent and runs its onCreate before the backup call.
    BackupAgentController.of(agent).create();

    File state = new File(context.getFilesDir(), "backup.state");
    // A first backup: no old state. The state file stays open, as closing it needs java.io opened.
    ParcelFileDescriptor newState = ParcelFileDescriptor.open(state,
        ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
    // A null old state marks this as the first backup.
    agent.onBackup(null, BackupDataOutputFactory.newInstance(), newState);

    // mHelpers is the dispatcher's private map from helper key to helper.
    Map<String, BackupHelper> helpers = ReflectionHelpers.getField(agent.getDispatcher(), "mHelpers");
    assertEquals(1, helpers.size());
    SharedPreferencesBackupHelper helper = (SharedPreferencesBackupHelper) helpers.get("prefs");
    // mPrefGroups holds the preference file names the helper backs up.
    assertArrayEquals(new String[] {PreferenceManager.getDefaultSharedPreferencesName(context)},
        ReflectionHelpers.getField(helper, "mPrefGroups"));
  }
}
