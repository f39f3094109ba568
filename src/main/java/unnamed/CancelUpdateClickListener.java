/*
 * Dialog button listener bound to MainActivity. Its onClick body is empty, so pressing the button
 * runs no app code.
 */
package unnamed;

import android.content.DialogInterface;

import com.valsania.childpaint.MainActivity;

public final class CancelUpdateClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    public CancelUpdateClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
