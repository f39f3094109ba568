package cn.sharesdk.wechat.message;

import android.os.Bundle;

public abstract interface MediaObject {
    /**
     * Each implementation returns its own fixed code: 1 for text, 5 for webpage, 6 for file.
     */
    abstract int getType();
    abstract void toBundle(Bundle bundle);
    abstract void fromBundle(Bundle bundle);
    /**
     * Returns false, after logging a warning, when the content cannot be sent.
     */
    boolean checkArgs();
}
