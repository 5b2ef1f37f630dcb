/*
 * Lets the user pick files from four tabbed categories and uploads them, either saving them to a
 * group's file list or handing the upload results to a listener. Each tab fragment is handed this
 * controller, and selection changes update mFileMap, mSize and mTotalSize, which drive the count
 * and size shown by SendFileView. Pressing send walks mFileMap by type and starts an upload for
 * each group. Each upload callback builds a JSON "files" array. When groupId is empty that array
 * goes to SendFileResultListener; otherwise saveFile posts it and, on a 200 status, stores the
 * sent file names under a per-user preference key.
 */
package com.galmera.dailynews.group.controller;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.adapter.TabPagerAdapter;
import com.galmera.dailynews.group.fragment.DocumentFragment;
import com.galmera.dailynews.group.fragment.ImageFragment;
import com.galmera.dailynews.group.fragment.OtherFragment;
import com.galmera.dailynews.group.fragment.VideoFragment;
import com.galmera.dailynews.group.groupfile.UploadFilesActivity;
import com.galmera.dailynews.group.view.SendFileView;
import com.galmera.dailynews.im.jiguang.chat.entity.FileType;
import com.galmera.dailynews.im.jiguang.chat.entity.UpdateSelectedStateListener;
import com.galmera.dailynews.util.DebugUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 普通群发送文件接口
 *
 */
public class SendFileController implements ViewPager.OnPageChangeListener, View.OnClickListener, UpdateSelectedStateListener {

	/**
	 * Message code checked by MyHandler; on receipt it returns mMsgIds to the calling activity and
	 * closes it.
	 */
	private static final int SEND_FILE = 0x4001;

	private UploadFilesActivity mContext;
	private SendFileView mSFView;
	private ProgressDialog mDialog;

	/**
	 * Handler bound to this controller through a weak reference, so pending messages do not keep
	 * the controller reachable.
	 */
	private MyHandler myHandler = new MyHandler(this);

	private AtomicInteger mIndex = new AtomicInteger(0);

	/**
	 * Selected paths grouped by file type; a type's key is removed once its last path is
	 * unselected, so every list stored here is non-empty.
	 */
	private HashMap<FileType, ArrayList<String>> mFileMap = new HashMap<FileType, ArrayList<String>>();

	private long mTotalSize; // 所有文件的总和

	private int mSize; // 选中对象的总和

	/**
	 * Sized to mSize each time send is pressed; MyHandler puts it into the result intent as
	 * "msgIDs".
	 */
	private int[] mMsgIds;

	private VideoFragment mVideoFragment;
	private ImageFragment mImgFragment;
	private DocumentFragment mDocumentFragment;
	private OtherFragment mOtherFragment;
	protected HttpProxy httpProxy;
	private String groupId;

	/**
	 * Tab titles; their order must match the fragment list and the radio-button indices in the
	 * constructor.
	 */
	private String[] name = new String[] { "影音", "图片", "文档", "其他" };

	private List<String> listTitle = new ArrayList<String>(); // 标题

	private TabPagerAdapter adapter;

	private RadioGroup main_top_rg;
	private RadioButton r_video;
	private RadioButton r_photo;
	private RadioButton r_file;
	private RadioButton r_other;

	private SendFileResultListener listener;

