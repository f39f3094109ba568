/*
 * View click listener for CommentListActivity. Each click runs AccountUtil's login check and jump
 * and does nothing else.
 */
package unnamed;

import android.view.View;

import com.valsania.childpaint.CommentListActivity;
import com.valsania.childpaint.utils.AccountUtil;

public final class CommentLoginClickListener implements View.OnClickListener {
    final CommentListActivity activity;

    public CommentLoginClickListener(CommentListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AccountUtil.CheckLoginAndJump(activity);
    }
}
