/*
 * Contract for shareable content: a type code, a Bundle round-trip and validation.
 */
package cn.sharesdk.wechat.message;

import android.os.Bundle;

public interface MediaObject {
    int getType();
    void toBundle(Bundle bundle);
    void fromBundle(Bundle bundle);
    boolean checkArgs();
}
