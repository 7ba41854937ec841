/*
 * Shows the app's reward and confirmation dialogs. Coin and activity rewards are credited only
 * after a reward video's onReward, except the activity reward when ads are off. Credits are
 * announced through WelfareStatusEvent when refreshList is set, and GetActiveEvent always follows
 * an activity gain. Each confirmation dialog hands its click back through CallBack with null.
 */
package com.pritania.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.pritania.BaseActivity;
import com.pritania.advertisement.FunctionAdType;
import com.pritania.dialog.SVGAClickDialog;
import com.pritania.entity.Product;
import com.pritania.event.GetActiveEvent;
import com.pritania.event.WelfareStatusEvent;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.CallBack;
import com.pritania.plugs.SimpleListener;
import com.silas.umeng.statistics.StatisticsHelper;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.event.base.EventBusHelper;

/**
 * Stateless; every method builds and shows its own dialog.
 */
public class DialogUtil {

    /**
     * Without a product the dialog has no title.
     */
    public static void showGetScoreDialog(BaseActivity activity, String msg, String pid, boolean refreshList) {
        showGetScoreDialog(activity, msg, pid, null, refreshList);
    }

    /** A reward video credits 100 coins; with refreshList the welfare lists then redraw. */
    public static void showGetScoreDialog(BaseActivity activity, String msg, String pid, Product product, boolean refreshList) {
        new AlertDialog.Builder(activity)
                .setTitle(product == null ? null : product.getName())
                .setMessage(msg)
                .setPositiveButton("看视频赚100金币", (d, w) -> {
                    // pid is only the statistics label for the tap.
                    StatisticsHelper.onEvent(activity, "get_score_video", pid);
                    // Unlike showGetActiveDialog, this plays the video without checking
                    // AdConfig.OPEN_AD.
                    MediaPlayerUtil.showRewardVideoAd(activity, FunctionAdType.VIDEO_DIALOG_COIN, new RewardVideoAdCallBackImpls() {
                        @Override
                        public void onReward() {
                            // ScoreModel calls this lambda only on a code-1 answer, so the toast
                            // and refresh happen only when the 100 coins were really added.
                            ScoreModel.getInstance().addScore(activity, ScoreModel.ID_ADD_SCORE_4, "100", ScoreModel.TYPE_SCORE_1, bean -> {
                                ToastUtil.show("获得100金币");
                                if (refreshList) {
                                    EventBusHelper.post(new WelfareStatusEvent());
                                }
                            });
                        }
                    });
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * A dialog with one button and no cancel button; the button calls callBack with null.
     */
    public static void showFreeDialog(BaseActivity activity, String msg, String button, CallBack callBack) {
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton(button, (d, w) -> callBack.call(null))
                .show();
    }

    /** Gives 10 activity (after a reward video when ads are on) and posts GetActiveEvent. */
    public static void showGetActiveDialog(BaseActivity activity, Product product, String pid, String html, boolean refreshList) {
        // Shared by the ad-off path and the reward callback, so both grant the same 10 activity
        // and post the same events.
        Runnable earn = () -> {
            // Read-modify-write on the saved activity: 30 becomes 40.
            SpActive.saveActive(SpActive.getActive() + 10);
            ToastUtil.show("获得10活跃度");
            EventBusHelper.post(new GetActiveEvent());
            if (refreshList) {
                EventBusHelper.post(new WelfareStatusEvent());
            }
        };
        new AlertDialog.Builder(activity)
                .setTitle(product.getName())
                .setMessage(Html.fromHtml(html))
                .setPositiveButton("赚10活跃度", (d, w) -> {
                    StatisticsHelper.onEvent(activity, "get_active_video", pid);
                    // With ads off, the reward is granted right away and no video is played.
                    if (!AdConfig.OPEN_AD) {
                        earn.run();
                        return;
                    }
                    MediaPlayerUtil.showRewardVideoAd(activity, FunctionAdType.VIDEO_DIALOG_ACTIVE, new RewardVideoAdCallBackImpls() {
                        @Override
                        public void onReward() {
                            earn.run();
                        }
                    });
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Every caller passes iconRes -1: the image is the img url. */
    public static void showExchangeTipDialog(Context context, int iconRes, String img, String name, String button, CallBack callBack) {
        // The image loads asynchronously; an empty url leaves the ImageView blank.
        ImageView imageView = new ImageView(context);
        ImageUtils.loadImgByUrl(imageView, img);
        new AlertDialog.Builder(context)
                .setTitle(name)
                .setView(imageView)
                .setPositiveButton(button, (d, w) -> callBack.call(null))
                .setNegativeButton("取消", null)
                .show();
    }

    /** The tappable animation dialog, tagged with the asset's name. */
    public static void showSVGAClickDialog(FragmentManager fm, String asset, SimpleListener listener) {
        // The asset name becomes the fragment tag for the dialog.
        SVGAClickDialog.newInstance(listener).show(fm, asset);
    }
}
