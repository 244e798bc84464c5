/*
 * A test action that initializes the default EGL display, toasts its version and vendor string,
 * and then terminates it.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public class EglClickListener extends TestClickListener {
    public EglClickListener(TestActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // The major version is written to index 0 and the minor version to index 1 of the same
        // array.
        EGL14.eglInitialize(display, version, 0, version, 1);
        toast("EGL " + version[0] + "." + version[1] + " " + EGL14.eglQueryString(display, EGL14.EGL_VENDOR));
        // Terminating releases the initialization done above, so each click starts fresh.
        EGL14.eglTerminate(display);
    }
}
