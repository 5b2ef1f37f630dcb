/*
 * Builds a text field and a send button in code. Tapping send returns the field's text under
 * reason with RESULT_OK and closes the screen.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ellalin.ui.BasicActivity;

/**
 * 加好友时填写验证信息，确定后把信息（reason）带回
 */
public class VerificationActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels, e.g. 32 px at density 2.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        final EditText reason = new EditText(this);
        reason.setHint("填写验证信息");
        Button send = new Button(this);
        send.setText("发送");
        root.addView(reason);
        root.addView(send);
        setContentView(root);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // The text is returned as typed, so an empty field yields an empty reason. Leaving
                // with back sets no result.
                data.putExtra("reason", reason.getText().toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
