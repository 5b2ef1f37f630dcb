/*
 * Provides a bottom-anchored comment input dialog for one news item. It restores a draft cached
 * per news id and per user, and writes every edit back under that same key. On send, the @user and
 * #subject mentions held by the MsgEditText become HTML anchor links, and the text goes to the
 * DialogCommentCallBack together with the forward flag, the picked image Uri and the mention ids.
 * Image, user and subject pickers are started for a result, and onActivityResult feeds their
 * answers into the preview or the text field, then posts message 1000 to make the field focusable
 * again. setCommentCallBack must be called before the user taps send.
 */
package com.galmera.dailynews.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.sj.emoji.EmojiBean;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.CallUserActivity;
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
import com.galmera.dailynews.question.SubjectSelectActivity;
import com.galmera.dailynews.question.entity.SubjectList;
import com.galmera.dailynews.util.StringUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

/**
 * Implements the three emoticon-panel listener interfaces, so the pager, the toolbar and the
 * FuncLayout all report back to this fragment, which relays their events to one another.
 */
public class CommentDialogFragment extends DialogFragment implements EmoticonsFuncView.OnEmoticonsPageViewListener,
		EmoticonsToolBarView.OnToolBarItemClickListener , FuncLayout.OnFuncChangeListener{

	private RelativeLayout rl_img_comment;
	private ImageView img_comment;
	private ImageView mDelete;
	/**
	 * Its checked state is read only at send time and passed on as isForward.
	 */
	private CheckBox mIsForward;
	private FuncLayout mLyKvml;
	protected LayoutInflater mInflater;
	protected EmoticonsFuncView mEmoticonsFuncView;
	protected EmoticonsIndicatorView mEmoticonsIndicatorView;
	protected EmoticonsToolBarView mEmoticonsToolBarView;
    /**
     * Only message 1000 is handled, and onActivityResult sends it after every picker returns so
     * that the text field can take focus and touch input again.
     */
    public  Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000){
                edit_text.setFocusable(true);
                edit_text.setFocusableInTouchMode(true);
            }
        }
    };
	/**
	 * Routes emoji-panel clicks into edit_text: the delete key removes content through
	 * SimpleCommonUtils.delClick, normal emoticons insert their text at the cursor, and big-image
	 * clicks change nothing.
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

                    // Covers objects that are neither EmojiBean nor EmoticonEntity, and entries
                    // with no text, so nothing empty is inserted.
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Inserts at the selection start without replacing any selected text, so with
                    // "ab|cd" selected as "cd" the emoji lands between "ab" and "cd".
                    int index = edit_text.getSelectionStart();
                    Editable editable = edit_text.getText();
                    editable.insert(index, content);
                }
            }
        }
    };

	/**
	 * Request code for the image picker, matched in onActivityResult to read the picked Uri.
	 */
	public static int REQUEST_CODE_CHOOSE = 1001;
	/**
	 * Used as the request code when starting CallUserActivity.
	 */
	public static final int RESULT_CODE = 1100;
	public static final int SUBJECT_RESULT_CODE = 1200;
	/**
	 * The mask stored with each mention decides the link built on send: "@" gives an author link,
	 * anything else gives a colored subject link.
	 */
	public static final String MASK_STR = "@";
	public static final String SUBJECT_MASK_STR = "#";
	/**
	 * Keys under which panels are registered in the FuncLayout; toggleFuncView gives
	 * FUNC_TYPE_APPPS a height of 140dp and every other key 280dp.
	 */
	public static final int FUNC_TYPE_EMOTION = -1;
	public static final int FUNC_TYPE_APPPS = -2;
	/**
	 * True while the emoji panel is showing; the emoji button flips it, and tapping the text field
	 * clears it.
	 */
	private boolean isClick;
	private String comment;
	public String newsId;
	private DialogCommentCallBack commentCallBack;
	private MsgEditText edit_text;
	private ImageView mEmoji;
	private ImageView mSelectPic;
	private ImageView mCall;
	private ImageView mSubject;
	private Context context;

	/**
	 * Arguments survive fragment recreation; comment becomes the hint when no draft exists, and
	 * newsId is part of the draft cache key.
	 */
	public static CommentDialogFragment newInstance(String comment,String newsId) {
		CommentDialogFragment fragment = new CommentDialogFragment();
		Bundle bundle=new Bundle();
		bundle.putSerializable("comment",comment);
		bundle.putSerializable("newsId",newsId);
		fragment.setArguments(bundle);
		return fragment;
	}

	//设置回调监听
	public void setCommentCallBack(DialogCommentCallBack callBack) {
		commentCallBack = callBack;
	}

	/**
	 * Runs once the dialog exists, pinning it to the bottom at full width and wrapped height;
	 * ADJUST_PAN pans the window above the keyboard instead of resizing it.
	 */
	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null && dialog.getWindow() != null) {
			dialog.setCancelable(true);
			Window window = dialog.getWindow();
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			WindowManager.LayoutParams attributes = window.getAttributes();
			attributes.gravity = Gravity.BOTTOM;
			attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
			attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(attributes);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style has to be set here, before the dialog is built.
		setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View dialogView = inflater.inflate(R.layout.dialogfragment_input, container, false);
		return dialogView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Falls back to the App's current activity when the fragment has no host activity yet.
		if (getActivity()!=null){
			context = getActivity();
		}else {
			context = App.getInstance().getActivity();
		}
		comment = getArguments().getString("comment");
		newsId=getArguments().getString("newsId");

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mLyKvml = (FuncLayout) view.findViewById(R.id.mLyKvml);
		edit_text = view.findViewById(R.id.edit_text);
		
		img_comment = view.findViewById(R.id.img_comment);
		mDelete = view.findViewById(R.id.mDelete);
		rl_img_comment = view.findViewById(R.id.rl_img_comment);
		mIsForward = view.findViewById(R.id.mIsForward);

		mSelectPic = view.findViewById(R.id.mSelectPic);
		mSubject = view.findViewById(R.id.mSubject);
		mCall = view.findViewById(R.id.mCall);
		mEmoji = view.findViewById(R.id.mEmoji);
		// The draft key joins "edittext_", newsId and the biz user id, so news "42" and user "7"
		// give "edittext_427". The send path and afterTextChanged use the same key.
		String edittext=CacheManager.getInstance().readNewByPageFlag("edittext_"+newsId+LoginKeyUtil.getBizUserId());
		// The hint is shown only when there is no draft; otherwise the draft text is restored.
		if (StringUtils.isEmpty(edittext)){
			edit_text.setHint(comment);
		}else{
			edit_text.setText(edittext);
		}

		// initEmoticonFuncView must run first, because setAdapter uses the toolbar and pager views
		// it looks up.
		initEmoticonFuncView();
		setAdapter(SimpleCommonUtils.getCommonAdapter1(context, emoticonClickListener));

		TextView btn_release = view.findViewById(R.id.btn_release);
		//发送按钮
		btn_release.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks login first, then a usable user name; either failure opens the matching
				// screen and stops the send.
				if (!LoginKeyUtil.isLogin()) {
					UiNavigateUtil.toastLoginActivity(context);
					return;
				}
				// A stored literal "null" is treated the same as no name.
				if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
					ToastUtil.show("亲，请先设置您的用户名哟~");
					UiNavigateUtil.startProfileActivity(context);
					return;
				}
				/*拼接带点击事件的超链接*/
				String name =edit_text.getUserNameString();
				// The typed text is HTML-encoded before the mention links are put in, so only those
				// links reach the page as markup.
				String comment =TextUtils.htmlEncode(edit_text.getText().toString());
				String id =edit_text.getUserIdString();//关联的ID
				String mask=edit_text.getMaskString();
				Log.e("commentnames",name);
				Log.e("commentnames",comment);
				Log.e("commentnames",id);
				// Sending needs either text or a resolved image path; the emptiness check runs on
				// the encoded text.
				if(TextUtils.isEmpty(comment)&& StringUtils.isEmpty(imgPath)) {
					ToastUtil.show("评论点什么呢？");
				}else {
					if (!StringUtils.isEmpty(name)) {
						// The three comma-joined strings are read as parallel lists, where index i
						// gives one mention's name, id and mask.
						String[] naemList = name.split(",");
						String[] idList = id.split(",");
						String[] maskList = mask.split(",");
						StringBuilder sb = new StringBuilder();
						for (int i=0; i<naemList.length;i++){
							String encodedName = TextUtils.htmlEncode(naemList[i]);
							// Matches against the encoded name, because the comment was encoded
							// above and a raw name holding characters such as "<" would not be
							// found.
							if (comment.contains(encodedName)){
								// Skips a name whose text is already in sb, so a mention added
								// twice is linked only once.
								if (!StringUtils.isEmpty(sb.toString())&&sb.toString().contains(naemList[i])){
									continue;
								}
								sb.append(naemList[i] + ",");
								StringBuilder stringBuilder = new StringBuilder();
								String textColor;
								String intentText;
								if (TextUtils.equals(MASK_STR,maskList[i])) {
									textColor="";
									intentText="' onclick=\"androidIntent.intentAuthorInfo('";
								}else {
									textColor="' style='color:#87CEFA";
									intentText="' onclick=\"androidIntent.intentSubjectInfo('";
								}
								// With name "@Tom ", id "5" and mask "@", substring drops the
								// first and last characters, and the link becomes <a id='5'
								// onclick="androidIntent.intentAuthorInfo('5','Tom')">@Tom </a>.
								stringBuilder.append("<a id='" + idList[i]).append(textColor).append(intentText)
										.append(idList[i]).append("','")
										.append(naemList[i].substring(1, naemList[i].length() - 1)).append("')\">")
										.append(encodedName).append("</a>");
								// replace swaps every occurrence of the encoded name in the
								// comment for the link.
								comment = comment.replace(encodedName, stringBuilder.toString());
								Log.e("comment",comment);
							}
						}
					}
					// Clears the cached draft before handing off, so the next dialog for this news
					// item starts empty.
					CacheManager.getInstance().saveNewByPageFlag("edittext_"+newsId+LoginKeyUtil.getBizUserId(),"");
					// id is the whole comma-joined id list from the field, not only the ids that
					// were linked above.
					commentCallBack.sendCallBack(comment, mIsForward.isChecked(),mImageUri,id);
					dismiss();
				}
			}
		});

		mSelectPic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectPic();
			}
		});

		// Requires login; the chosen subject comes back in onActivityResult under
		// SUBJECT_RESULT_CODE.
		mSubject.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (LoginKeyUtil.isLogin()) {
				Intent intent = new Intent(context, SubjectSelectActivity.class);
				startActivityForResult(intent, SUBJECT_RESULT_CODE);
				}else {
					ToastUtil.show("请登录！");
				}
			}
		});
		// Requires login; the chosen user comes back in onActivityResult under RESULT_CODE.
		mCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (LoginKeyUtil.isLogin()) {
					Intent intent = new Intent(getActivity(), CallUserActivity.class);
					startActivityForResult(intent, RESULT_CODE);
				}else {
					ToastUtil.show("请登录！");
				}
			}
		});
		// Switches between the emoji panel and the soft keyboard, swapping the button icon to
		// match.
		mEmoji.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isClick){
					isClick=false;
					mLyKvml.setVisibility(View.GONE);
					mEmoji.setImageResource(R.mipmap.ic_smile_black);
					edit_text.setFocusable(true);
					edit_text.setFocusableInTouchMode(true);
					TDevice.showSoftKeyboard(edit_text);
				} else {
					isClick=true;
					mLyKvml.setVisibility(View.VISIBLE);
					mEmoji.setImageResource(R.drawable.btn_voice_or_text_keyboard);
					// 切换成表情的显示界面
					toggleFuncView(FUNC_TYPE_EMOTION);
				}
			}
		});

		// Clears both the Uri and the path, which re-enables selectPic and empties the image part
		// of the send check.
		mDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mImageUri = null;
				imgPath = null;
				rl_img_comment.setVisibility(View.GONE);
			}
		});
		// Opens the full-screen viewer only when a file path was resolved for the picked image.
		img_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!StringUtils.isEmpty(imgPath)){
					Intent i_getvalue = new Intent(context, PhotoBrowserActivity.class);
					String[] ss = new String[1];
					ss[0] = imgPath;
					i_getvalue.putExtra("imageUrls", ss);
					i_getvalue.putExtra("curImageUrl", "");
					context.startActivity(i_getvalue);
				}
			}
		});
		// The empty listener makes the container clickable, so taps on it stop there.
		rl_img_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		// Tapping the text field hides the emoji panel and restores the smile icon.
		edit_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isClick=false;
				mLyKvml.setVisibility(View.GONE);
				mEmoji.setImageResource(R.mipmap.ic_smile_black);
			}
		});
		// Posted so that the keyboard is requested after the field is attached and laid out.
		edit_text.post(new Runnable() {
			@Override
			public void run() {
				TDevice.showSoftKeyboard(edit_text);
			}
		});
		//监听文本框改变
		edit_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Saves every change under the draft key, so closing the dialog without sending
				// keeps the text.
				CacheManager.getInstance().saveNewByPageFlag("edittext_"+newsId+LoginKeyUtil.getBizUserId(),s.toString());
			}
		});
	}

	/**
	 * Receives the HTML-linked comment, the forward flag, the picked image Uri (null if none) and
	 * the comma-joined mention ids.
	 */
	public interface DialogCommentCallBack {
		void sendCallBack(String commentText, boolean isForward, Uri imgPath,String userids);
	}


	// 图片选择
	private Uri mImageUri = null;
	/**
	 * Filesystem path resolved from mImageUri; the send check and the preview viewer rely on it.
	 */
	private String imgPath;
	/**
	 * Allows only one image: when a Uri is already held it shows a toast, and otherwise it opens
	 * Matisse with maxSelectable(1) from the host activity.
	 */
	private void selectPic() {
		if(mImageUri != null){
			Toast.makeText(context, "最多选择一张图片", Toast.LENGTH_SHORT).show();
		}else {
			Matisse.from((Activity) context)
					.choose(MimeType.ofImage())
					.countable(true)
					.showSingleMediaType(true)
					.maxSelectable(1)
					.gridExpectedSize(context.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
					.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
					.thumbnailScale(0.85f)
					.imageEngine(new Glide4Engine())
					.forResult(CommentDialogFragment.REQUEST_CODE_CHOOSE);
		}
	}
	/**
	 * Inflates the emoji panel, registers it under FUNC_TYPE_EMOTION, and attaches this fragment
	 * as listener for the pager, the toolbar and the FuncLayout.
	 */
	protected void initEmoticonFuncView() {
		View view = inflateFunc();
		mLyKvml.addFuncView(FUNC_TYPE_EMOTION, view);
		mEmoticonsFuncView = ((EmoticonsFuncView) view.findViewById(R.id.view_epv));
		mEmoticonsIndicatorView = ((EmoticonsIndicatorView) view.findViewById(R.id.view_eiv));
		mEmoticonsToolBarView = ((EmoticonsToolBarView) view.findViewById(R.id.view_etv));
		mEmoticonsFuncView.setOnIndicatorListener(this);
		mEmoticonsToolBarView.setOnToolBarItemClickListener(this);
		mLyKvml.setOnFuncChangeListener(this);
	}
	/**
	 * Inflated without a parent, because addFuncView attaches the view.
	 */
	protected View inflateFunc() {
		return mInflater.inflate(R.layout.view_func_emoticon, null);
	}
	/**
	 * Sets the panel height before toggling, so the panel opens at the size meant for its key.
	 */
	protected void toggleFuncView(int key) {
		if (key == FUNC_TYPE_APPPS) {
			mLyKvml.updateHeight(dip2px(App.getInstance().getApplicationContext(), 140));
		} else {
			mLyKvml.updateHeight(dip2px(App.getInstance().getApplicationContext(), 280));
		}
		mLyKvml.toggleFuncView(key, true, edit_text);
	}

	//dp 转 px
	public static int dip2px(Context mContext, float dpValue) {
		final float scale = mContext.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	/**
	 * 设置表情内容布局
	 */
	public void setAdapter(PageSetAdapter pageSetAdapter) {
		if (pageSetAdapter != null) {
			ArrayList<PageSetEntity> pageSetEntities = pageSetAdapter.getPageSetEntityList();
			if (pageSetEntities != null) {
				mEmoticonsToolBarView.addToolItemView(pageSetEntities.get(0));
			}
		}
		mEmoticonsFuncView.setAdapter(pageSetAdapter);
	}

	/**
	 * Keeps the toolbar highlight in step with the page set the pager has moved to.
	 */
	@Override
	public void emoticonSetChanged(PageSetEntity pageSetEntity) {
		mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
	}

	@Override
	public void playTo(int position, PageSetEntity pageSetEntity) {
		mEmoticonsIndicatorView.playTo(position, pageSetEntity);
	}

	@Override
	public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
		mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
	}

	/**
	 * A toolbar tap jumps the pager to that page set.
	 */
	@Override
	public void onToolBarItemClick(PageSetEntity pageSetEntity) {

		mEmoticonsFuncView.setCurrentPageSet(pageSetEntity);
	}

	/**
	 * Calls toggleSoftInput, which flips the current keyboard state rather than always hiding it.
	 */
	public void hideKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
	@Override
	public void onFuncChange(int key) {

	}


	/**
	 * The image branch runs only for RESULT_OK. The user and subject branches sit in the else of
	 * that test, so they run for other result codes when data is non-null.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("forward", "onActivityResult");
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_CODE_CHOOSE) {
				List<Uri> selectedUri = Matisse.obtainResult(data);
				// Takes the first Uri, since the picker allows a single item.
				mImageUri = selectedUri.get(0);

				RequestOptions options = new RequestOptions()
						.fallback(R.mipmap.def_bg)
						.error(R.mipmap.def_bg);
				// Grays the preview when a theme bean has listImgColor, isThanTarget is false for
				// its startDate and true for its endDate.
				if (App.getInstance().getAppThemBean()!=null&&!StringUtils.isEmpty(App.getInstance().getAppThemBean().listImgColor)&&!DateUtil.isThanTarget(App.getInstance().getAppThemBean().startDate) && DateUtil.isThanTarget(App.getInstance().getAppThemBean().endDate)){
					options = options.apply(RequestOptions.bitmapTransform(new GrayscaleTransformation()));

				}
				Glide.with(App.getInstance().getApplicationContext())
						.load(mImageUri)
						.apply(options)
						.transition(DrawableTransitionOptions.withCrossFade()).into(img_comment);

				rl_img_comment.setVisibility(View.VISIBLE);
				// The path is resolved after the preview is shown; img_comment opens the viewer
				// only if this yields a non-empty path.
				imgPath = FileUtil.getRealPathFromUri(context, mImageUri);

			}
		} else if (requestCode == RESULT_CODE && data != null) {//@联系人
			String userId = data.getStringExtra("userId");
			String name = data.getStringExtra("name");
			if (!StringUtils.isEmpty(name)) {
				// A mention is added only when a name came back; userId may still be null.
				edit_text.addAtSpan(MASK_STR,name,userId);
			}
		}else if (requestCode == SUBJECT_RESULT_CODE && data !=null){
			SubjectList.DataBean.RowsBean rowsBean = (SubjectList.DataBean.RowsBean) data.getSerializableExtra("key");
			edit_text.addAtSpan(SUBJECT_MASK_STR,rowsBean.getName(),rowsBean.getId());
		}
		// Sent for every result, including cancelled ones, so the field is made focusable again
		// whatever the picker returned.
		Message message = Message.obtain();
		message.what = 1000;
		handler.sendMessage(message);
	}

}
