package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.Telephony;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public class UnreadInfoClickListener extends TestClickListener {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG};

    public UnreadInfoClickListener(TestActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        for (String permission : PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, 0);
                return;
            }
        }
        toast("未读短信 " + count(Telephony.Sms.Inbox.CONTENT_URI, Telephony.Sms.READ + " = ?", "0")
                + "，未接来电 " + count(CallLog.Calls.CONTENT_URI, CallLog.Calls.TYPE + " = ? AND " + CallLog.Calls.NEW + " = ?", "" + CallLog.Calls.MISSED_TYPE, "1"));
    }

    private int count(Uri uri, String selection, String... args) {
        try (Cursor cursor = activity.getContentResolver().query(uri, null, selection, args, null)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }
}
