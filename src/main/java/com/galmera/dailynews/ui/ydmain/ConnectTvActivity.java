/*
 * Shows a two-column grid of upload categories. Tapping a category opens the Matisse picker, and
 * onActivityResult sends the picked paths to an upload helper for that kind of media. Each helper
 * uploads through UploadUtil and gets back a comma-separated string of server paths. It then
 * passes file names, paths, an optional cover and a numeric type code to http_tvSendFile, which
 * posts them through httpProxy. The same result handler also reads scanner output: it either
 * parses a scanned link's query to bind a login through http_tvToLogin, or opens the content in
 * SimpleWebActivity, adding the user id for one particular host.
 */
package com.galmera.dailynews.ui.ydmain;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.ui.SimpleWebActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.audit.BaseBean;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.ToastUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.zxing.TestScanActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ConnectTvActivity extends BasicActivity {
    private LinearLayout toolbar;
    private LinearLayout backCan;
    private ImageView back;
    private LinearLayout llShare;
    private RecyclerView recy;
    private LinearLayout layoutBtnConnect;
    private TextView tvConnect;
    /**
     * These labels are also dispatch keys. The click switch in initView compares bean.name against
     * these exact strings, so a label changed here without a matching case label makes its tile do
     * nothing.
     */
    private String [] name = {"视频上传","图片上传","音频上传","文档上传"};

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_tv);
        // initView looks up views in the inflated layout, so it must run after setContentView, or
        // every findViewById returns null.
        initView();
    }

    private void initView() {
        toolbar = (LinearLayout) findViewById(R.id.toolbar);
        backCan = (LinearLayout) findViewById(R.id.back_can);
        back = (ImageView) findViewById(R.id.back);
        llShare = (LinearLayout) findViewById(R.id.ll_share);
        recy = (RecyclerView) findViewById(R.id.recy);
        layoutBtnConnect = (LinearLayout) findViewById(R.id.layout_btn_connect);
        tvConnect = (TextView) findViewById(R.id.tv_connect);

        backCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        layoutBtnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Two spans per row, so the four labels are laid out as two rows of two tiles.
        final GridLayoutManager manager = new GridLayoutManager(this,2);
        recy.setLayoutManager(manager);
        final List<TypeBean> list = new ArrayList<>();
        for (int i = 0; i < name.length; i++){
            TypeBean typeBean = new TypeBean();
            typeBean.name = name[i];
            // Every tile gets the same drawable. Because imgResId is stored per item, the adapter
            // would show a different icon for any item given one.
            typeBean.imgResId = R.drawable.img_guanggao;
            list.add(typeBean);
        }
        // Dispatch is by label text. Video allows one pick under RESULT_CODE_VIDEO and images up
        // to five under RESULT_CODE_IMG. The audio and document cases break without launching
        // anything, so those tiles currently do nothing when tapped.
        MyAdapter adapter = new MyAdapter(new OnItemClickListener() {
            @Override
            public void onClick(MyHolder holder, int position, TypeBean bean) {
                switch (bean.name){
                    case "视频上传":
                        selectFile(1,RESULT_CODE_VIDEO, MimeType.ofVideo());
                        break;
                    case "音频上传":
                        break;
                    case "图片上传":
                        selectFile(5,RESULT_CODE_IMG, MimeType.ofImage());
                        break;
                    case "文档上传":
                        break;
                }
            }
        },list,this);
        recy.setAdapter(adapter);
    }

    /**
     * The adapter keeps the list reference it is given, not a copy. Item count and bound contents
     * follow whatever that list holds, and later changes to it need a notify call before the grid
     * reflects them.
     */
    class MyAdapter extends RecyclerView.Adapter<MyHolder>{
        private OnItemClickListener onItemClickListener = null;
        private List<TypeBean> data = new ArrayList<>();
        private Context context;

        public MyAdapter(OnItemClickListener onItemClickListener, List<TypeBean> data, Context context) {
            this.onItemClickListener = onItemClickListener;
            this.data = data;
            this.context = context;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent and attachToRoot false keeps the layout params from
            // item_connect_tv, while leaving the RecyclerView to attach the view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_connect_tv,parent,false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
            holder.imgLeft.setImageResource(data.get(position).imgResId);
            holder.tvName.setText(data.get(position).name);
            // A new listener is set on every bind. It captures the position it was bound with and
            // passes data.get(position) to the callback, so the item reported is the one shown at
            // bind time.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onClick(holder,position,data.get(position));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Looks up the card, icon and label once per inflated item, so rebinding a recycled row only
     * sets values and does not search the view tree again.
     */
    class MyHolder extends RecyclerView.ViewHolder{

        private CardView layout;
        private ImageView imgLeft;
        private TextView tvName;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            layout = (CardView) itemView.findViewById(R.id.layout);
            imgLeft = (ImageView) itemView.findViewById(R.id.img_left);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    interface OnItemClickListener{
        void onClick(MyHolder holder,int position,TypeBean bean);
    }

    /**
     * This is an inner, non-static class, so each instance holds a reference to the activity. The
     * private constructor can still be called from initView because the class is nested in this
     * activity.
     */
    class TypeBean{
        private TypeBean(){}
        public String name;
        public int imgResId = 0;
    }

    /**
     * Builds a picker limited to the given MIME set and the given selection count. Matisse returns
     * the pick to onActivityResult under REQUEST_CODE, where Matisse.obtainPathResult recovers the
     * file paths. The byte argument to GifSizeFilter evaluates to 300*1024*1024 = 314572800, which
     * fits in an int.
     */
    private void selectFile(int maxCanSelect,int REQUEST_CODE, Set<MimeType> mimeType){
        Matisse.from(this)
                .choose(mimeType)
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(maxCanSelect)
                .addFilter(new GifSizeFilter(320, 320, 300 * 1024 * 1024))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(REQUEST_CODE);
    }

    /**
     * Scanner request code 2 differs from the picker codes 10001–10004, so onActivityResult can
     * tell a scan result from a pick.
     */
    private static final int REQUEST_CODE_SCAN = 0x0002;

    /**
     * Checks camera permission first. If it is granted, TestScanActivity is started for a result
     * under REQUEST_CODE_SCAN. Otherwise only the permission dialog is shown and the method
     * returns without scanning, so a scan starts only on a later call made after the grant.
     */
    private void zxingSos(){
        /// 请求打开摄像头权限
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permission == PackageManager.PERMISSION_GRANTED){
            /// 扫一扫
            Intent intent = new Intent(ConnectTvActivity.this, TestScanActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        } else {
            int REQUEST_CAMERA = 0x0003;
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},REQUEST_CAMERA);
        }
    }

    /**
     * Picker request codes. Each one selects exactly one branch in onActivityResult.
     */
    private final int RESULT_CODE_IMG = 10001;
    private final int RESULT_CODE_VIDEO = 10002;
    private final int RESULT_CODE_AUDIO = 10003;
    private final int RESULT_CODE_DOCUMENT = 10004;
    private static final int TAKE_PHOTO_REQUEST_CODE = 0x0003;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires RESULT_OK. A cancelled pick or scan matches no branch, and nothing
        // happens.
        if (requestCode == RESULT_CODE_IMG && resultCode == RESULT_OK){
            List<String> imgList = Matisse.obtainPathResult(data);
            sendImgFile(imgList);
        } else if (requestCode == RESULT_CODE_VIDEO && resultCode == RESULT_OK){
            List<String> videoList = Matisse.obtainPathResult(data);
            // Paths are uploaded one at a time. sendVideoToMz picks the video or audio endpoint
            // per file from its file type, so the same loop works for both kinds.
            for (String s : videoList) {
                sendVideoToMz(s);
            }
        } else if (requestCode == RESULT_CODE_AUDIO && resultCode == RESULT_OK){
            List<String> audioList = Matisse.obtainPathResult(data);
            for (String s : audioList) {
                sendVideoToMz(s);
            }
        } else if (requestCode == RESULT_CODE_DOCUMENT && resultCode == RESULT_OK){
            List<String> videoList = Matisse.obtainPathResult(data);
            sendFile(videoList);
        } else if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {

            if (data != null) {
                // The scanner returns its decoded text under the "codedContent" extra. An empty
                // result shows a toast and stops here.
                String content = data.getStringExtra("codedContent");
                Log.i("content", "content = " + content);
                if (StringUtils.isEmpty(content)){
                    ToastUtil.show("扫描数据为空");
                    return;
                }
                // Links carrying the download-page prefix are parsed as a command. Any other
                // content is opened in the web view in the else branch further down.
                if (content.contains("http://h5.broadcaster.example/html/app/download.html?userId")){
                    // Takes everything after the first '?'. For a scanned link ending in
                    // "?userId=7&type=login&centerId=23&random=ab", code becomes
                    // "userId=7&type=login&centerId=23&random=ab", and splitting on '&' gives four
                    // key=value pairs.
                    String code = content.substring(content.indexOf("?")+1,content.length());
                    String params[] = code.split("&");
                    Map<String,String> map = new HashMap<>();
                    for (int i = 0; i < params.length; i++) {
                        String str = params[i];
                        if (!TextUtils.isEmpty(str)) {
                            // The limit of 2 keeps any '=' that appears inside a value. For
                            // example, "random=a=b" maps random to "a=b". If a key repeats, the
                            // later pair overwrites the earlier one in the map.
                            String ss[] = str.split("=", 2);
                            map.put(ss[0], ss[1]);
                        }
                    }
                    String type = map.get("type");
                    String centerId = map.get("centerId");
                    String random = map.get("random");

                    // Only centerId "23" is handled inside the app. For any other center, the
                    // whole scanned link is opened in SimpleWebActivity instead.
                    if (!centerId.equals("23")){
                        Intent intent = new Intent(ConnectTvActivity.this, SimpleWebActivity.class);
                        intent.putExtra("url", content);
                        intent.putExtra("isShareClose", 0);
                        startActivity(intent);
                        return;
                    }

                    // Only type "login" has an effect. Binding needs a logged-in user, and the
                    // random token from the link is what http_tvToLogin sends.
                    switch (type){
                        case "login":
                            /// 绑定电视台登录
                            if (LoginKeyUtil.isLogin()){
                                http_tvToLogin(random);
                            } else {
                                ToastUtils.showToast(ConnectTvActivity.this,"请登录后再次扫码");
                            }

                            break;
                    }
                } else {
                    String url = null;
                    // For the matched host, the user id is added as a query parameter, joined with
                    // '&' if the link already has a query. Example: "x?a=1" becomes
                    // "x?a=1&userid=<id>", while "x" becomes "x?userid=<id>".
                    if (isMediaHubUrl(content)){
                        if (content.contains("?")){
                            url = content + "&userid=" + LoginKeyUtil.getBizUserId();
                        } else {
                            url = content + "?userid=" + LoginKeyUtil.getBizUserId();
                        }
                    } else {
                        url = content;
                    }
                    Intent intent = new Intent(ConnectTvActivity.this, SimpleWebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("isShareClose", 0);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * The content is trimmed before parsing so whitespace around the scanned text does not change
     * the result. It matches only plain http, the exact host ignoring case, and an explicit port
     * 8082. https, other ports, or a missing port (getPort returns -1) all fail the test.
     */
    private static boolean isMediaHubUrl(String content) {
        Uri uri = Uri.parse(content.trim());
        return "http".equalsIgnoreCase(uri.getScheme())
                && "mediahub.example".equalsIgnoreCase(uri.getHost())
                && uri.getPort() == 8082;
    }

    /**
     * Sends the scanned random token through httpProxy. Success requires status 200 and a message
     * containing "success". Any other reply, or a transport failure, shows the bind-failed toast.
     */
    private void http_tvToLogin(String random) {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String str) {
                BaseBean baseBean = JSON.parseObject(str, BaseBean.class);
                if (baseBean.status == 200 && baseBean.message.contains("success")) {
                    ToastUtils.showToast(ConnectTvActivity.this,"账号绑定成功");
                } else {
                    ToastUtils.showToast(ConnectTvActivity.this,"账号绑定失败");
                }
            }

            @Override
            public void failure(String error) {
                ToastUtils.showToast(ConnectTvActivity.this,"账号绑定失败");
            }
        };
        httpProxy.tvToLogin(random,responsStringData);
    }

    /**
     * 图片上传
     */
    public void sendImgFile(List<String> list) {
        // Held in a final local so the asynchronous upload callback can read the original paths in
        // their picked order.
        final List<String> fileList = list;
        Map<String,File> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            String path = list.get(i);
            File file = new File(path);
            // Only files that exist are queued, keyed by their original index: file0, file1, and
            // so on. If a path is missing, its index is simply skipped in the keys.
            if (file.exists()) map.put("file" + i,file);
        }
        new UploadUtil(this).getPicPath(map, new UploadUtil.PathCallBack() {
            @Override
            public void success(String str) {
                try {
                    String [] filePathArr = str.split(",");

                    String fileName = "";
                    String array_type = "";


                    // Names and type codes are built only when the server returns exactly one path
                    // per picked file. Otherwise the empty name and type strings are sent along
                    // with the raw path string. Example: a.jpg and b.jpg give fileName
                    // "a.jpg,b.jpg" and array_type "3,3".
                    if (filePathArr.length == fileList.size()) {
                        for (int i = 0; i < fileList.size(); i++) {
                            String path = fileList.get(i);
                            File file1 = new File(path);
                            if (file1.exists()) {
                                // The last index gets no trailing comma, so both the name list and
                                // the type list come out comma-joined.
                                if (i == fileList.size() - 1) {
                                    fileName += file1.getName();
                                    int temp = 3;
                                    // String concatenation turns the int into text, so each image
                                    // adds "3" to the type list.
                                    array_type += temp;
                                } else {
                                    fileName += file1.getName() + ",";
                                    int temp = 3;
                                    array_type += temp + ",";
                                }
                            }
                        }
                    }
                    // The server's whole comma-separated reply is sent as the path, with no cover,
                    // so the paths line up by position with the names and types.
                    http_tvSendFile(fileName, str,null,array_type);
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String error) {
            }
        });
    }

    /**
     * 其他文件上传
     */
    public void sendFile(List<String> list) {
        // Works like sendImgFile, but uploads through getFilePath and gives every item the type
        // code 4.
        final List<String> fileList = list;
        HashMap<String,File> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            String path = list.get(i);
            File file = new File(path);
            if (file.exists()) map.put("file" + i,file);
        }
        new UploadUtil(this).getFilePath(map, new UploadUtil.PathCallBack() {
            @Override
            public void success(String str) {
                try {
                    String [] filePathArr = str.split(",");

                    String fileName = "";
                    String array_type = "";


                    // Same one-path-per-file check as for images. Two documents produce array_type
                    // "4,4".
                    if (filePathArr.length == fileList.size()) {
                        for (int i = 0; i < fileList.size(); i++) {
                            String path = fileList.get(i);
                            File file1 = new File(path);
                            if (file1.exists()) {
                                if (i == fileList.size() - 1) {
                                    fileName += file1.getName();
                                    int temp = 4;
                                    array_type += temp;
                                } else {
                                    fileName += file1.getName() + ",";
                                    int temp = 4;
                                    array_type += temp + ",";
                                }
                            }
                        }
                    }
                    http_tvSendFile(fileName, str, null,array_type);
                } catch (Exception e) {

                }

            }

            @Override
            public void failure(String error) {
            }
        });
    }

    /**
     * Uploads one file. An empty path only shows a toast. FileUtil.getFileType returning 5 sends
     * the file to the video endpoint with type "1"; any other value sends it to the audio endpoint
     * with type "2".
     */
    public void sendVideoToMz(String path) {
        String videoPath = path;
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtil.show("文件不存在");
        } else {
            final File file = new File(videoPath);
            int type = FileUtil.getFileType(file.getName());
            if (type == 5){
                new UploadUtil(this).getVideoPath(videoPath,new UploadUtil.PathCallBack() {

                    @Override
                    public void success(String str) {
                        try {
                            String fileName = "";
                            // The reply is split on commas. Index 0 is the media path, index 1 is
                            // logged as videoCover, and index 2 is logged as timeLen, both raw and
                            // after DateUtil.StirngtoMiu.
                            String[] array2 = str.split(",");
                            fileName = file.getName();
                            JSONObject jsonObj = new JSONObject();
                            jsonObj.put("fileName", file.getName());
                            jsonObj.put("fileSize", file.length());
                            jsonObj.put("remarks", "");
                            if (array2.length == 1) {
                                jsonObj.put("url", array2[0]);
                                Log.i("UploadUtil", "titleFilePath = " + array2[0]);
                                // With a single element there is no cover to forward, so null is
                                // sent. With two or more elements, element 1 is passed as the
                                // cover path.
                                http_tvSendFile(fileName, array2[0],null,"1");
                            } else if (array2.length == 2) {
                                jsonObj.put("url", array2[0]);
                                jsonObj.put("videoCover", array2[1]);
                                Log.i("UploadUtil", "titleFilePath = " + array2[0]);
                                Log.i("UploadUtil", "videoCover = " + array2[1]);
                                http_tvSendFile(fileName, array2[0],array2[1],"1");
                            } else if (array2.length > 2) {
                                jsonObj.put("url", array2[0]);
                                jsonObj.put("videoCover", array2[1]);
                                Log.i("UploadUtil", "titleFilePath = " + array2[0]);
                                Log.i("UploadUtil", "videoCover = " + array2[1]);
                                Log.i("UploadUtil", "timeLen = " + array2[2]);
                                Log.i("UploadUtil", "timeLen = " + DateUtil.StirngtoMiu(array2[2]));
                                http_tvSendFile(fileName, array2[0],array2[1],"1");
                            }
                            } catch (Exception e) {

                        }
                    }

                    @Override
                    public void failure(String error) {
                    }
                });
            }else {
                // Same reply parsing as the video branch, but the cover argument is always null
                // and the type is always "2", even when the reply has a second element.
                new UploadUtil(this).getAudioPath(videoPath, new UploadUtil.PathCallBack() {

                    @Override
                    public void success(String str) {
                        try {
                            String[] videoUrl = str.split(",");
                            JSONObject jsonObj = new JSONObject();
                            jsonObj.put("fileName", file.getName());
                            jsonObj.put("fileSize", file.length());
                            jsonObj.put("remarks", "");
                            String fileName = file.getName();
                            if (videoUrl.length == 1) {
                                jsonObj.put("url", videoUrl[0]);
                                Log.i("UploadUtil", "titleFilePath = " + videoUrl[0]);
                                http_tvSendFile(fileName, videoUrl[0],null,"2");
                            } else if (videoUrl.length == 2) {
                                jsonObj.put("url", videoUrl[0]);
                                jsonObj.put("videoCover", videoUrl[1]);
                                Log.i("UploadUtil", "titleFilePath = " + videoUrl[0]);
                                Log.i("UploadUtil", "videoCover = " + videoUrl[1]);
                                http_tvSendFile(fileName, videoUrl[0],null,"2");
                            } else if (videoUrl.length > 2) {
                                jsonObj.put("url", videoUrl[0]);
                                jsonObj.put("videoCover", videoUrl[1]);
                                Log.i("UploadUtil", "titleFilePath = " + videoUrl[0]);
                                Log.i("UploadUtil", "videoCover = " + videoUrl[1]);
                                Log.i("UploadUtil", "timeLen = " + videoUrl[2]);
                                Log.i("UploadUtil", "timeLen = " + DateUtil.StirngtoMiu(videoUrl[2]));
                                http_tvSendFile(fileName, videoUrl[0],null,"2");
                            }
                        } catch (Exception e) {
							// Parsing errors in the audio branch are printed. The video branch's
							// catch discards them without output.
							e.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(String error) {
                    }
                });
            }
        }
    }

    /**
     * Posts one send request whose map carries type, name, path and coverPicPath. The type codes
     * used by the callers here are "1" from the video branch, "2" from the audio branch, "3" for
     * images and "4" for other files. A successful reply is parsed, but nothing happens on screen
     * either way.
     */
    private void http_tvSendFile(String fileName, String path,String coverPath, String type) {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String str) {
                BaseBean baseBean = JSON.parseObject(str, BaseBean.class);
                if (baseBean.status == 200 && baseBean.message.contains("success")) {
                }
            }

            @Override
            public void failure(String error) {
            }
        };
        HashMap<String,String> map = new HashMap<>();
        map.put("type",type);
        map.put("name",fileName);
        map.put("path",path);
        // The cover entry is added whenever path is non-empty, and it holds null when the caller
        // passed no cover.
        if (!StringUtils.isEmpty(path)){
            map.put("coverPicPath",coverPath);
        }
        httpProxy.tvSendFile(map,responsStringData);
    }
}
