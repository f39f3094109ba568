/*
 * Acts on VersionCheckThread's result in MainActivity. On success with isUpdate 1 it builds the
 * update text and shows the update dialog. isUpdate 0, any other isUpdate value, and every other
 * message code do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.valsania.childpaint.MainActivity;
import com.valsania.childpaint.config.GeneralParams;

public final class VersionUpdateHandler extends Handler {
    final MainActivity activity;

    public VersionUpdateHandler(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 获取版本信息成功
            case GeneralParams.MESSAGETYPE_CHECK_VERSION_SUCCESS:
                if (MainActivity.getVersionInfo(activity).isUpdate == 0) {

                }
                // 判断版本是否更新
                else if (MainActivity.getVersionInfo(activity).isUpdate == 1) {
                    // The text is reset to empty first, and then each updateContent line is
                    // appended with a newline. For example, lines "A" and "B" give "A\nB\n".
                    MainActivity.setUpdateMessage(activity, "");
                    for (int i = 0; i < MainActivity.getVersionInfo(activity).updateContent.size(); i++) {
                        MainActivity.setUpdateMessage(activity, MainActivity.getUpdateMessage(activity) + MainActivity.getVersionInfo(activity).updateContent.get(i) + "\n");
                    }

                    MainActivity.showUpdateDialog(activity);
                }
                break;
            default:
                break;
        }
    }
}
