/*
 * A full-screen PopupWindow for composing a comment from text, emoji, @ mentions or # topics, one
 * optional picture and a forward checkbox. initView wires every control. The topic and mention
 * buttons only call CommentCallBack. Their results (request codes 1100 and 1200) and the Matisse
 * picture result come back through onActivityResult, which then posts a Handler message to restore
 * focus and hide the keyboard. The text is kept as a draft in CacheManager under a key built from
 * newsId and the business user id; setNewsId restores it and sending clears it. On send, each
 * mentioned name found in the HTML-encoded text becomes an anchor whose onclick calls
 * androidIntent, and the result goes to sendCallBack.
 */
package com.galmera.dailynews.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpRequest;
import com.sj.emoji.EmojiBean;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.PhotoBrowserActivity;
import com.galmera.dailynews.im.jiguang.chat.model.Constants;
import com.galmera.dailynews.im.jiguang.chat.utils.SimpleCommonUtils;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.adpater.PageSetAdapter;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data.EmoticonEntity;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data.PageSetEntity;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.interfaces.EmoticonClickListener;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsFuncView;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsIndicatorView;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsToolBarView;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.FuncLayout;
import com.galmera.dailynews.question.entity.SubjectList;
import com.galmera.dailynews.util.StringUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

/**
 * Implements the emoticon pager, toolbar and FuncLayout listener interfaces itself, so
 * initEmoticonFuncView registers this window for all three.
 */
public class CommentPopWindow extends PopupWindow implements EmoticonsFuncView.OnEmoticonsPageViewListener, EmoticonsToolBarView.OnToolBarItemClickListener, FuncLayout.OnFuncChangeListener{
	private ImageView mDelete;
	private Context context;
	private CheckBox mIsForward;
	public String newsId;
	private ImageView mEmoji;
	private MsgEditText edit_text;
	private FuncLayout mLyKvml;
	private ImageView img_comment;
	/**
	 * True while the emoji panel is shown; the emoji button flips it and a tap on the text box
	 * resets it.
	 */
	private boolean isClick;
	private RelativeLayout rl_img_comment;
	protected LayoutInflater mInflater;
	//表情选择FuncLayout
	protected EmoticonsFuncView mEmoticonsFuncView;
	protected EmoticonsIndicatorView mEmoticonsIndicatorView;
	protected EmoticonsToolBarView mEmoticonsToolBarView;
	private CommentCallBack commentCallBack;
	public static final String MASK_STR = "@";
	public static final String SUBJECT_MASK_STR = "#";
	/**
	 * Request code handed to Matisse and compared again in onActivityResult.
	 */
	public static int REQUEST_CODE_CHOOSE = 1001;
	/**
	 * Holds at most one picked image. While non-null, selectPic refuses to open another picker. It
	 * is passed to sendCallBack, and the delete button resets it to null.
	 */
	private Uri mImageUri = null;
	/**
	 * Path resolved from mImageUri, used only to open the photo viewer; while empty, tapping the
	 * preview does nothing.
	 */
	private String imgPath;
	public CommentPopWindow(Context context, AttributeSet attrs, int defStyleAttr,String hint, View parent) {
		super(context, attrs, defStyleAttr);
		initView(context,hint, parent);
	}
	//设置是否可以转发
	public void setForward(boolean isforw){
		// INVISIBLE rather than GONE keeps the checkbox's space in the layout when forwarding is
		// off.
		if(mIsForward != null){
			if(isforw){
				mIsForward.setVisibility(View.VISIBLE);
			}else{
				mIsForward.setVisibility(View.INVISIBLE);
			}
		}
	}

	public void setCommentCallBack(CommentCallBack commentCallBack){
		this.commentCallBack = commentCallBack;
	}

	//设置newsid
	public void setNewsId(String id){
		newsId = id;
		if(edit_text!=null){
			// The draft key is "edittext_" + id + biz user id, so drafts are per item and per
			// user: id "42" and user "7" give "edittext_427".
			String content = CacheManager.getInstance().readNewByPageFlag("edittext" + "_" + newsId + LoginKeyUtil.getBizUserId());
			if(StringUtils.isEmpty(content)){
				// Cleared explicitly so text from a previously set item does not remain.
				edit_text.setText("");
			}else{
				edit_text.setText(content);
			}
		}
	}