	/**
	 * Builds the four fragments, attaches them to the pager and wires the radio group. The view
	 * must already contain the radio group and buttons looked up below, or the casts return null
	 * and setting the listener fails.
	 */
	public SendFileController(UploadFilesActivity context, SendFileView SFView, String groupId) {
		this.mContext = context;
		this.mSFView = SFView;
		this.groupId = groupId;
		this.httpProxy=new HttpProxy();
		for (int i = 0; i < name.length; i++) {
			listTitle.add(name[i]);
		}

		List<Fragment> mListFrag = new ArrayList<Fragment>();
		mDocumentFragment = new DocumentFragment();
		mVideoFragment = new VideoFragment();
		mImgFragment = new ImageFragment();
		mOtherFragment = new OtherFragment();
		// Index order 0 video, 1 image, 2 document, 3 other matches the titles and the page
		// numbers used by the radio listener.
		mListFrag.add(mVideoFragment);
		mListFrag.add(mImgFragment);
		mListFrag.add(mDocumentFragment);
		mListFrag.add(mOtherFragment);

		adapter = new TabPagerAdapter(context.getSupportFragmentManager(), listTitle, mListFrag);
		mSFView.setViewPagerAdapter(adapter);

		// Each fragment receives this controller, which implements UpdateSelectedStateListener.
		mDocumentFragment.setController(this);
		mVideoFragment.setController(this);
		mImgFragment.setController(this);
		mOtherFragment.setController(this);

		// Opens on the video tab, page 0.
		mSFView.setCurrentItem(0);

		main_top_rg = (RadioGroup) mSFView.findViewById(R.id.main_top_rg);
		r_video = (RadioButton) mSFView.findViewById(R.id.r_video);
		r_photo = (RadioButton) mSFView.findViewById(R.id.r_photo);
		r_file = (RadioButton) mSFView.findViewById(R.id.r_file);
		r_other = (RadioButton) mSFView.findViewById(R.id.r_other);

		// Maps the checked radio button to its page index; an id matching none of the four buttons
		// leaves the page unchanged.
		main_top_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup arg0, int checkId) {
				if (checkId == r_video.getId()) {
					mSFView.setCurrentItem(0);
				} else if (checkId == r_photo.getId()) {
					mSFView.setCurrentItem(1);
				} else if (checkId == r_file.getId()) {
					mSFView.setCurrentItem(2);
				} else if (checkId == r_other.getId()) {
					mSFView.setCurrentItem(3);
				}
				adapter.notifyDataSetChanged();
			}

		});

	}
	/**
	 * Must be set before any upload finishes, because every success path calls the listener.
	 */
	public void setListener(SendFileResultListener listener){
    	this.listener = listener;
    }
	@Override
	public void onPageScrolled(int i, float v, int i1) {
	}

	/**
	 * Keeps the view's current item in step with pager swipes.
	 */
	@Override
	public void onPageSelected(int position) {
		mSFView.setCurrentItem(position);
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}

	/**
	 * The back image closes the activity without a result; the send button starts uploads for
	 * every selected type.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_left:
			mContext.finish();
			break;
		case R.id.tv_send:
			// Nothing selected means send does nothing and no dialog is shown.
			if (mSize == 0)
				break;
			mDialog = new ProgressDialog(mContext);
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setCancelable(false);
			mDialog.setMessage(mContext.getString(R.string.sending_hint));
			mDialog.show();

			// HashMap iteration order is unspecified, so the order in which the types are uploaded
			// is not fixed.
			Iterator<Map.Entry<FileType, ArrayList<String>>> iterator = mFileMap.entrySet().iterator();
			mMsgIds = new int[mSize];

			while (iterator.hasNext()) {
				Map.Entry<FileType, ArrayList<String>> item = iterator.next();
				ArrayList<String> itemValue = item.getValue();
				switch (item.getKey()) {
				case image:
					sendImgFile(itemValue);
					// The dialog is dismissed as soon as each type's upload has been started;
					// completion is reported later through toasts and the listener.
					mDialog.dismiss();
					break;
				case video:
					for (String file : itemValue) {
						sendVideoToMz(file);
					}
					mDialog.dismiss();
					break;
				case audio: // 录音暂时停用
					mDialog.dismiss();
					break;
				case document:
					sendFile(itemValue);
					mDialog.dismiss();
					break;
				// Any type other than image, video or audio is uploaded through the same path as
				// documents.
				default:
					sendFile(itemValue);
					mDialog.dismiss();
					break;
				}
			}
			break;
		}
	}

	/**
	 * Adds the path under its type and adds its size to the running total, then reformats the
	 * total. Example: 1,572,864 bytes gives 1.5M; 2,048 gives 2K; exactly 1,024 is not greater
	 * than 1,024, so it shows in bytes.
	 */
	@Override
	public void onSelected(String path, long dataSize, FileType type) {
		mSize += 1;

		// The first path of a type creates that type's list; later paths append to it, so
		// selecting the same path twice stores it twice.
		if (mFileMap.containsKey(type)) {
			mFileMap.get(type).add(path);
		} else {
			ArrayList<String> list = new ArrayList<String>();
			list.add(path);
			mFileMap.put(type, list);
		}

		mTotalSize += dataSize;

		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMaximumFractionDigits(2);
		String size;
		if (mTotalSize > 1024 * 1024) {
			size = nf.format((double) mTotalSize / (1024 * 1024)) + "M";
		} else if (mTotalSize > 1024) {
			size = nf.format((double) mTotalSize / 1024) + "K";
		} else {
			size = nf.format(mTotalSize) + "B";
		}
		mSFView.updateSelectedState(mSize, size);
	}

	/**
	 * Reverses onSelected using the same size formatting. The type must already have a list in
	 * mFileMap, or get(type) returns null.
	 */
	@Override
	public void onUnselected(String path, long dataSize, FileType type) {
		// When the total is already zero, the call changes nothing, including the count.
		if (mTotalSize > 0) {
			mSize -= 1;
			// Removes only the first matching occurrence of the path.
			mFileMap.get(type).remove(path);
			if (mFileMap.get(type).size() == 0)
				mFileMap.remove(type);
			mTotalSize -= dataSize;

			NumberFormat nf = NumberFormat.getNumberInstance();
			nf.setMaximumFractionDigits(2);
			String size;
			if (mTotalSize > 1024 * 1024) {
				size = nf.format((double) mTotalSize / (1024 * 1024)) + "M";
			} else if (mTotalSize > 1024) {
				size = nf.format((double) mTotalSize / 1024) + "K";
			} else {
				size = nf.format(mTotalSize) + "B";
			}
			mSFView.updateSelectedState(mSize, size);
		}
	}

	/**
	 * The number of selected items, counting each onSelected call once.
	 */
	public int getPathListSize() {
		return mSize;
	}

	public long getTotalSize() {
		return mTotalSize;
	}

	/**
	 * Separator joining a file name to its full path in stored entries, for example
	 * "a.jpg,@,/sdcard/a.jpg".
	 */
	public static String FILETAG=",@,";
	/**
	 * Uploads one file and builds a single-entry files array from the comma-separated reply. The
	 * stored name list is read up front but only persisted by saveFile after the server accepts
	 * the upload.
	 */
	public void sendVideoToMz(String voiceFilePath) {
		// Entries are read and written under "sendfilelist" plus the current user id.
		List<String> list = PreferenceHelper.getList("sendfilelist" + LoginKeyUtil.getBizUserId());
		if(list==null){
			list=new ArrayList<>();
		}
		final JSONObject params = new JSONObject();
		// An empty path shows a toast and returns before anything is added to the list or
		// uploaded.
		if (TextUtils.isEmpty(voiceFilePath)) {
			ToastUtil.show("文件不存在");
			return;
		}
		final File finalFile = new File(voiceFilePath);
		final List<String> finalList = list;
		finalList.add(finalFile.getName()+FILETAG+voiceFilePath);//暂存本次发送的文件名，已备发送成功后将其存起来
		// A FileUtil type code of 5 goes through getVideoPath; every other code goes through
		// getAudioPath, whose reply is handled the same way.
		if(FileUtil.getFileType(finalFile.getName())==5){
			new UploadUtil(mContext).getVideoPath(voiceFilePath, new UploadUtil.PathCallBack() {

				@Override
				public void success(String result) {
					try {
						// The reply is split on commas. Example: "u,c,t" yields url u and
						// videoCover c, and t is only logged. A single field sets url alone.
						String[] info=result.split(",");
						JSONObject fileObj = new JSONObject();
						fileObj.put("fileName", finalFile.getName());
						fileObj.put("fileSize", finalFile.length());
						fileObj.put("remarks", "");
						if(info.length==1){
							fileObj.put("url",info[0]);
							Log.i("UploadUtil", "titleFilePath = "+info[0]);
						}else if(info.length==2){
							fileObj.put("url",info[0]);
							fileObj.put("videoCover",info[1]);
							Log.i("UploadUtil", "titleFilePath = "+info[0]);
							Log.i("UploadUtil", "videoCover = "+info[1]);
						}else if(info.length>2){
							fileObj.put("url",info[0]);
							fileObj.put("videoCover",info[1]);
							Log.i("UploadUtil", "titleFilePath = "+info[0]);
							Log.i("UploadUtil", "videoCover = "+info[1]);
							Log.i("UploadUtil", "timeLen = "+info[2]);
							Log.i("UploadUtil", "timeLen = "+ DateUtil.StirngtoMiu(info[2]));
						}
						JSONArray array = new JSONArray();
						array.put(fileObj);
						// With no group, the array is passed straight to the listener and nothing
						// is saved on the server.
						if (StringUtils.isEmpty(groupId)) {
							listener.sendFileCallBack(200, array);
						} else {
							params.put("groupId", groupId);
							params.put("files", array);
							saveFile(params,finalList);
						}

					} catch (Exception e) {
					}
				}

				@Override
				public void failure(String result) {

				}
			});
		}else{
			// Same reply handling as the video branch; only the upload call differs.
			new UploadUtil(mContext).getAudioPath(voiceFilePath, new UploadUtil.PathCallBack() {

				@Override
				public void success(String result) {
					try {

						String[] info=result.split(",");
						JSONObject fileObj = new JSONObject();
						fileObj.put("fileName", finalFile.getName());
						fileObj.put("fileSize", finalFile.length());
						fileObj.put("remarks", "");
						if(info.length==1){
							fileObj.put("url",info[0]);
							Log.i("UploadUtil", "titleFilePath = "+info[0]);
						}else if(info.length==2){
							fileObj.put("url",info[0]);
							fileObj.put("videoCover",info[1]);
							Log.i("UploadUtil", "titleFilePath = "+info[0]);
							Log.i("UploadUtil", "videoCover = "+info[1]);
						}else if(info.length>2){
							fileObj.put("url",info[0]);
							fileObj.put("videoCover",info[1]);
							Log.i("UploadUtil", "titleFilePath = "+info[0]);
							Log.i("UploadUtil", "videoCover = "+info[1]);
							Log.i("UploadUtil", "timeLen = "+info[2]);
							Log.i("UploadUtil", "timeLen = "+ DateUtil.StirngtoMiu(info[2]));
						}
						JSONArray array = new JSONArray();
						array.put(fileObj);
						if (StringUtils.isEmpty(groupId)) {
							listener.sendFileCallBack(200, array);
						} else {
							params.put("groupId", groupId);
							params.put("files", array);
							saveFile(params,finalList);
						}

					} catch (Exception e) {
					}
				}

				@Override
				public void failure(String result) {

				}
			});
		}


	}
	/**
	 * Uploads all selected images in one request and pairs the returned URLs with the selected
	 * paths by position.
	 */
	public void sendImgFile(ArrayList<String> list) {
		List<String> fileList = PreferenceHelper.getList("sendfilelist" + LoginKeyUtil.getBizUserId());
		if(fileList==null){
			fileList=new ArrayList<>();
		}
		HashMap<String, File> map = new HashMap<>();
		// Paths that no longer exist are left out of both the upload map and the stored name list;
		// map keys keep the original index, such as "file0" and "file2".
		for (int i = 0; i < list.size(); i++) {
			String path = list.get(i);
			File file = new File(path);
			if(file.exists()){
				map.put("file" + i, file);//暂存本次发送的文件名，已备发送成功后将其存起来
				fileList.add(file.getName()+FILETAG+path);
			}

		}

		final List<String> finalListFile = fileList;
		final JSONObject params = new JSONObject();
		new UploadUtil(mContext).getPicPath(map, new UploadUtil.PathCallBack() {
			@Override
			public void success(String result) {
				try {
					String[] info = result.split(",");
					JSONArray array = new JSONArray();
					// The URL count is compared with the full selection, not the uploaded map. If
					// they differ, no entries are added and an empty array is still sent or saved.
					if (info.length==list.size()) {
						for (int j = 0; j < list.size(); j++) {
							JSONObject fileObj = new JSONObject();
							File file = new File(list.get(j));
							if(file.exists()){
								fileObj.put("fileName", file.getName());
								fileObj.put("fileSize", file.length());
								fileObj.put("remarks", "");
								fileObj.put("url", info[j]);
								fileObj.put("videoCover", "");
								array.put(fileObj);
							}

						}
					}

					// Same routing as for video: the listener when there is no group, otherwise
					// saveFile.
					if (StringUtils.isEmpty(groupId)) {
						listener.sendFileCallBack(200, array);
					} else {
						params.put("groupId", groupId);
						params.put("files", array);
						saveFile(params,finalListFile);
					}

				} catch (Exception e) {
				}
			}

			@Override
			public void failure(String result) {

			}
		});
	}

	/**
	 * Document and other uploads; same flow as sendImgFile except the request goes through
	 * getFilePath.
	 */
	public void sendFile(ArrayList<String> list) {
		List<String> listFile = PreferenceHelper.getList("sendfilelist" + LoginKeyUtil.getBizUserId());
		if(listFile==null){
			listFile=new ArrayList<>();
		}
		HashMap<String, File> map = new HashMap<>();
		for (int i = 0; i < list.size(); i++) {
			String path = list.get(i);
			File file = new File(path);
			if(file.exists()){
				map.put("file" + i, file);
				listFile.add(file.getName()+FILETAG+path);
			}
		}

		final List<String> finalListFile = listFile;
		final JSONObject params = new JSONObject();
		// A failed upload only invokes the empty failure handler, so neither the listener nor
		// saveFile is called.
		new UploadUtil(mContext).getFilePath(map, new UploadUtil.PathCallBack() {
			@Override
			public void success(String result) {
				try {
					String[] info = result.split(",");
					JSONArray array = new JSONArray();
					// Entries pair by index j, so info[j] must be the URL for list.get(j).
					if (info.length==list.size()) {
						for (int j = 0; j < list.size(); j++) {
							JSONObject fileObj = new JSONObject();
							File file = new File(list.get(j));
							if(file.exists()){
								fileObj.put("fileName", file.getName());
								fileObj.put("fileSize", file.length());
								fileObj.put("remarks", "");
								fileObj.put("url", info[j]);
								fileObj.put("videoCover", "");
								array.put(fileObj);
							}

						}
					}

					if (StringUtils.isEmpty(groupId)) {
						listener.sendFileCallBack(200, array);
					} else {
						params.put("groupId", groupId);
						params.put("files", array);
						saveFile(params,finalListFile);
					}

				} catch (Exception e) {
				}
			}

			@Override
			public void failure(String result) {

			}
		});
	}

	/**
	 * 保存文件到消息列表
	 * 
	 * @param param
	 * @param list
	 */
	public void saveFile(JSONObject param, final List<String> list) {
		// Adds the user, center, area and paramJson fields to the request the callers built, then
		// posts it. A JSONException while adding them is printed, and no request is sent.
		try {
			param.put("userId", LoginKeyUtil.getBizUserId());
			param.put("centerId", HttpRequest.getCenterId());
			param.put("areaId", HttpRequest.getAreaId());
			param.put("paramJson", HttpRequest.getParamJson());
			// Only a reply whose "status" string equals "200" counts as success; anything else
			// shows a failure toast, plus the raw reply in debug builds.
			ResponsStringData d = new ResponsStringData() {
				@Override
				public void success(String string) {
					JSONObject j = null;
					try {
						j = new JSONObject(string);
						if ("200".equals(j.getString("status"))) {
							ToastUtil.show("上传成功");
							// Pending names are stored under the same per-user key they were read
							// from, replacing the previous list only on success.
							// Entries saved by other uploads since this list was read are kept.
							List<String> merged = new ArrayList<>(list);
							// Example: list holds [A, B] and stored now holds [A, C], so merged
							// becomes [A, B, C].
							List<String> stored = PreferenceHelper.getList("sendfilelist" + LoginKeyUtil.getBizUserId());
							if (stored != null) {
								for (String s : stored) {
									if (!merged.contains(s)) {
										merged.add(s);
									}
								}
							}
							PreferenceHelper.setList("sendfilelist" + LoginKeyUtil.getBizUserId(),merged);
							listener.sendFileCallBack(200);
						} else {
							// The raw reply is shown only in debug builds; the generic failure
							// toast is shown either way.
							if (DebugUtils.isApkInDebug()) {
								Log.e("上传", j.toString());
								ToastUtil.show(j.toString());

							}
							ToastUtil.show("上传失败");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				// All three transport error callbacks show the same network toast and leave the
				// stored names unchanged.
				@Override
				public void failure(String result) {
					ToastUtil.show("网络不给力");
				}

				@Override
				public void onFail() {
					super.onFail();
					ToastUtil.show("网络不给力");
				}

				@Override
				public void errorResponsData(int errorCode, String errorMsg) {
					super.errorResponsData(errorCode, errorMsg);
					ToastUtil.show("网络不给力");
				}
			};
			httpProxy.saveFile(param.toString(), d);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Static, so it holds no implicit reference to the controller; a controller that has been
	 * collected makes every message a no-op.
	 */
	static class MyHandler extends Handler {
		private final WeakReference<SendFileController> mController;

		public MyHandler(SendFileController controller) {
			mController = new WeakReference<SendFileController>(controller);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			SendFileController controller = mController.get();
			if (controller != null) {
				switch (msg.what) {
				case SEND_FILE:
					Intent intent = new Intent();
					intent.putExtra("msgIDs", controller.mMsgIds);
					// Returns the message ids with result code 27, dismisses any open dialog, then
					// closes the activity.
					controller.mContext.setResult(27, intent);
					if (controller.mDialog != null) {
						controller.mDialog.dismiss();
					}

					controller.mContext.finish();
					break;
				}
			}
		}
	}
	/**
	 * The one-argument form signals a completed group save. The two-argument form hands over the
	 * files array when there is no group; every call site passes 200 as the first argument.
	 */
	public interface SendFileResultListener{
	    void sendFileCallBack(int index);
    	void sendFileCallBack(int index,JSONArray array);
	}
}
