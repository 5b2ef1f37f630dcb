/*
 * Lets the user pick one of four rows, stored as an int under "voice" through PreferenceHelper,
 * and marks the chosen row with a check image. On creation the screen reads the stored value and
 * shows the matching mark. Each row's click hides all four marks through setInVisible, shows its
 * own mark and saves its code. The codes are 0, 1, 3 and 4, with no 2, and a stored value outside
 * these shows no mark.
 */
package com.galmera.dailynews.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;

public class VoiceChooseActivity extends BasicActivity {
	
	LinearLayout setting_1,setting_2,setting_3,setting_4;
	ImageView imageview_gou_1,imageview_gou_2,imageview_gou_3,imageview_gou_4;
	
	/**
	 * Despite its name, this returns nothing; it only starts this activity from the given context.
	 */
	public static void getInstance(Context context) {
		Intent intent = new Intent(context, VoiceChooseActivity.class);
		context.startActivity(intent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voice_choose);
		// setBackClick must run after setContentView, because it looks up image_left in the layout
		// just set.
		setBackClick();
		initView();
	}

	@Override
	public void setBackClick() {
		findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initView() {
		setting_1 = (LinearLayout) findViewById(R.id.setting_1);
		setting_2 = (LinearLayout) findViewById(R.id.setting_2);
		setting_3 = (LinearLayout) findViewById(R.id.setting_3);
		setting_4 = (LinearLayout) findViewById(R.id.setting_4);
		
		imageview_gou_1 = (ImageView) findViewById(R.id.imageview_gou_1);
		imageview_gou_2 = (ImageView) findViewById(R.id.imageview_gou_2);
		imageview_gou_3 = (ImageView) findViewById(R.id.imageview_gou_3);
		imageview_gou_4 = (ImageView) findViewById(R.id.imageview_gou_4);
		
		// Defaults to 0 when nothing is stored, so the first row is marked on first use. For
		// example, a stored 3 marks the third row, while a stored 2 matches no branch.
		int voice = PreferenceHelper.getInt("voice", 0);
		if(voice==0) {
			imageview_gou_1.setVisibility(View.VISIBLE);
		}else if(voice==1) {
			imageview_gou_2.setVisibility(View.VISIBLE);
		}else if(voice==3) {
			imageview_gou_3.setVisibility(View.VISIBLE);
		}else if(voice==4) {
			imageview_gou_4.setVisibility(View.VISIBLE);
		}
		
		// The listener is registered on a fresh lookup of the same id as setting_1, so it is the
		// same view.
		findViewById(R.id.setting_1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Hiding all four marks before showing one keeps at most one check visible after
				// any click.
				setInVisible();
				imageview_gou_1.setVisibility(View.VISIBLE);
				PreferenceHelper.setIntParam("voice", 0);
			}
		});
		
		findViewById(R.id.setting_2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setInVisible();
				imageview_gou_2.setVisibility(View.VISIBLE);
				PreferenceHelper.setIntParam("voice", 1);
			}
		});
		
		findViewById(R.id.setting_3).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setInVisible();
				imageview_gou_3.setVisibility(View.VISIBLE);
				// The third row saves 3, not 2, which matches the voice==3 branch when the value
				// is read back.
				PreferenceHelper.setIntParam("voice", 3);
			}
		});
		
		findViewById(R.id.setting_4).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setInVisible();
				imageview_gou_4.setVisibility(View.VISIBLE);
				PreferenceHelper.setIntParam("voice", 4);
			}
		});
	}
	
	/**
	 * Sets INVISIBLE rather than GONE, so the marks keep their space and the rows do not shift.
	 */
	public void setInVisible() {
		imageview_gou_1.setVisibility(View.INVISIBLE);
		imageview_gou_2.setVisibility(View.INVISIBLE);
		imageview_gou_3.setVisibility(View.INVISIBLE);
		imageview_gou_4.setVisibility(View.INVISIBLE);
	}
}
