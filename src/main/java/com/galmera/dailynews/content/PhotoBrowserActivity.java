/*
 * Full-screen pager that shows a news item's images, opened at the tapped one, with a page
 * counter, a center spinner or error icon, and a long-press sheet to save or share. onCreate reads
 * the url list, the tapped url and optional news JSON from the intent, then builds pages lazily
 * through an inline adapter. Per-page load state lives in initialedPositions, and both the Glide
 * callbacks and page-selection events read it together with curPosition to decide whether the
 * shared center spinner shows. setPrimaryItem records the visible page and its url, which the save
 * path later reads.
 */
package com.galmera.dailynews.content;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.ellalin.BaseUtils.DonwloadSaveImg;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhotoBrowserActivity extends BasicActivity implements View.OnClickListener{
	private ViewPager mPager;
	private ImageView centerIv;
	private TextView photoOrderTv,saveTv;
	PagerAdapter pagerAdapter;
	
	private String[] imageUrls = new String[0];//资讯里面全部的图片url地址
	private String curImageUrl = "";//当前点击的图片url地址
	private String newsDetail;
	private View curPage;
	private String loadImageUrl;
	private int curPosition = -1;//当前选中的图片的位置
	/**
	 * Per-page load state: entry i equals i once page i's image has loaded and is -1 otherwise.
	 * The -1 is needed because page 0 would otherwise look loaded before anything arrives.
	 */
	private int[] initialedPositions =null;
	private ObjectAnimator objectAnimator;
	FrameLayout fl_root;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Has to come before setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		this.setSwipeBackEnable(false);
		setContentView(R.layout.activity_photo_browser);
		fl_root = (FrameLayout)findViewById(R.id.fl_root);
		imageUrls = getIntent().getStringArrayExtra("imageUrls");
		curImageUrl = getIntent().getStringExtra("curImageUrl");
		if(getIntent().hasExtra("newsDetail")){
			newsDetail = getIntent().getStringExtra("newsDetail");
		}
		
		// With no urls there is nothing to page through, so the activity closes, and return keeps
		// the rest of onCreate from indexing an empty array.
		if(null==imageUrls||imageUrls.length==0){
			finish();
			return;
		}
		
		initialedPositions = new int[imageUrls.length];
		initialedPositions = new int[imageUrls.length];
		// Every page starts as not loaded.
		initInitialedPositions();
		photoOrderTv = (TextView)this.findViewById(R.id.photoOrderTv);
		saveTv = (TextView)this.findViewById(R.id.saveTv);
		saveTv.setOnClickListener(this);
		centerIv = (ImageView)this.findViewById(R.id.centerIv);
		
		mPager = (ViewPager)findViewById(R.id.pager);
		//写死ViewPager的pageMargin
		mPager.setPageMargin((int) (15 * getResources().getDisplayMetrics().density));
		pagerAdapter = new PagerAdapter() {

			@Override
			public int getCount() {
				return imageUrls.length;
			}

			@Override
			public boolean isViewFromObject(View arg0, Object arg1) {
				return arg0 == arg1;
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				
				PhotoView pic = null;
				// A null or empty url produces no page: nothing is added to the container and null
				// is returned as the page object.
				if(null!=imageUrls[position]&&!"".equals(imageUrls[position])){
					pic = new PhotoView(PhotoBrowserActivity.this);
					pic.setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View v) {
							Log.i("tag","--------");
							show(v);
							return false;
						}
					});
					pic.enable();
					pic.setScaleType(ImageView.ScaleType.FIT_CENTER);
					Glide.with(PhotoBrowserActivity.this).load(imageUrls[position])
					.listener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							// Only the current page owns the center view, so the spinner is
							// stopped only when the failing page is the one on screen.
							if(position == curPosition){
								hideLoadingAnimation();
							}
							showErrorLoading();
							return false;
						}

						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							// Marks the page loaded, so selecting it again hides the spinner at
							// once.
							occupyOnePosition(position);
							if(position == curPosition){
								hideLoadingAnimation();
							}
							return false;
						}
					}).into(pic);
					container.addView(pic);
					
					// A single tap on the image closes the browser.
					pic.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							PhotoBrowserActivity.this.finish();
						}
					});
				}
				return pic;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Marks the page unloaded when the pager drops it, so returning to it shows the
				// spinner while Glide loads it again.
				releaseOnePosition(position);
				container.removeView((View)object);
			}

			@Override
			public void setPrimaryItem(ViewGroup container, int position,Object object) {
				//记录当前页面，供保存图片使用
				curPage = (View) object;
				// Updated on every primary change, so saving targets the page the pager treats as
				// current.
				loadImageUrl = imageUrls[position];
			}

		};
		
		mPager.setAdapter(pagerAdapter);
		
		//初始化显示curPosition位置对应的图片数据
		curPosition = returnClickedPosition()==-1?0:returnClickedPosition();
		// curPosition is 0 when the tapped url is missing or not in the list. For example, urls
		// [a, b, c] with b tapped give 1, so the pager opens on the second page and the counter
		// reads 2/3.
		mPager.setCurrentItem(curPosition);
		mPager.setTag(curPosition);
		// The spinner shows unless that page has already reported loaded.
		if(initialedPositions[curPosition]!=curPosition){
			showLoadingAnimation();
		}
		photoOrderTv.setText(curPosition+1+"/"+imageUrls.length);
		
		mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i2) {
			}
			
			/**
			 * 页面被选中时
			 */
			@Override
			public void onPageSelected(int position) {
				
				// The spinner follows the new page's stored state, and curPosition moves to it, so
				// a later Glide callback for the old page no longer touches the spinner.
				if(initialedPositions[position]!=position){
					showLoadingAnimation();
				}else{
					hideLoadingAnimation();
				}
				curPosition = position;
				photoOrderTv.setText(position + 1 + "/" +  imageUrls.length);
				mPager.setTag(position);
			}
			
			@Override
			public void onPageScrollStateChanged(int i) {
			}
		});
	}
	
	/**
	 * 返回点击图片的位置
	 */
	private int returnClickedPosition(){
		// Either missing extra gives -1, which onCreate maps to page 0. If the list holds the same
		// url twice, the first exact match wins.
		if(null==imageUrls||null==curImageUrl){
			return -1;
		}
		for(int i=0;i<imageUrls.length;i++){
			if(curImageUrl.equals(imageUrls[i])){
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.saveTv:
			savePhotoToLocal();
			break;
		default:
			break;
		}
	}
	
	private void showLoadingAnimation() {
		centerIv.setVisibility(View.VISIBLE);
		centerIv.setImageResource(R.mipmap.loading);
		// The animator is built once and reused; later calls only start it again.
		if (objectAnimator == null) {
			// One full turn every 2000 ms, repeated until cancelled.
			objectAnimator = ObjectAnimator.ofFloat(centerIv, "rotation", 0f, 360f);
			objectAnimator.setDuration(2000);
			objectAnimator.setRepeatCount(Animation.INFINITE);
			
			// setAutoCancel exists only from API 18; it makes starting another animator on the
			// same target and property cancel this one.
			if(Build.VERSION.SDK_INT >= 18){
				objectAnimator.setAutoCancel(true);
			}
		}
		objectAnimator.start();
	}
	
	private void hideLoadingAnimation() {
		releaseResource();
		centerIv.setVisibility(View.GONE);
	}
	
	private void showErrorLoading() {
		centerIv.setVisibility(View.VISIBLE);
		// Stops the spinner first, then swaps in the error image in the same center view.
		releaseResource();
		centerIv.setImageResource(R.mipmap.load_error);
	}
	
	private void releaseResource(){
		if(objectAnimator != null){
			objectAnimator.cancel();
		}
		
		// Covers a view animation running on centerIv, which cancelling the ObjectAnimator does
		// not reach.
		if(centerIv!=null&&centerIv.getAnimation()!=null){
			centerIv.getAnimation().cancel();
		}
	}
	
	private void occupyOnePosition(int position){
		initialedPositions[position] = position;
	}
	
	private void releaseOnePosition(int position){
		initialedPositions[position] = -1;
	}
	
	private void initInitialedPositions(){
		for(int i=0;i<initialedPositions.length;i++){
			initialedPositions[i] = -1;
		}
	}
	
	/**
	 * 保存图片到本地
	 */
	private void savePhotoToLocal() {
		try{
			// curPage is whatever setPrimaryItem last recorded. Any exception from the cast or
			// from reading the drawable lands in the outer catch, and the save is skipped with no
			// message.
			PhotoView imageView = (PhotoView)curPage;
			if(null == imageView){
				return;
			}
			// This check only confirms an image is shown; the saved file comes from loadImageUrl
			// through the download helper, not from this bitmap.
			BitmapDrawable bmpDrawable = (BitmapDrawable)imageView.getDrawable();
			if(null == bmpDrawable || null == bmpDrawable.getBitmap()){
				return;
			}
			Toast.makeText(PhotoBrowserActivity.this, "保存中...", Toast.LENGTH_SHORT).show();
			try {
				SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");//设置日期格式
				// The file name is the current local time as 14 digits plus .png, so two saves
				// within the same second get the same name.
				final String socketName = df.format(new Date())+".png";
				DonwloadSaveImg.donwloadBigImg(loadImageUrl,socketName,PhotoBrowserActivity.this);
				// Shown as soon as the helper returns without throwing.
				ToastUtil.show("保存成功");
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.show("保存失败");
			}
          }catch(Exception e){
          	
          }
	}

	
	@Override
    public void onDestroy() {
        // Stops the spinner and drops page references before the activity goes away.
        releaseResource();
        curPage = null;
        if(mPager!=null){
        	mPager.removeAllViews();
        	mPager= null;
        }
        super.onDestroy();
    }

	public void show(View view) {
		//动态加载的布局
		final Dialog dialog = new Dialog(PhotoBrowserActivity.this, R.style._dialog_bg);
	    LayoutInflater inflater=LayoutInflater.from(this);
	    View dialogView=inflater.inflate(R.layout.dialog_layout_bottom, null);
	    TextView tv_share = (TextView) dialogView.findViewById(R.id.tv_share);
	    TextView tv_save = (TextView) dialogView.findViewById(R.id.tv_save);
	    TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
	    // Share appears only when the caller passed news JSON, which is parsed once here when the
	    // sheet is built, not on each tap.
	    if(!StringUtils.isEmpty(newsDetail)){
			tv_share.setVisibility(View.VISIBLE);
			final NewDetail newDetail = new Gson().fromJson(newsDetail,NewDetail.class);
			tv_share.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String content = newDetail.getData().getContent();
					dialog.cancel();
					String descontent = "";
					if (TextUtils.isEmpty(content)) {
						descontent = "";
					} else {
						// The pattern matches any run of whitespace, so all whitespace is removed
						// rather than collapsed; for example "Hello world\n again" becomes
						// "Helloworldagain".
						Pattern r = Pattern.compile("\\s*|\t|\r|\n");
						Matcher m = r.matcher(StringUtils.Html2Text(content));
						descontent = m.replaceAll("");

						// A 120-character text keeps its first 50 characters; a shorter text stays
						// whole.
						if (descontent.length() > 50) {
							descontent = descontent.substring(0, 50);
						}
					}
					// Passes the news id, a fixed type "1", the title, the trimmed summary, the
					// title image path, and a details link formatted from the news id and the
					// current business user id.
					initSharedDlg(newDetail.getData().getId(),"1",newDetail.getData().getTitle(),descontent,
							newDetail.getData().getTitleFilePath(), String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s",newDetail.getData().getId(),LoginKeyUtil.getBizUserId()));
				}
			});
		}else{
	    	tv_share.setVisibility(View.GONE);
		}

	    tv_save.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View view) {
				savePhotoToLocal();
	        	dialog.cancel();
	        }
	    });

	    tv_cancel.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View view) {
	        	dialog.cancel();
	        }
	    });

	    dialog.setContentView(dialogView);
	    // The window is made full width, pinned to the bottom and padded 30 px on the left, right
	    // and bottom, so the sheet sits just above the screen's bottom edge.
	    Window window = dialog.getWindow();
	    //设置window内边距
	    window.getDecorView().setPadding(30, 0, 30, 30);
	    //设置窗口宽度为充满全屏
		WindowManager.LayoutParams params = window.getAttributes();
	    params.width = WindowManager.LayoutParams.MATCH_PARENT;
	    //设置窗口显示位置
	    params.gravity = Gravity.BOTTOM;
	    //将属性设置给窗体
	    window.setAttributes(params);
	    dialog.show();//显示对话框
	}
}
