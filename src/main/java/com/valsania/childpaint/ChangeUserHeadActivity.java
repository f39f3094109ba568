/*
 * Offers two head choices and a cancel button. Only cancel has an effect: it closes the screen,
 * while a tap on either head choice returns without doing anything.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/*修改用户头像*/
public class ChangeUserHeadActivity extends Activity implements View.OnClickListener {
    private Button cancelButton;
    private Button headOneButton;
    private Button headTwoButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changehead);
        this.headOneButton = (Button) findViewById(R.id.button_changehead_one);
        this.headOneButton.setOnClickListener(this);
        this.headTwoButton = (Button) findViewById(R.id.button_changehead_two);
        this.headTwoButton.setOnClickListener(this);
        this.cancelButton = (Button) findViewById(R.id.button_changehead_cancel);
        this.cancelButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_changehead_cancel:
                finish();

                return;
            // Both head choices fall through to default and return, leaving everything unchanged.
            case R.id.button_changehead_one:
            case R.id.button_changehead_two:
            default:
                return;
        }
    }

}
