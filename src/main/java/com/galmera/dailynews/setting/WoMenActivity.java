/*
 * Shows an about screen. Its version label is "V" followed by the local version name from
 * VersionUtil. Three click targets either open a web address through ACTION_VIEW, close the
 * screen, or start IntroduceActivity.
 */
package com.galmera.dailynews.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;

public class WoMenActivity extends BasicActivity {

	private TextView version;

    LinearLayout introduceView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wo_men);
		version = (TextView) findViewById(R.id.version);
		introduceView = (LinearLayout)findViewById(R.id.introduceView);

		// A local version name of "2.1.0" is shown as "V2.1.0".
		refreshVersionUI(VersionUtil.getLocalVersionName(this));
		findViewById(R.id.txt_company).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("http://www.company.example");
				// ACTION_VIEW on an http Uri lets the system choose a browser. If no app can
				// handle it, startActivity throws ActivityNotFoundException.
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		findViewById(R.id.back_can).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        introduceView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WoMenActivity.this,IntroduceActivity.class);
                startActivity(intent);
            }
        });
	}


	private void refreshVersionUI(String locVersion) {
		String appendV = "V";
		appendV = appendV + locVersion;
		version.setText(appendV);
	}
}
