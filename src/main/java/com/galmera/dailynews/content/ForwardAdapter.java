/*
 * Shows a list of ForwardEntity records as RecyclerView rows of three kinds, chosen by the
 * entity's type code: 1001 for forward rows, 1002 for comment rows and 1003 for agree rows. Every
 * row shares an avatar and name bound through BaseViewHolder. Forward and comment rows render
 * their text as an HTML page that setContent builds and loads into a WebView, and comment rows
 * also size and show an attached image natively. All clicks go through small factory methods into
 * one OnClickListener, which receives the bound position.
 */
package com.galmera.dailynews.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.sendtion.xrichtext.GlideApp;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.ForwardEntity;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Also implements WebViewIntent.ScanInterface, so it can be passed to each WebViewIntent it
 * registers in the row WebViews; all of the interface callbacks below are empty.
 */
public class ForwardAdapter extends RecyclerView.Adapter implements WebViewIntent.ScanInterface {

	private List< ForwardEntity > mEntitys;
	private Context                   context;

	public void setOnclick ( OnClickListener onClickListener ) {
		this.onClickListener = onClickListener;
	}

	@Override
	public void scanCallBack ( ) {

	}

	@Override
	public void smallVideoCallBack ( ) {

	}

	@Override
	public void createVoteCallBack ( ) {

	}

	@Override
	public void cancleActivity ( ) {

	}

	@Override
	public void setTitle ( String title ) {

	}

	/**
	 * Receives the position of the row whose view was tapped, as captured when the row was bound.
	 */
	public interface OnClickListener {

		/**
		 * 点击用户头像、用户名称
		 *
		 * @param position 位置
		 */
		void clickUser ( int position );

		/**
		 * 点击图片
		 *
		 * @param position
		 */
		void clickImage ( int position );

		/**
		 * 点击转发用户的头像、名称
		 *
		 * @param position
		 */
		void clickForwardUser ( int position );

		/**
		 * 点赞
		 *
		 * @param position
		 */
		void clickAgree ( int position );

		/**
		 * 删除
		 *
		 * @param position
		 */
		void clickDelete ( int position );

		void clickItemSoft ( int position );

	}

	private OnClickListener onClickListener;

	public ForwardAdapter ( Context context, List< ForwardEntity > entitys ) {

		this.context = context;
		this.mEntitys = entitys;

	}

