/*
 * Writes serialized account bytes to account.pb in the app's private files directory, replacing
 * any earlier contents.
 */
package com.jalnezo.jni;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RaccoonComm {

    public static void saveAccount(byte[] account) {
        // FileOutputStream empties an existing file before writing; try-with-resources closes the
        // stream even on failure, and an IO error is rethrown unchecked.
        try (FileOutputStream out = new FileOutputStream(new File(UsageStatsUtils.getContext().getFilesDir(), "account.pb"))) {
            out.write(account);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
