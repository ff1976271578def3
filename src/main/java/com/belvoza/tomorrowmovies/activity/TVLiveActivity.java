/*
 * Plays live TV full screen. The presenter loads the channel list and hands it back through
 * refresh, which fills the channel picker and starts the first channel. After that, the picker's
 * callback switches streams, and either a left-side signal from the controller or the centre key
 * opens the picker. The activity's lifecycle callbacks pause, resume and release the player and
 * detach the presenter.
 */
package com.belvoza.tomorrowmovies.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cuimarker.mylibrary.mvpview.DoubleView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.belvoza.tomorrowmovies.R;
import com.belvoza.tomorrowmovies.bean.TVList;
import com.belvoza.tomorrowmovies.listener.OnDoSthListener;
import com.belvoza.tomorrowmovies.presenter.TVLivePresenter;
import com.belvoza.tomorrowmovies.util.ChoiceTVUtil;
import com.belvoza.tomorrowmovies.videocontroller.LiveVideoController;

import java.util.List;

public class TVLiveActivity extends BaseActivity implements DoubleView {

    @BindView(R.id.videoView)
    VideoView videoView;
    /**
     * Live controller; its OnDoSthListener reports in objects[0] whether the event was on the left
     * side.
     */
    private LiveVideoController videoController;
    @BindView(R.id.loading)
    ProgressBar mLoadingProgress;

    private TVLivePresenter presenter;
    private List<TVList.DataBean> datas;
    private ChoiceTVUtil choiceTVUtil;
    /**
     * Read from the intent extra "goStore"; true passes 0 and false passes 1 as the picker's
     * second constructor argument.
     */
    private boolean goStore;

    /**
     * Passes the flag as the "goStore" extra that init reads back, defaulting to false.
     */
    public static void startActivity(Context context, boolean goStore){
        context.startActivity(new Intent(context, TVLiveActivity.class).putExtra("goStore", goStore));
    }

    @Override
    protected void beforesetview() {
        super.beforesetview();
        // 全屏并保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        goStore = getIntent().getBooleanExtra("goStore", false);
        videoController = new LiveVideoController(this);
        videoController.setLive();
        // This callback reads choiceTVUtil only when it fires, after init has assigned it a few
        // lines below.
        videoController.setOnDoSthListener(new OnDoSthListener() {
            @Override
            public boolean onDoSth(Object... objects) {
                boolean isLeft = (boolean) objects[0];
                if (isLeft) {
                    //弹出
                    choiceTVUtil.show(videoView);
                }
                return false;
            }
        });
        videoView.setVideoController(videoController);
        videoView.setPlayerFactory(IjkPlayerFactory.create(this));
        videoView.setOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);

        // The picker must exist before the presenter's data arrives, because refresh feeds the
        // list straight into it.
        choiceTVUtil = new ChoiceTVUtil(TVLiveActivity.this, goStore?0:1);
        // Receives the chosen stream URL in objects[0]; the player is released before the new URL
        // is set, so the old stream stops first.
        choiceTVUtil.setOnDoSthListener(new OnDoSthListener() {
            @Override
            public boolean onDoSth(Object... objects) {
                videoView.release();
                videoView.setUrl((String) objects[0]);
                videoView.start();
                return true;
            }
        });

        presenter = new TVLivePresenter();
        presenter.attachView(this);
        // The loading dialog stays up until refresh hides it.
        showLoadingDialog();
        presenter.getData();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_tv_live;
    }

    private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener = new OnVideoViewStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {

        }

        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_IDLE:
                    mLoadingProgress.setVisibility(View.GONE);
                    break;

                case VideoView.STATE_PLAYING:
                    mLoadingProgress.setVisibility(View.GONE);
                    break;

                case VideoView.STATE_BUFFERING:
                    mLoadingProgress.setVisibility(View.VISIBLE);
                    break;

                case VideoView.STATE_BUFFERED:
                    mLoadingProgress.setVisibility(View.GONE);
                    break;
                case VideoView.STATE_PLAYBACK_COMPLETED:

                    break;
                case VideoView.STATE_ERROR:
                    mLoadingProgress.setVisibility(View.GONE);
                    break;
                case VideoView.STATE_PREPARING:
                    mLoadingProgress.setVisibility(View.VISIBLE);
                    break;

                case VideoView.STATE_PREPARED:
                    break;

                case VideoView.STATE_START_ABORT:
                    break;

            }
        }
    };

    @Override
    public void refresh(Object data) {
        hideLoadingDialog();
        datas = (List<TVList.DataBean>) data;
        choiceTVUtil.loadTVTypeData(datas);
        videoView.release();
        videoView.setUrl(datas.get(0).getTvBeans().get(0).getD_url());
        videoView.start();
    }

    @Override
    public void loadMore(Object data) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The centre key only opens the picker when it is closed, and the event is still passed on
        // to super.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {//确定键
            if (!choiceTVUtil.isShowing()) {
                choiceTVUtil.show(videoView);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter here stops it from calling refresh on a destroyed activity; the
        // player is then released.
        presenter.detachView();
        videoView.release();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the video view does not consume the back press.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
