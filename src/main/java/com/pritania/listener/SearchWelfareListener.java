/*
 * Handles taps on rows of a welfare product list in search results. It drops repeated fast taps
 * and sends a signed-out user to login. It then picks one outcome for the tapped product by
 * comparing the user's coins and activity with the product's price and required activity. Only
 * when both are enough does it show an exchange confirmation, and with Constant.IS_SKIN set it
 * first asks for the product type to choose the skin or entity exchange screen. The stored Context
 * is cast to BaseActivity for dialogs and login, so it has to be one.
 */
package com.pritania.listener;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pritania.BaseActivity;
import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.cache.config.SpConfig;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.core.login.LoginActivity;
import com.pritania.core.welfare.WelfareAdapter;
import com.pritania.entity.MixProduct;
import com.pritania.entity.ProductTypeBean;
import com.pritania.event.LoginStatusEvent;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.CallBack;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.event.base.EventBusHelper;

import java.util.List;

//搜索福利列表的点击事件
public class SearchWelfareListener implements OnItemClickListener {

    private Context mContext;

    public SearchWelfareListener(Context context) {
        this.mContext = context;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The fast-click check is keyed by the tapped view's id, so a quick second tap on the same
        // view ends here.
        if (FastClickUtil.isFastClick(view.getId())) return;
        if (!SpUser.checkLogin()) {
            showLoginDialog();
            return;
        }
        // The cast assumes the list is backed by a WelfareAdapter holding MixProduct items; a null
        // or empty list ends the tap without effect.
        List<MixProduct> datas = ((WelfareAdapter) adapter).getData();
        if (datas == null || datas.size() == 0) return;

        //正常普通商品，直接卡片展示为普通的兑换流程
        MixProduct product = datas.get(position);
        double totalScore = ScoreManager.getInstance().getScore();
        // Coins are checked before activity, so with 80 coins against a price of 100 the coin
        // dialog shows even if activity is also short.
        if (totalScore < product.getAmount()) {
            // AdConfig.OPEN_AD picks between a dialog offering ad-based earning and a plain notice
            // whose callback does nothing.
            if (AdConfig.OPEN_AD) {
                DialogUtil.showGetScoreDialog((BaseActivity) mContext, "金币不足，赶紧看广告赚金币吧", String.valueOf(product.getPid()), false);
            } else {
                DialogUtil.showFreeDialog((BaseActivity) mContext, "金币不足，赶紧赚金币吧", "知道了", new CallBack() {
                    @Override
                    public void call(Object data) {

                    }
                });
            }
        } else if (SpActive.getActive() < SpConfig.getNeedActive()) {
            // The message carries the shortfall: with 30 needed and 12 held it reads "还需要18活跃度".
            showActiveDialog(String.valueOf(product.getPid()), product, "活跃度不足哟～<br/>该稀有福利还需要" + (SpConfig.getNeedActive() - SpActive.getActive()) + "活跃度");
        } else {//普通商品直接请求以下接口操作兑换
            showExchangeSkinDialog(product);
        }
    }

    private void showActiveDialog(String pid, MixProduct product, String message) {
        DialogUtil.showGetActiveDialog(((BaseActivity) mContext), product, pid, message, false);
    }

    private void showExchangeSkinDialog(MixProduct product) {
        // A type of 2 leads to the entity screen; any other type, or a failed request, falls back
        // to the skin screen; with IS_SKIN off the request is skipped and the entity screen is
        // always used.
        if (Constant.IS_SKIN) {
            ExchangeModel.getInstance().getProductTypeByPid(mContext, product.getPid(), new CommonCallBack<ProductTypeBean>() {
                @Override
                public void onCallBack(ProductTypeBean bean) {
                    if (bean.getType() == 2) {
                        showEntityExchange(product);
                    } else {
                        showSkinExchange(product);
                    }
                }

                @Override
                public void onError() {
                    showSkinExchange(product);
                }
            });
        } else {
            showEntityExchange(product);
        }
    }

    private void showSkinExchange(MixProduct product) {
        // Confirming the dialog opens SkinExchangeInfoActivity for this product; the entity
        // variant below differs only in its target screen.
        DialogUtil.showExchangeTipDialog(mContext, -1, product.getImg(), product.getName(), product.getAmount() + " 兑换", new CallBack() {
            @Override
            public void call(Object data) {
                SkinExchangeInfoActivity.start(mContext, 1, product, false, "");
            }
        });
    }

    private void showEntityExchange(MixProduct product) {
        DialogUtil.showExchangeTipDialog(mContext, -1, product.getImg(), product.getName(), product.getAmount() + " 兑换", new CallBack() {
            @Override
            public void call(Object data) {
                EntityExchangeInfoActivity.start(mContext, 1, product, false, "");
            }
        });
    }

    //跳转登录页
    private void showLoginDialog() {
        // A null context returns quietly, without starting login.
        BaseActivity activity = ((BaseActivity) mContext);
        if (activity == null) {
            return;
        }
        // The callback posts LoginStatusEvent(true) on the event bus when LoginActivity invokes
        // it, so subscribers can react to the login.
        LoginActivity.start(activity, () -> EventBusHelper.post(new LoginStatusEvent(true)));
    }
}