	/**
	 * The entity's type code also serves as the view type, so onCreateViewHolder and
	 * onBindViewHolder switch on the same values.
	 */
	@Override
	public int getItemViewType ( int position ) {
		return mEntitys.get( position ).getType( );
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder ( @NonNull ViewGroup parent, int viewType ) {
		BaseViewHolder holder = null;
		View view;
		// Each code selects a layout and a holder class; for example, type 1002 inflates
		// item_forward_comment into a CommentViewHolder.
		switch ( viewType ) {
			//转发
			case 1001:
				view = LayoutInflater.from( context ).inflate( R.layout.item_forward_forward, null );
				holder = new ForwardViewHolder( view );
				break;
			//评论
			case 1002:
				view = LayoutInflater.from( context ).inflate( R.layout.item_forward_comment, null );
				holder = new CommentViewHolder( view );
				break;
			//点赞
			case 1003:
				view = LayoutInflater.from( context ).inflate( R.layout.item_forward_base, null );
				holder = new AgreeViewHolder( view );
				break;
		}

		return holder;
	}

	@Override
	public void onBindViewHolder ( @NonNull RecyclerView.ViewHolder viewHolder, int position ) {
		// All three holders extend BaseViewHolder, so the shared avatar and name are filled before
		// the type-specific switch.
		BaseViewHolder baseViewHolder = ( BaseViewHolder ) viewHolder;
		//用户头像
		GlideUtil.with( mEntitys.get( position ).getUserPhoto( ), baseViewHolder.mUserHead );
		//用户名
		if ( StringUtils.isEmpty( mEntitys.get( position ).getNickName( ) ) ) {
			baseViewHolder.mUserName.setText( "匿名用户" );
		} else {
			baseViewHolder.mUserName.setText( "" + mEntitys.get( position ).getNickName( ) );
		}
		//用户头像、名称点击监听
		baseViewHolder.mUserHead.setOnClickListener( clickUser( position ) );
		baseViewHolder.mUserName.setOnClickListener( clickUser( position ) );
		//根据不同类型进行不同的布局刷新
		String size = context.getResources( ).getDimensionPixelSize( R.dimen.textsiz_14px ) + "px";
		switch ( mEntitys.get( position ).getType( ) ) {
			//转发
			case 1001:
				// Forward rows pass the file path to setContent, so their images are embedded in
				// the HTML rather than shown natively.
				ForwardViewHolder carryViewHolder = ( ForwardViewHolder ) viewHolder;
				//设置转发内容
				setContent( carryViewHolder.mDataInfo, mEntitys.get( position ).getRelayComment( ), size, mEntitys.get( position ).getFilePath( ) );
				//转发时间
				if ( TextUtils.isEmpty( mEntitys.get( position ).getCreateDate( ) ) || "null".equals( mEntitys.get( position ).getCreateDate( ) ) ) {
					// Both an empty date and the literal text "null" blank the time label.
					carryViewHolder.mForwardTime.setText( "" );
				} else {
					carryViewHolder.mForwardTime.setText( mEntitys.get( position ).getCreateDate( ) );
				}

				carryViewHolder.mRootView.setOnClickListener( clickForwardUser( position ) );
				break;
			//评论
			case 1002:
				// Comment rows render only the text as HTML; the attached image goes into
				// mImageLayout below it.
				CommentViewHolder commentViewHolder = ( CommentViewHolder ) viewHolder;
				//设置转发内容
				setContent( commentViewHolder.mDataInfo, mEntitys.get( position ).getRelayComment( ), size );
				//加载图片信息
				int width = CommonUtil.getScreenWidth( context );
				// A missing file path hides the whole image container, so a reused holder does not
				// keep an earlier row's picture visible.
				if ( StringUtils.isEmpty( mEntitys.get( position ).getFilePath( ) ) ) {
					commentViewHolder.mImageLayout.setVisibility( View.GONE );
				} else {
					// Two loads run here. The first, with full disk caching, decodes the bitmap
					// only to measure it and resize mImageView; the second, through GlideUtil,
					// displays the image.
					commentViewHolder.mImageLayout.setVisibility( View.VISIBLE );
					//处理图片大小,处理预加载时应用
					GlideApp.with( commentViewHolder.mImageView.getContext( ) )
							.asBitmap( )
							.load( UriUtil.checkUri( mEntitys.get( position ).getFilePath( ) ) )
							.error( R.mipmap.def_bg )
							.diskCacheStrategy( DiskCacheStrategy.ALL )
							.into( new SimpleTarget< Bitmap >( ) {
								@Override
								public void onResourceReady ( @NonNull Bitmap bitmap, @Nullable Transition< ? super Bitmap > transition ) {
									int imageWidth = bitmap.getWidth( );
									int imageHeight = bitmap.getHeight( );
									int widthSize;
									// An image wider than a third of the screen is clamped to that
									// third, and its height is divided by (ratio - 0.6). For
									// example, a 1080 screen and a 720x480 bitmap give ratio
									// 2160/1080 = 2.0, width 360 and height 480 / 1.4 = 342.
									// Narrower images keep their own width and height.
									if ( imageWidth > width / 3 ) {
										float ratio = ( float ) ( imageWidth * 3 ) / width;
										widthSize = width / 3;
										imageHeight = ( int ) ( imageHeight / ( ratio - 0.6F ) );
									} else {
										widthSize = imageWidth;
									}
									ViewGroup.LayoutParams layoutParams = commentViewHolder.mImageView.getLayoutParams( );
									( ( LinearLayout.LayoutParams ) layoutParams ).width = widthSize;
									( ( LinearLayout.LayoutParams ) layoutParams ).height = imageHeight;
									commentViewHolder.mImageView.setLayoutParams( layoutParams );
								}
							} );

					//加载图片
					GlideUtil.with( UriUtil.checkUri( mEntitys.get( position ).getFilePath( ) ), commentViewHolder.mImageView );
				}
				//转发时间
				if ( TextUtils.isEmpty( mEntitys.get( position ).getCreateDate( ) ) || "null".equals( mEntitys.get( position ).getCreateDate( ) ) ) {
					commentViewHolder.mForwardTime.setText( "" );
				} else {
					commentViewHolder.mForwardTime.setText( mEntitys.get( position ).getCreateDate( ) );
				}
				//点赞
				if ( mEntitys.get( position ).getIsAgreeByme( ) == 1 ) {
					// An agree flag of 1 selects the agree icon and any other value clears it, so
					// reused rows reset.
					commentViewHolder.mAgree.setSelected( true );
				} else {
					commentViewHolder.mAgree.setSelected( false );
				}
				// A count of zero shows the agree label text instead of a number; a count of 5
				// shows "5".
				commentViewHolder.mAgreeNumber.setText( mEntitys.get( position ).getAgreeWithCount( ) == 0 ? "赞" : mEntitys.get( position ).getAgreeWithCount( ) + "" );
				// Both agree views report the holder's adapter position as read at bind time,
				// while the other handlers use the position argument.
				commentViewHolder.mAgreeNumber.setOnClickListener( clickAgree( commentViewHolder.getAdapterPosition( ) ) );
				commentViewHolder.mAgree.setOnClickListener( clickAgree( commentViewHolder.getAdapterPosition( ) ) );
				commentViewHolder.mRootView.setOnClickListener( clickItemSoft( position ) );
				break;
			//点赞
			case 1003:
				AgreeViewHolder agreeViewHolder = ( AgreeViewHolder ) viewHolder;
				// Agree rows have only the shared views and a root layout; tapping the row reports
				// clickUser, the same as the avatar and name.
				agreeViewHolder.mRootView.setOnClickListener( clickUser( position ) );
				break;

		}
	}

	/**
	 * Configures the WebView, registers a WebViewIntent under the JavaScript name androidIntent
	 * with this adapter as its ScanInterface, then loads one HTML page made of style rules, the
	 * content, and images derived from filePath.
	 */
	private void setContent ( WebView mDataInfo, String content, String size, String filePath ) {
		WebViewSettingUtil.WebViewSetting( context, mDataInfo );
		mDataInfo.setBackgroundColor( context.getResources().getColor( R.color.item_white ) );
		//添加JS接口
		mDataInfo.addJavascriptInterface( new WebViewIntent( context, this, "" ),
				"androidIntent" );
		StringBuilder stringBuilder = new StringBuilder( );
		stringBuilder.append( "<html><body>" );
		// The style block caps images and videos at the page width, applies the two color strings
		// and the pixel font size with !important, and wraps long words.
		stringBuilder.append( "<style type='text/css'>img {max-width: 100% !important; " +
				"max-height:auto !important;}body{color:" +
				context.getResources( ).getString( R.string.webview_txt_color ) + ";font-size:" + size + " !important;color:" + context.getResources( ).getString( R.string.webview_color ) + "!important;word-wrap:break-word;font-family:Arial}video::-webkit-media-controls-enclosure {overflow:hidden;}video::-webkit-media-controls-panel {width: calc(100% + 32px);}video{max-width: 100%;}audio{clear:both;display:block;margin:auto;max-width: 100%;}a{color:#406599}</style>" );
		stringBuilder.append( "<p>" );
		// The content is appended as raw HTML inside one paragraph; null content appends the text
		// "null".
		stringBuilder.append( content );
		// An empty path adds nothing. A path that already contains androidIntent.intentAtlas goes
		// to BottomeUtil.subImage as it is; any other path first passes through
		// BottomeUtil.pinJieImage.
		if ( !StringUtils.isEmpty( filePath ) ) {
			if ( filePath.contains( "androidIntent.intentAtlas" ) ) {
				stringBuilder.append( BottomeUtil.subImage( filePath ) );
			} else {
				stringBuilder.append( BottomeUtil.subImage( BottomeUtil.pinJieImage( filePath ) ) );
			}
		}
		stringBuilder.append( "</p>" );
		stringBuilder.append( "</body></html>" );
		String htmlData = stringBuilder.toString( );
		Log.i( "html", htmlData );
		mDataInfo.loadDataWithBaseURL( null, htmlData, "text/html", "utf-8", null );
	}

	/**
	 * Builds the same page as the four-argument overload but with no image section; comment rows
	 * use it because their image is shown natively.
	 */
	private void setContent ( WebView mDataInfo, String content, String size ) {
		WebViewSettingUtil.WebViewSetting( context, mDataInfo );
		mDataInfo.setBackgroundColor( context.getResources().getColor( R.color.item_white ) );
		//添加JS接口
		mDataInfo.addJavascriptInterface( new WebViewIntent( context, this, "" ),
				"androidIntent" );
		StringBuilder stringBuilder = new StringBuilder( );
		stringBuilder.append( "<html><body>" );
		stringBuilder.append( "<style type='text/css'>img {max-width: 100% !important; " +
				"max-height:auto !important;}body{color:" +
				context.getResources( ).getString( R.string.webview_txt_color ) + ";font-size:" + size + " !important;color:" + context.getResources( ).getString( R.string.webview_color ) + "!important;word-wrap:break-word;font-family:Arial}video::-webkit-media-controls-enclosure {overflow:hidden;}video::-webkit-media-controls-panel {width: calc(100% + 32px);}video{max-width: 100%;}audio{clear:both;display:block;margin:auto;max-width: 100%;}a{color:#406599}</style>" );
		stringBuilder.append( "<p>" );
		stringBuilder.append( content );
		stringBuilder.append( "</p>" );
		stringBuilder.append( "</body></html>" );
		String htmlData = stringBuilder.toString( );
		Log.i( "html", htmlData );
		mDataInfo.loadDataWithBaseURL( null, htmlData, "text/html", "utf-8", null );
	}

	@Override
	public int getItemCount ( ) {
		// Reads the shared list live, so the RecyclerView must be notified after the caller
		// changes the list.
		return mEntitys.size( );
	}

	/**
	 * Each factory captures the position in a new listener and reads onClickListener only when a
	 * click happens, so setOnclick may be called after rows are bound.
	 */
	public View.OnClickListener clickUser ( final int position ) {
		return new View.OnClickListener( ) {
			@Override
			public void onClick ( View v ) {
				onClickListener.clickUser( position );
			}
		};
	}

	public View.OnClickListener clickImage ( final int position ) {
		return new View.OnClickListener( ) {
			@Override
			public void onClick ( View v ) {
				onClickListener.clickImage( position );
			}
		};
	}

	public View.OnClickListener clickForwardUser ( final int position ) {
		return new View.OnClickListener( ) {
			@Override
			public void onClick ( View v ) {
				onClickListener.clickForwardUser( position );
			}
		};
	}

	public View.OnClickListener clickAgree ( final int position ) {
		return new View.OnClickListener( ) {
			@Override
			public void onClick ( View v ) {
				onClickListener.clickAgree( position );
			}
		};
	}

	public View.OnClickListener clickDelete ( final int position ) {
		return new View.OnClickListener( ) {
			@Override
			public void onClick ( View v ) {
				onClickListener.clickDelete( position );
			}
		};
	}

	public View.OnClickListener clickItemSoft ( final int position ) {
		return new View.OnClickListener( ) {
			@Override
			public void onClick ( View v ) {
				onClickListener.clickItemSoft( position );
			}
		};
	}

	class BaseViewHolder extends RecyclerView.ViewHolder {

		@BindView ( R.id.mUserHead )
		CircleImageView mUserHead;
		@BindView ( R.id.mUserName )
		TextView        mUserName;

		public BaseViewHolder ( @NonNull View itemView ) {
			super( itemView );
			// ButterKnife.bind picks the binding by the runtime class, so for a subclass holder it
			// runs that subclass's ViewBinding, whose constructor fills these base fields first.
			ButterKnife.bind( this, itemView );
		}
	}

	class ForwardViewHolder extends BaseViewHolder {

		@BindView ( R.id.mDataInfo )
		WebView        mDataInfo;
		@BindView ( R.id.mForwardTime )
		TextView       mForwardTime;
		@BindView(R.id.mRootView)
		RelativeLayout mRootView;

		public ForwardViewHolder ( @NonNull View itemView ) {
			super( itemView );
			ButterKnife.bind( this, itemView );
		}
	}

	/**
	 * Holder for type 1002 rows; it adds the agree icon and count, an image container with its
	 * image, a time label and a delete label.
	 */
	class CommentViewHolder extends BaseViewHolder {

		@BindView ( R.id.mRootView )
		RelativeLayout mRootView;
		@BindView ( R.id.mAgree )
		ImageView      mAgree;
		@BindView ( R.id.mAgreeNumber )
		TextView       mAgreeNumber;
		@BindView ( R.id.mDataInfo )
		WebView        mDataInfo;
		@BindView ( R.id.mImageLayout )
		LinearLayout   mImageLayout;
		@BindView ( R.id.mImageView )
		ImageView      mImageView;
		@BindView ( R.id.mForwardTime )
		TextView       mForwardTime;
		@BindView ( R.id.mDelete )
		TextView       mDelete;

		public CommentViewHolder ( @NonNull View itemView ) {
			super( itemView );
			ButterKnife.bind( this, itemView );
		}
	}

	class AgreeViewHolder extends BaseViewHolder {
		@BindView ( R.id.mRootView )
		RelativeLayout mRootView;

		public AgreeViewHolder ( @NonNull View itemView ) {
			super( itemView );
			ButterKnife.bind( this, itemView );
		}
	}

}
