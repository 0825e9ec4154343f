/*
 * Registers the app's default shared-preferences file with Android's backup service so it is saved
 * and restored under the key "prefs".
 */
package com.solvovo.musicplayer;

import android.annotation.TargetApi;
import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.FROYO)
public class PreferencesBackupAgent extends BackupAgentHelper {
    // An arbitrary string used within the BackupAgentHelper implementation to
    // identify the SharedPreferencesBackupHelper's data.
    private static final String BACKUP_KEY = "prefs";

    @Override
    public void onCreate() {
        SharedPreferencesBackupHelper helper;
        // The file name is the package name followed by "_preferences", the name of the file
        // behind PreferenceManager's default preferences.
        String prefsFile = getPackageName() + "_preferences";
        helper = new SharedPreferencesBackupHelper(this, prefsFile);
        addHelper(BACKUP_KEY, helper);
    }
}
