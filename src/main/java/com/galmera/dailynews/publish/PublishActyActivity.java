/*
 * Builds a form for publishing an activity: title, description, address, start and end dates, and
 * a type picked from a list of columns read from stored preferences. onCreate loads that column
 * list before wiring the views, so the type dialog can name its entries. The two date dialogs and
 * the type dialog are each built on first use, cached in fields and shown again on later taps.
 * Tapping publish checks that the text fields and both dates are filled and that the user is
 * logged in. It then posts the values through httpProxy and closes the screen on success.
 */
package com.galmera.dailynews.publish;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.squareup.timessquare.CalendarPickerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishActyActivity extends BasicActivity {
    private static final String TAG = "PublishActyActivity";
    private TextView publish;
    private EditText shared_info;

    /**
     * Built lazily on first tap and reused, so a second tap reopens the same calendar with its
     * earlier selection still set.
     */
    private AlertDialog dateStartDlg, dateEndDlg;
    private TextView acty_start_date, acty_end_date;
    /**
     * Every date written to the two date fields, and later sent as startTime and endTime, uses
     * this pattern, so the text is year-month-day followed by a trailing space.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd ");

    private EditText acty_title, acty_address;
    /**
     * Display names parallel to colums: columNames[i] is the name of colums.get(i), which lets a
     * list index from the dialog pick the matching column.
     */
    private String[] columNames;
    /**
     * Stays null when the stored preference has no "data" array or cannot be parsed as JSON.
     */
    private ArrayList<Colum> colums;
    private TextView acty_type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_acty);
        setBackClick();
        // Must run before initView so the column list is ready by the time the type field becomes
        // tappable.
        initColoum();
        initView();
    }

    /**
     * Reads the stored string under "COLOUM_ACTIVITY", expects a JSON object with a "data" array,
     * and lets Gson turn that array into Colum objects; a JSONException is swallowed and leaves
     * colums unchanged.
     */
    private void initColoum(){
        String colum = PreferenceHelper.get("COLOUM_ACTIVITY");
        JSONObject result = null;
        try {
            result = new JSONObject(colum);
            JSONArray data = result.optJSONArray("data");
            if (data != null) {
                // The anonymous TypeToken subclass carries the full generic type, so Gson builds
                // Colum elements rather than untyped maps.
                colums = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<Colum>>() {
                }.getType());
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Built once, so its items are fixed on the first call; names rebuilt on later calls do not
     * reach the dialog.
     */
    private MaterialDialog actyTypeDlg;

    private void showActyTypsDlg() {
        // When colums is null, columNames keeps its previous value, which is null on the first
        // call.
        if (colums != null) {
            int len = colums.size();
            columNames = new String[len];
            for (int i = 0; i < len; i++) {
                columNames[i] = colums.get(i).getName();
            }
        }
        if (actyTypeDlg == null) {
            MaterialDialog.Builder b = new MaterialDialog.Builder(this);
            b.title("选择股票");
            b.titleGravity(GravityEnum.CENTER);
            b.titleColor(Color.parseColor("#000000"));
            // With no columns loaded the dialog gets one null entry; picking it passes empty text,
            // so the selection handler ignores it.
            if (columNames == null) {
                columNames = new String[1];
            }
            b.items(columNames);
            // Auto-dismiss is off and the positive button does nothing, so only a successful
            // selection in the handler below closes the dialog.
            b.autoDismiss(false);
            b.widgetColor(Color.RED);
            b.positiveText("确定");
            b.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                }
            });

            // -1 opens the list with no item preselected.
            b.itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    // which indexes colums directly because columNames was built in the same
                    // order; the chosen id is kept in selectColumId for the "type" parameter and
                    // the name is shown in acty_type.
                    if (!TextUtils.isEmpty(text)) {
                        Colum colum = colums.get(which);
                        selectColumId = colum.getId();
                        acty_type.setText(text);
                        dialog.dismiss();
                    }

                    return false;
                }
            });
            actyTypeDlg = b.build();
        }
        actyTypeDlg.show();
    }

    /*活动开始时间选择*/
    private void showDateStartDlg() {
        if (dateStartDlg == null) {
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            dateStartDlg = b.create();
            View dateSelectorView = View.inflate(this, R.layout.dialog_date_selector, null);
            dateSelectorView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dateStartDlg != null && dateStartDlg.isShowing()) {
                        dateStartDlg.dismiss();
                    }
                }
            });
            // The selectable range runs from today to three months after the moment the dialog is
            // built, with today preselected; because the dialog is cached, the range is computed
            // only once per activity instance.
            Calendar nextYear = Calendar.getInstance();
            nextYear.add(Calendar.MONTH, +3);
            CalendarPickerView calendar = (CalendarPickerView) dateSelectorView.findViewById(R.id.calendar_view);
            final Date today = new Date();
            calendar.init(today, nextYear.getTime()).withSelectedDate(today);
            // Picking a date closes the dialog first and then writes the formatted date; the ok
            // button only closes the dialog without changing the field.
            calendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
                @Override
                public void onDateSelected(Date date) {
                    dateStartDlg.dismiss();
                    if (date != null) {
                        acty_start_date.setText(simpleDateFormat.format(date));
                    }
                }

                @Override
                public void onDateUnselected(Date date) {
                }
            });

            calendar.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
                @Override
                public void onInvalidDateSelected(Date date) {

                }
            });
            dateStartDlg.setView(dateSelectorView);
        }
        if (!dateStartDlg.isShowing()) {
            dateStartDlg.show();
        }
    }
    /*活动结束时间选择*/
    private void showDateEndDlg() {
        if (dateEndDlg == null) {
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            dateEndDlg = b.create();
            View dateSelectorView = View.inflate(this, R.layout.dialog_date_selector, null);
            dateSelectorView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dateEndDlg != null && dateEndDlg.isShowing()) {
                        dateEndDlg.dismiss();
                    }
                }
            });
            // The end calendar is built on its own, with the same range and initial selection as
            // the start calendar.
            Calendar nextYear = Calendar.getInstance();
            nextYear.add(Calendar.MONTH, +3);
            CalendarPickerView calendar = (CalendarPickerView) dateSelectorView.findViewById(R.id.calendar_view);
            // Returning false leaves every touch to the calendar's own handling, so this listener
            // changes neither scrolling nor selection.
            calendar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
            final Date today = new Date();
            calendar.init(today, nextYear.getTime()).withSelectedDate(today);
            calendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
                @Override
                public void onDateSelected(Date date) {
                    dateEndDlg.dismiss();
                    if (date != null) {
                        acty_end_date.setText(simpleDateFormat.format(date));
                    }
                }

                @Override
                public void onDateUnselected(Date date) {
                }
            });

            calendar.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
                @Override
                public void onInvalidDateSelected(Date date) {

                }
            });
            dateEndDlg.setView(dateSelectorView);
        }
        if (!dateEndDlg.isShowing()) {
            dateEndDlg.show();
        }
    }

    private int itemWidth;
    private String selectColumId;
    /**
     * Looks up all form views and attaches the click and text listeners; the date and type fields
     * open their dialogs only when tapped.
     */
    private void initView() {
        publish = (TextView) findViewById(R.id.publish);
        shared_info = (EditText) findViewById(R.id.shared_info);
        acty_title = (EditText) findViewById(R.id.acty_title);
        acty_start_date = (TextView) findViewById(R.id.acty_start_date);
        acty_end_date = (TextView) findViewById(R.id.acty_end_date);
        acty_type = (TextView) findViewById(R.id.acty_type);
        acty_address = (EditText) findViewById(R.id.acty_address);

        acty_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateStartDlg();
            }
        });
        acty_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateEndDlg();
            }
        });
        acty_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActyTypsDlg();
            }
        });

        // Only the description field toggles the publish button; the other fields are checked at
        // submit time instead.
        shared_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty description disables publish and greys its text (215, 215, 215); any text
                // enables it and turns it blue (44, 118, 225).
                if (TextUtils.isEmpty(editable.toString())) {
                    publish.setEnabled(false);
                    publish.setTextColor(Color.argb(255, 215, 215, 215));
                } else {
                    publish.setEnabled(true);
                    publish.setTextColor(Color.argb(255, 44, 118, 225));
                }
            }
        });

        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publisSth();
            }
        });


    }

    /**
     * Returns early with a toast when any of the five fields is empty, and opens the user center
     * instead of posting when no one is logged in; only then are the parameters built and sent.
     */
    private void publisSth() {

        final String sistrr = shared_info.getText().toString();
        final String ttitle = acty_title.getText().toString();
        final String aaddress = acty_address.getText().toString();
        if (TextUtils.isEmpty(sistrr) || TextUtils.isEmpty(ttitle) || TextUtils.isEmpty(aaddress)||TextUtils.isEmpty(acty_start_date.getText().toString())||TextUtils.isEmpty(acty_end_date.getText().toString())) {
            ToastUtil.show("内容需要填写完整!");
            return;
        }
        boolean guide = LoginKeyUtil.isLogin();
        if (!guide) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(this);
            return;
        }
        // selectColumId is sent as "type" as it stands; it stays null until an entry has been
        // picked in the type dialog.
        HashMap<String, String> params = new HashMap<>();
        params.put("content", sistrr);
        params.put("title", ttitle);
        params.put("type", selectColumId);
        params.put("address", aaddress);
        params.put("startTime", acty_start_date.getText().toString());
        params.put("endTime", acty_end_date.getText().toString());
        // No files are attached for an activity, but the publish call takes a file map, so an
        // empty one is passed.
        HashMap<String, File> files = new HashMap<>();

        // Success and failure both hide the progress indicator shown just before the request is
        // sent.
        ResponsStringData stringHttpData = new ResponsStringData() {
            @Override
            public void success(String data) {
                dismissProgress();
                ToastUtil.show("发布成功,等待审核");
                // finish is called before the body is parsed, so the points dialog below is raised
                // on an activity that is already closing, anchored to the publish view.
                finish();
                try {
                    JSONObject result=new JSONObject(data);
                    // Points are read only when status is 200 and data is present. A body that is
                    // not JSON is silently ignored.
                    JSONObject data1=result.optJSONObject("data");
                    if (result.optInt("status")==200 && data1 != null){
                        // Common.getPoints converts the "points" string, and the result is stored
                        // in a static field on Common before the dialog is requested under
                        // "TASK_VOTE".
                        Common.task_number_vote = Common.getPoints(data1.optString("points"));
                        Common.integralDialog(publish, PublishActyActivity.this, "TASK_VOTE");
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String str) {
                ToastUtil.show("网络不给力");
                dismissProgress();
            }
        };
        showProgress();
        httpProxy.publishActy(params, files, stringHttpData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