	public CommentPopWindow(Context context,String hint,View parent) {
		this(context,  null,hint,parent);
	}

	public CommentPopWindow(Context context, AttributeSet attrs,String hint ,View parent){
		this(context,  attrs, 0,hint,parent);
	}

	@SuppressLint("ClickableViewAccessibility")
	private void initView(final Context context,String hint, View parent) {
		this.context = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = View.inflate(context, R.layout.popupwindow_input, null);
		setContentView(view);
		setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
		setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
		// Focusable lets the EditText inside the popup take keyboard input; with
		// INPUT_METHOD_NEEDED and ADJUST_RESIZE the full-screen window resizes around the soft
		// keyboard.
		setFocusable(true);
		setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setBackgroundDrawable(new BitmapDrawable());

		mLyKvml = (FuncLayout) view.findViewById(R.id.mLyKvml);
		View update_view = view.findViewById(R.id.update_view);
		edit_text = (MsgEditText) view.findViewById(R.id.edit_text);
		img_comment = (ImageView) view.findViewById(R.id.img_comment);
		mDelete = (ImageView)view.findViewById(R.id.mDelete);
		rl_img_comment = (RelativeLayout) view.findViewById(R.id.rl_img_comment);
		mIsForward = (CheckBox) view.findViewById(R.id.mIsForward);
		ImageView mSelectPic = (ImageView) view.findViewById(R.id.mSelectPic);
		ImageView mSubject= (ImageView) view.findViewById(R.id.mSubject);
		ImageView mCall= (ImageView) view.findViewById(R.id.mCall);
		mEmoji = (ImageView) view.findViewById(R.id.mEmoji);
		edit_text.setHint(hint);
		// The emoticon views must exist before setAdapter, which uses mEmoticonsToolBarView and
		// mEmoticonsFuncView.
		initEmoticonFuncView();
		setAdapter(SimpleCommonUtils.getCommonAdapter1(context, emoticonClickListener));
		TextView btn_release = (TextView) view.findViewById(R.id.btn_release);
		update_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		btn_release.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(LoginKeyUtil.isLogin()){
					// An empty name or the literal text "null" counts as unset, so the user is
					// sent to the profile screen instead of posting.
					if(TextUtils.isEmpty(LoginKeyUtil.getUserName()) ||"null".equals(LoginKeyUtil.getUserName())){
						ToastUtil.show("亲，请先设置您的用户名哟~");
						UiNavigateUtil.startProfileActivity(context);
					}else{
						//发送主题评论
						String names = edit_text.getUserNameString();
						// The whole text is encoded first so the anchors inserted later are the
						// only markup. Each name is encoded the same way before matching so it can
						// be found.
						String userContent = TextUtils.htmlEncode(edit_text.getText().toString());
						String userId = edit_text.getUserIdString();
						String maskStr = edit_text.getMaskString();
						Log.e("commentnames",names);
						Log.e("commentnames",userContent);
						Log.e("commentnames",userId);
						if(!StringUtils.isEmpty(names)){
							StringBuilder stringBuilder = new StringBuilder();
							String[] s = names.split(",");
							String[] userId_ = userId.split(",");
							String[] mSymbols = maskStr.split(",");
							for (int k = 0; k < s.length; k++) {
								String encodedName = TextUtils.htmlEncode(s[k]);
								if(userContent.contains(encodedName)){
									// A name already in stringBuilder (a substring test on the
									// comma-joined list) is skipped, since String.replace swapped
									// every occurrence the first time.
									if(StringUtils.isEmpty(stringBuilder.toString()) || !stringBuilder.toString().contains(s[k])){
										//名字没有重复  那么就应该设置跳转链接
										stringBuilder.append(s[k]).append(",");
										StringBuilder targetname = new StringBuilder();
										// A symbol other than @ (a # topic) gets a coloured link
										// calling intentSubjectInfo; an @ mention calls
										// intentAuthorInfo. The id, and the name with its first
										// and last characters removed ("#news#" gives "news"),
										// pass through jsArg to sit inside the quoted script call.
										targetname.append("<a id='").append(TextUtils.htmlEncode(userId_[k])).append(!TextUtils.equals(MASK_STR,mSymbols[k])?"' style='color:#87CEFA' onclick=\"androidIntent.intentSubjectInfo('":"' onclick=\"androidIntent.intentAuthorInfo('").append(jsArg(userId_[k])).append("','").append(jsArg(s[k].substring(1,s[k].length() - 1))).append("')\">").append(encodedName).append("</a>");
										userContent =  userContent.replace(encodedName,targetname.toString());
										Log.e("comment",userContent);
									}
								}
							}
						}
						// Cleared before sending so reopening this item starts empty.
						CacheManager.getInstance().saveNewByPageFlag("edittext" + "_" + newsId + LoginKeyUtil.getBizUserId(),"");
						// userId is the full comma-separated list from the text box, not only the
						// ids whose names were linked.
						commentCallBack.sendCallBack(userContent,mIsForward.isChecked(),mImageUri,userId);
						dismiss();
					}
				}else{
					UiNavigateUtil.toastLoginActivity(context);
				}
			}
		});

		mSelectPic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectPic();
			}
		});

		mSubject.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(LoginKeyUtil.isLogin()){
					commentCallBack.subjectCallBack();
				}else{
					ToastUtil.show("请登录！");
				}
			}
		});
		mCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(LoginKeyUtil.isLogin()){
					commentCallBack.callCallBack();
				}else{
					ToastUtil.show("请登录！");
				}
			}
		});


		mEmoji.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing the panel makes the EditText focusable again; opening it shows the
				// emoticon panel at 280 dp through toggleFuncView. Either way the keyboard toggle
				// runs afterwards.
				if (isClick) {
					isClick = false;
					mLyKvml.setVisibility(View.GONE);
					mEmoji.setImageResource(R.mipmap.ic_smile_black);
					edit_text.setFocusable(true);
					edit_text.setFocusableInTouchMode(true);
				} else {
					isClick = true;
					mLyKvml.setVisibility(View.VISIBLE);
					mEmoji.setImageResource(R.drawable.btn_voice_or_text_keyboard);
					toggleFuncView(FUNC_TYPE_EMOTION);


				}
				hideKeyboard();
			}
		});

		mDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removing the picture also lets selectPic open the picker again.
				mImageUri = null;
				rl_img_comment.setVisibility(View.GONE);
			}
		});
		img_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(StringUtils.isEmpty(imgPath)){
					return;
				}
				// The viewer gets a one-element array and an empty current URL.
				Intent intent = new Intent(context,PhotoBrowserActivity.class);
				intent.putExtra("imageUrls", new String[]{imgPath});
				intent.putExtra("curImageUrl", "");
				context.startActivity(intent);
			}
		});
		// The empty listener makes the preview container clickable, so taps on it are consumed
		// here and do not pass to views underneath.
		rl_img_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		edit_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Keeps isClick and the button icon in step with the panel it hides.
				isClick = false;
				mLyKvml.setVisibility(View.GONE);
				mEmoji.setImageResource(R.mipmap.ic_smile_black);
			}
		});
		// Posted so the keyboard request runs after the view is attached and laid out, not during
		// construction.
		edit_text.post(new Runnable() {
			@Override
			public void run() {
				TDevice.showSoftKeyboard(edit_text);
			}
		});
		//缓存输入内容作为草稿
		edit_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// A draft is kept only when getCenterId() is "12"; for any other value, every edit
				// overwrites the draft with an empty string.
				if (HttpRequest.getCenterId().equals("12")) {
					CacheManager.getInstance().saveNewByPageFlag("edittext" + "_" + newsId + LoginKeyUtil.getBizUserId(), s.toString());
				} else {
					CacheManager.getInstance().saveNewByPageFlag("edittext" + "_" + newsId + LoginKeyUtil.getBizUserId(), "");

				}
			}
		});
	}

	/**
	 * The no-argument constructor binds this Handler to the looper of the thread that builds the
	 * popup. Message 1000, sent at the end of onActivityResult, makes the EditText focusable again
	 * and toggles the keyboard.
	 */
	public Handler handler  = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what==1000){
				edit_text.setFocusable(true);
				edit_text.setFocusableInTouchMode(true);
				hideKeyboard();
			}
		}
	};

	/**
	 * sendCallBack receives the linked HTML text, the forward flag, the picked image or null, and
	 * the comma-separated ids. subjectCallBack and callCallBack fire from the topic and mention
	 * buttons only when logged in.
	 */
	public interface CommentCallBack{
		void sendCallBack(String content, boolean isForward, Uri mImageUri, String userId);
		void picCallBack();
		void subjectCallBack();
		void callCallBack();
		void emojiCallBack();
	}


	/**
	 * Backslashes are escaped first so the ones added for quotes and newlines are not doubled. The
	 * result is then HTML-encoded because it sits in a double-quoted onclick attribute: O'Neil
	 * becomes O\'Neil, then O\&#39;Neil, which the page decodes back to O\'Neil.
	 */
	private static String jsArg(String value) {
		String escaped = value.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
		return TextUtils.htmlEncode(escaped);
	}

	//关闭软键盘
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips keyboard visibility rather than hiding it by window token.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public void showPop(View parent){
		// Acts as a toggle: a call while the popup is shown dismisses it.
		if (!isShowing()) {
			showAtLocation(parent, Gravity.CENTER_HORIZONTAL, 0, 0);
		} else {
			dismiss();
		}
	}


	/**
	 * Delete-key clicks go to SimpleCommonUtils.delClick, big-image clicks do nothing, and other
	 * clicks insert the emoji or emoticon text.
	 */
	EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {

		@Override
		public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {

			if (isDelBtn) {
				SimpleCommonUtils.delClick(edit_text);
			} else {
				if (o == null) {
					return;
				}
				if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
					if (o instanceof EmoticonEntity) {

					}
				} else {
					String content = null;
					if (o instanceof EmojiBean) {
						content = ((EmojiBean) o).emoji;
					} else if (o instanceof EmoticonEntity) {
						content = ((EmoticonEntity) o).getContent();
					}

					if (TextUtils.isEmpty(content)) {
						return;
					}
					int index = edit_text.getSelectionStart();

					Editable editable = edit_text.getText();
					// Inserting at the selection start puts the text at the cursor; with a range
					// selected it goes in front of the range without replacing it.
					editable.insert(index, content);
				}
			}
		}
	};



	@Override
	public void onFuncChange(int i) {

	}

	@Override
	public void emoticonSetChanged(PageSetEntity pageSetEntity) {
		// Keeps the toolbar's selected button on the set the pager has moved to.
		mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
	}

	@Override
	public void playTo(int position, PageSetEntity pageSetEntity) {
		// The indicator follows paging within a set, both for jumps and for swipes.
		mEmoticonsIndicatorView.playTo(position, pageSetEntity);
	}

	@Override
	public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
		mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
	}

	@Override
	public void onToolBarItemClick(PageSetEntity pageSetEntity) {
		// Toolbar taps move the pager to that set, the reverse of emoticonSetChanged.
		mEmoticonsFuncView.setCurrentPageSet(pageSetEntity);
	}

	protected void initEmoticonFuncView() {
		View view = inflateFunc();
		// Registered under FUNC_TYPE_EMOTION, the same key toggleFuncView passes to FuncLayout.
		mLyKvml.addFuncView(FUNC_TYPE_EMOTION, view);
		mEmoticonsFuncView = (EmoticonsFuncView) view.findViewById(R.id.view_epv);
		mEmoticonsIndicatorView = (EmoticonsIndicatorView) view.findViewById(R.id.view_eiv);
		mEmoticonsToolBarView = (EmoticonsToolBarView) view.findViewById(R.id.view_etv);
		mEmoticonsFuncView.setOnIndicatorListener(this);
		mEmoticonsToolBarView.setOnToolBarItemClickListener(this);
		mLyKvml.setOnFuncChangeListener(this);
	}

	protected View inflateFunc() {
		return mInflater.inflate(R.layout.view_func_emoticon, null);
	}

	/**
	 * Negative keys name panels inside FuncLayout; only FUNC_TYPE_EMOTION is registered by this
	 * class.
	 */
	public static final int FUNC_TYPE_EMOTION = -1;
	public static final int FUNC_TYPE_APPPS = -2;

	/**
	 * 点击切换Func
	 */
	protected void toggleFuncView(int integer) {
		// The apps panel is 140 dp tall and every other key gets 280 dp; the height is set before
		// toggling so the panel opens at that size.
		if (integer == FUNC_TYPE_APPPS){
			mLyKvml.updateHeight(dip2px(App.getInstance().getApplicationContext(),140));
		}else{
			mLyKvml.updateHeight(dip2px(App.getInstance().getApplicationContext(),280));
		}
		mLyKvml.toggleFuncView(integer, true, edit_text);

	}

	public static int dip2px(Context context, float px) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest: 13 dp at density 1.5 is 19.5, plus 0.5
		// gives 20.
		return (int) (px * scale + 0.5f);
	}

	/**
	 * 设置表情数据
	 *
	 * @param pageSetAdapter
	 */
	public void setAdapter(PageSetAdapter pageSetAdapter) {
		if (pageSetAdapter != null) {
			ArrayList<PageSetEntity> pageSetEntities = pageSetAdapter.getPageSetEntityList();
			if (pageSetEntities != null) {
				// Only the first page set gets a toolbar button; the adapter still goes to the
				// pager even when null.
				mEmoticonsToolBarView.addToolItemView(pageSetEntities.get(0));
			}
		}
		mEmoticonsFuncView.setAdapter(pageSetAdapter);
	}

	private void selectPic() {
		// One picture at most; the current one must be deleted first.
		if (mImageUri != null){
			Toast.makeText(context,"最多选择一张图片",Toast.LENGTH_SHORT).show();
		}else {
			// The cast requires the popup to be built with an Activity. Matisse returns its result
			// to that Activity, so this window sees it only through its public onActivityResult.
			Matisse.from((Activity) context)
					.choose(MimeType.ofImage())
					.countable(true)//true:选中后显示数字;false:选中后显示对号
					.showSingleMediaType(true)
					.maxSelectable(1)//最大选择数量为1
					.gridExpectedSize(context.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
					.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
					.thumbnailScale(0.85f)//缩放比例
					.imageEngine(new Glide4Engine())    // for glide-V4
					.forResult(REQUEST_CODE_CHOOSE);//请求码
		}


	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("forward", "onActivityResult");
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_CODE_CHOOSE) {
				List<Uri> mSelected = Matisse.obtainResult(data);
				// Only the first URI is used, matching maxSelectable(1).
				mImageUri = mSelected.get(0);
				RequestOptions options = new RequestOptions()
						.fallback(R.mipmap.def_bg)
						.error(R.mipmap.def_bg);
				// The preview is drawn in grayscale when the theme bean has a non-empty
				// themeColor, isThanTarget(startDate) is false and isThanTarget(endDate) is true.
				if (App.getInstance().getAppThemBean() != null && !StringUtils.isEmpty(App.getInstance().getAppThemBean().themeColor) && !DateUtil.isThanTarget(App.getInstance().getAppThemBean().startDate) && DateUtil.isThanTarget(App.getInstance().getAppThemBean().endDate)) {
					options = options.apply(RequestOptions.bitmapTransform(new GrayscaleTransformation()));
				}
				Glide.with(App.getInstance().getApplicationContext())
						.load(mImageUri)
						.apply(options)
						.transition(DrawableTransitionOptions.withCrossFade())
						.into(img_comment);
				rl_img_comment.setVisibility(View.VISIBLE);
				imgPath = FileUtil.getRealPathFromUri(context,mImageUri);
			}
		}else if (requestCode == 1100 && data != null) {
			String id = data.getStringExtra("userId");
			String name = data.getStringExtra("name");
			if(!StringUtils.isEmpty(name)) {
				edit_text.addAtSpan(MASK_STR, name, id);
			}
		}else if (requestCode == 1200 && data != null) {
			// The topic picker returns a serialized RowsBean under "key"; its name and id become a
			// # span.
			SubjectList.DataBean.RowsBean bean = (SubjectList.DataBean.RowsBean) data.getSerializableExtra("key");
			edit_text.addAtSpan(SUBJECT_MASK_STR, bean.getName(), bean.getId());
		}
		// Runs for every result, successful or not, so focus is restored after any picker returns.
		Message message = Message.obtain();
		message.what = 1000;
		handler.sendMessage(message);
	}
}
