/*
 * A draggable floating audio player that plays the URL stored in the cache and keeps its buttons,
 * animation and cache flags in step with playback. The play state lives in the cached "audio23"
 * flag: "1" means playing, "0" paused, and empty means closed. Three receivers registered in the
 * constructor let other components start, pause or close the player, and each of them rebroadcasts
 * "com.ellalin.push.audio" so listeners can refresh. setPlayerUrl has to prepare the player before
 * playerStart can play. Closing the view, playback completion and the close broadcast each remove
 * the view and call playerStop, which releases the player and unregisters the receivers.
 */
package com.galmera.floatingview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.floatingview.utils.AudioNotification;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

/**
 * 悬浮播放器
 */
public class EnFloatingView extends FloatingMagnetView {
    /**
     * Kept so that playerStop unregisters the receivers from the same context that registered
     * them.
     */
    private Context context;
    private CircleImageView img_photo;
    private ImageView img_start, img_cancal, img_anim;

    /**
     * Created once in the constructor and released by playerStop, and the field is never
     * reassigned.
     */
    private MediaPlayer player;

    public EnFloatingView(@NonNull Context context) {
        super(context, null);
        inflate(context, R.layout.en_floating_view, this);
        this.context = context;

        // Assigns the final mIcon field that is declared near the end of the class.
        mIcon = (RelativeLayout) findViewById(R.id.rl_audio);
        img_photo = (CircleImageView) findViewById(R.id.img_photo);
        img_start = (ImageView) findViewById(R.id.img_start);
        img_cancal = (ImageView) findViewById(R.id.img_cancal);
        img_anim = (ImageView) findViewById(R.id.img_anim);

        // 닫기 버튼을 누를 경우
        img_cancal.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // The whole close sequence sits in one try block, so an exception at any step
                // silently skips the steps after it.
                try {
                    FloatingView.get().remove();
                    Animation animation = AnimationUtils.loadAnimation(App.getInstance().getActivity(), R.anim.trans_out);
                    FloatingView.get().getView().startAnimation(animation);
                    // Clears the play flag and newId23 together, the same pair that completion and
                    // the close broadcast clear.
                    CacheManager.getInstance().saveNewByPageFlag("audio23", "");
                    CacheManager.getInstance().saveNewByPageFlag("newId23", "");
                    // Stops and releases the player and unregisters all three receivers.
                    playerStop();

                    AudioNotification notification = new AudioNotification(context);
                    notification.cancelNotification();
                } catch (Exception e) {

                }

            }
        });

        // 재생/일시정지 전환
        img_start.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // The cached flag, not the player, decides the toggle: "1" pauses, and any other
                // value, including empty, starts playback. The close button is shown only while
                // paused.
                if ("1".equals(CacheManager.getInstance().readNewByPageFlag("audio23"))) {
                    img_start.setImageResource(R.mipmap.icon_start);
                    img_cancal.setVisibility(View.VISIBLE);
                    CacheManager.getInstance().saveNewByPageFlag("audio23", "0");
                    stopHear();
                    playerPause();
                    Intent intent = new Intent();
                    intent.setAction("net.qingtian.UPDATA_STATUS_FROM_WIDGET_STOP");
                    // This view's own receiverStop is registered for this action, so it runs the
                    // same pause steps a second time, and playerPause's isPlaying check makes that
                    // second pause do nothing.
                    App.getInstance().sendBroadcast(intent);
                } else {
                    img_start.setImageResource(R.mipmap.icon_stop);
                    img_cancal.setVisibility(View.GONE);
                    CacheManager.getInstance().saveNewByPageFlag("audio23", "1");
                    startHear();
                    playerStart();
                    Intent intent = new Intent();
                    // This view's receiverStart also handles this action and repeats the start
                    // steps, and playerStart skips start() when the player is already playing.
                    intent.setAction("net.qingtian.UPDATA_STATUS_FROM_WIDGET_START");
                    App.getInstance().sendBroadcast(intent);
                }
                // Sent on both branches, and the receiver triggered above sends this action as
                // well.
                Intent intent = new Intent();
                intent.setAction("com.ellalin.push.audio");
                App.getInstance().sendBroadcast(intent);
            }
        });

        // 미디어플레이어 객체 생성
        player = new MediaPlayer();
        // On completion the player runs the same teardown as the close button and also broadcasts
        // the refresh action.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                try {
                    FloatingView.get().remove();
                    Animation animation = AnimationUtils.loadAnimation(App.getInstance().getActivity(), R.anim.trans_out);
                    FloatingView.get().getView().startAnimation(animation);
                    CacheManager.getInstance().saveNewByPageFlag("audio23", "");

                    playerStop();

                    CacheManager.getInstance().saveNewByPageFlag("audio23", "");
                    CacheManager.getInstance().saveNewByPageFlag("newId23", "");
                    Intent intent = new Intent();
                    intent.setAction("com.ellalin.push.audio");
                    App.getInstance().sendBroadcast(intent);

                    AudioNotification notification = new AudioNotification(context);
                    notification.cancelNotification();
                } catch (Exception e) {

                }
            }
        });

        // All three receivers are registered on the constructor's context, and playerStop
        // unregisters them from that same context.
        IntentFilter filter;
        filter = new IntentFilter("net.qingtian.UPDATA_STATUS_FROM_WIDGET_START");
        context.registerReceiver(receiverStart, filter);
        filter = new IntentFilter("net.qingtian.UPDATA_STATUS_FROM_WIDGET_STOP");
        context.registerReceiver(receiverStop, filter);
        filter = new IntentFilter("net.qingtian.UPDATA_STATUS_FROM_WIDGET_CLOSE");
        context.registerReceiver(receiverClose, filter);
    }

    /**
     * Reads the URL from the cached "audiourl23" entry and prepares the player synchronously,
     * blocking until it is ready. With isNew true the player is reset first, because a player that
     * already has a data source must be reset before another can be set. On an I/O failure the
     * play flag and newId23 are cleared.
     */
    public void setPlayerUrl(boolean isNew) {
        String url;
        try {
            if (isNew) {
                player.reset();
            }
            url = CacheManager.getInstance().readNewByPageFlag("audiourl23");
            player.setDataSource(url);
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            CacheManager.getInstance().saveNewByPageFlag("audio23", "");
            CacheManager.getInstance().saveNewByPageFlag("newId23", "");
        }
    }

    /**
     * Works like setPlayerUrl(false), except that an I/O failure leaves the cached flags
     * untouched.
     */
    public void setPlayerUrl() {
        String url;
        try {
            url = CacheManager.getInstance().readNewByPageFlag("audiourl23");
            player.setDataSource(url);
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setPhotoImage(String url) {
        GlideUtil.with(UriUtil.checkUri(url), img_photo);
    }

    public void setIconImage(int id) {
        img_start.setImageResource(id);
    }

    /**
     * When the field is null, each getter falls back to looking the view up by id, without storing
     * the result.
     */
    public ImageView getImgCancal() {
        if (img_cancal == null) {
            return (ImageView) findViewById(R.id.img_cancal);
        } else {
            return img_cancal;
        }
    }

    public ImageView getImgStart() {
        if (img_start == null) {
            return (ImageView) findViewById(R.id.img_start);
        } else {
            return img_start;
        }
    }

    public ImageView getImgAnim() {
        if (img_anim == null) {

            return (ImageView) findViewById(R.id.img_anim);
        } else {
            return img_anim;
        }
    }

    /**
     * Runs the start steps of the play button's start branch but leaves out the START broadcast,
     * so a start from elsewhere does not loop back into this receiver.
     */
    private BroadcastReceiver receiverStart = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            img_start.setImageResource(R.mipmap.icon_stop);
            img_cancal.setVisibility(View.GONE);
            CacheManager.getInstance().saveNewByPageFlag("audio23", "1");
            startHear();
            playerStart();
            Intent intent1 = new Intent();
            intent1.setAction("com.ellalin.push.audio");
            App.getInstance().sendBroadcast(intent1);
        }
    };

    /**
     * Does for pausing what receiverStart does for starting, and it also leaves out its own STOP
     * broadcast.
     */
    private BroadcastReceiver receiverStop = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            img_start.setImageResource(R.mipmap.icon_start);
            img_cancal.setVisibility(View.VISIBLE);
            CacheManager.getInstance().saveNewByPageFlag("audio23", "0");
            stopHear();

            playerPause();

            Intent intent1 = new Intent();
            intent1.setAction("com.ellalin.push.audio");
            App.getInstance().sendBroadcast(intent1);
        }
    };

    /**
     * Runs the same teardown as playback completion, triggered when the close action is broadcast.
     */
    private BroadcastReceiver receiverClose = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                FloatingView.get().remove();
                Animation animation = AnimationUtils.loadAnimation(App.getInstance().getActivity(), R.anim.trans_out);
                FloatingView.get().getView().startAnimation(animation);

                CacheManager.getInstance().saveNewByPageFlag("audio23", "");
                playerStop();

                CacheManager.getInstance().saveNewByPageFlag("audio23", "");
                CacheManager.getInstance().saveNewByPageFlag("newId23", "");
                Intent intent1 = new Intent();
                intent1.setAction("com.ellalin.push.audio");
                App.getInstance().sendBroadcast(intent1);

                AudioNotification notification = new AudioNotification(context);
                notification.cancelNotification();
            } catch (Exception e) {

            }
        }
    };

    /**
     * Declared final, so the constructor's assignment is the only one.
     */
    private final RelativeLayout mIcon;

    public void startHear() {
        // Does nothing if the animation view was not found, and the cast assumes that its drawable
        // is an AnimationDrawable.
        if (img_anim != null) {
            img_anim.setVisibility(View.VISIBLE);
            AnimationDrawable anim = (AnimationDrawable) img_anim
                    .getDrawable();
            anim.start();
        }
    }

    public void stopHear() {
        if (img_anim != null) {
            img_anim.setVisibility(View.GONE);
            AnimationDrawable anim = (AnimationDrawable) img_anim
                    .getDrawable();
            anim.stop();
        }
    }

    public void playerStart() {
        // Because of the isPlaying checks, the repeated calls from a click and from its matching
        // receiver do not start or pause twice.
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public void playerPause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Ends playback for this view: stop and release leave the player unusable, and all three
     * receivers are unregistered. The receiver fields are set at construction and never cleared,
     * so each null check passes.
     */
    public void playerStop() {
        if (player != null) {
            player.stop();
            player.release();
        }
        if (receiverStart != null) {
            context.unregisterReceiver(receiverStart);
        }
        if (receiverStop != null) {
            context.unregisterReceiver(receiverStop);
        }
        if (receiverClose != null) {
            context.unregisterReceiver(receiverClose);
        }
    }
}
