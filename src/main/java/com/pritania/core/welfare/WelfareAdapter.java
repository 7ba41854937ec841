/*
 * Binds welfare product rows and native ad rows in one RecyclerView list. Items whose native data
 * type is 307 get view type 307, which onCreateDefViewHolder builds as an AdViewHolder, and
 * convert hands those rows to convertAd. convertAd takes an ad from the shared ATNative handler
 * and stores it on the item; it collapses the row when no ad is ready. Product rows show the
 * image, prices, hot or new badge, exchange icon and collect mark, and the payload form of convert
 * redraws only the collect mark. setNativeAdHandler must be called before any ad row binds, and
 * the host forwards onPause, onResume and onDestroy so the ads stored on the items follow its
 * lifecycle.
 */
package com.pritania.core.welfare;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.advertisement.FunctionAdType;
import com.pritania.cache.config.SpConfig;
import com.pritania.entity.MixProduct;
import com.pritania.util.ConfigStyleHelper;
import com.pritania.util.DateUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.SelfRenderViewUtil;
import com.pritania.util.ViewUtils;
import com.sw.advertisement.topon.TopOnHelper;
import com.sw.basiclib.advertisement.base.AdType;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.analysis.ad_cpm_only_save.AdCpmOnlySaveHelper;
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper;
import com.sw.basiclib.analysis.other_cpm_report.OtherCpmReportHelper;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.entity.RewardInfoBean;
import com.sw.basiclib.utils.ChannelHelper;
import com.sw.basiclib.utils.UserTypeHelper;

import java.math.BigDecimal;
import java.util.List;

public class WelfareAdapter extends BaseQuickAdapter<MixProduct, BaseViewHolder> implements LoadMoreModule {

    /**
     * Set once in the constructor: true when the channel name contains "pdd". When true, convert
     * also shows the needed active count and the coin icons on each product row.
     */
    private boolean isPdd = false;
    /**
     * Shared by every ad row. It is null until setNativeAdHandler runs, and convertAd calls it
     * directly, so the handler must be set before the first ad row binds.
     */
    private ATNative mATNativeHandler;
    /**
     * When true, convert hides the collect icon on every product row.
     */
    private boolean isFromSearch;

    /**
     * layoutResId is the product row layout used for all non-ad view types. The channel is read
     * once here rather than on each bind.
     */
    public WelfareAdapter(int layoutResId, boolean isFromSearch) {
        super(layoutResId);
        this.isFromSearch = isFromSearch;
        String currentChannel = ChannelHelper.getChannel(MyApplication.getAppContext());
        if (!TextUtils.isEmpty(currentChannel) && currentChannel.contains("pdd")) {
            isPdd = true;
        } else {
            isPdd = false;
        }
    }

    public void setNativeAdHandler(ATNative handler) {
        this.mATNativeHandler = handler;
    }

    /**
     * Only view type 307 gets the ad layout. Every other type falls through to the base class,
     * which inflates the layout given to the constructor.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        switch (viewType) {
            case 307:
                viewHolder = onCreateAdViewHolder(parent);
                break;
            default:
                viewHolder = super.onCreateDefViewHolder(parent, viewType);
                break;
        }
        return viewHolder;
    }

    private AdViewHolder onCreateAdViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.native_list_ad_item, parent, false);
        return new AdViewHolder(view);
    }

    /**
     * Caches the ad container and its self-render child. mSelfRenderView is looked up inside
     * ad_container, so native_list_ad_item must nest self_render_view there.
     */
    public static class AdViewHolder extends BaseViewHolder {
        View itemView;
        MixProduct product;
        ATNativeView mATNativeView;
        View mSelfRenderView;

        AdViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mATNativeView = itemView.findViewById(R.id.ad_container);
            mSelfRenderView = mATNativeView.findViewById(R.id.self_render_view);
        }

        public void setProduct(MixProduct product) {
            this.product = product;
        }
    }

    /**
     * The item's own native data type is returned as the view type, so it matches the 307 case in
     * onCreateDefViewHolder.
     */
    @Override
    protected int getDefItemViewType(int position) {
        MixProduct val = getData().get(position);
        if (val.getNativeDataType() == 307) {
            return 307;
        }

        return super.getDefItemViewType(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MixProduct info) {

        // Ad rows return here before any product view is looked up.
        if (info.getNativeDataType() == 307 && holder instanceof AdViewHolder) {
            convertAd((AdViewHolder) holder, info);
            return;
        }

        ImageView imageView = holder.getView(R.id.ivProduct);
        TextView textView = holder.getView(R.id.tv_name);
        TextView tvCurrentPrice = holder.getView(R.id.tv_current_price);

        TextView tvOriginalPrice = holder.getView(R.id.tv_original_price);
        ImageView ivExchange = holder.getView(R.id.tv_exchange);

        ImageView ivCollect = holder.getView(R.id.iv_collect);
        ImageView ivHotNew = holder.getView(R.id.iv_hot_new);

        //拼多多积分场需要单独显示需要的积分数 -- start
        TextView tvActive = holder.getView(R.id.tv_active);
        //拼多多积分场需要单独显示需要的积分数 -- end

        ImageUtils.loadImgByUrl(imageView, info.getImg());

        //原商品金额 -- start
        if (info.getPrice() > 0) {
            // A positive original price is shown struck through after the "原价:" prefix. At 0 or
            // below it is made INVISIBLE rather than GONE, so it still takes its space in the row.
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setText("原价:" + info.getPrice());
            tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvOriginalPrice.setVisibility(View.INVISIBLE);
        }
        //原商品金额 -- end

        ivCollect.setVisibility(isFromSearch ? View.GONE : View.VISIBLE);
        // intValue drops the fraction, so an amount of 99.9 shows as "99".
        tvCurrentPrice.setText(String.valueOf(new BigDecimal(info.getAmount()).intValue()));

        // The exchange icon needs a score strictly above the amount: with score 100 and amount 100
        // the "get" icon is shown. The hot badge wins over the new badge, and an item counts as
        // new while intervalDay of its create time is below 7.
        if (ConfigStyleHelper.useVerticalStyle() || ConfigStyleHelper.useVerticalAndTurkeyStyle()) {
            if (SpScore.getScore() > info.getAmount()) {
                ivExchange.setImageResource(R.mipmap.ic_exchange);
            } else {
                ivExchange.setImageResource(R.mipmap.ic_get);
            }

            if (info.isHot()) {
                ivHotNew.setVisibility(View.VISIBLE);
                ivHotNew.setImageResource(R.mipmap.ic_float_hot0);
            } else {
                if (DateUtil.intervalDay(info.getCreateTime()) < 7) {
                    ivHotNew.setVisibility(View.VISIBLE);
                    ivHotNew.setImageResource(R.mipmap.ic_float_new);
                } else {
                    ivHotNew.setVisibility(View.GONE);
                }
            }

            // When a badge is visible, the name is prefixed with spaces to leave room for the
            // badge at the start of the title. The non-vertical branch below sets the name without
            // padding.
            if (ivHotNew.getVisibility() == View.GONE) {
                textView.setText(info.getName());
            } else {
                textView.setText("           " + info.getName());
            }
        } else {
            textView.setText(info.getName());
            if (SpScore.getScore() > info.getAmount()) {
                ivExchange.setImageResource(R.mipmap.ic_exchange);
            } else {
                ivExchange.setImageResource(R.mipmap.ic_get);
            }

            if (info.isHot()) {
                ivHotNew.setVisibility(View.VISIBLE);
                ivHotNew.setImageResource(R.mipmap.ic_float_hot0);
            } else {
                if (DateUtil.intervalDay(info.getCreateTime()) < 7) {
                    ivHotNew.setVisibility(View.VISIBLE);
                    ivHotNew.setImageResource(R.mipmap.ic_float_new);
                } else {
                    ivHotNew.setVisibility(View.GONE);
                }
            }
        }

        // Errors while setting the active count or the drawables are printed, so the rest of the
        // binding, including the collect status, still runs.
        try {
            if (isPdd) {
                tvActive.setVisibility(View.VISIBLE);
                tvActive.setText(String.valueOf(SpConfig.getNeedActive()));
                ViewUtils.setDrawLeft(holder.itemView.getContext(), R.mipmap.ic_active_free, tvActive);
                ViewUtils.setDrawLeft(holder.itemView.getContext(), R.mipmap.ic_coin, tvCurrentPrice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        updateCollectStatus(ivCollect, info.isCollect());
    }

    /**
     * Both style branches pick the same pair of icons, so the result depends only on isCollect.
     */
    private void updateCollectStatus(ImageView view, boolean isCollect) {
        if (ConfigStyleHelper.useVerticalStyle() || ConfigStyleHelper.useVerticalAndTurkeyStyle()) {
            if (isCollect) {
                view.setImageResource(R.mipmap.ic_welfare_select);
            } else {
                view.setImageResource(R.mipmap.ic_welfare_un_select);
            }
        } else {
            if (isCollect) {
                view.setImageResource(R.mipmap.ic_welfare_select);
            } else {
                view.setImageResource(R.mipmap.ic_welfare_un_select);
            }
        }
    }

    /**
     * If the item holds no ad yet, one is taken from the handler. Another request is made whenever
     * an ad was just taken or none was available, so an item that already holds an ad triggers no
     * request on rebind. With no ad, the row is hidden and sized 0×0 so the slot takes no space.
     * Otherwise its size is restored, because a recycled holder may have been collapsed before.
     * The ad stays on the item, so rebinds reuse it and the lifecycle methods reach it.
     */
    private void convertAd(AdViewHolder holder, MixProduct info) {
        boolean hasChanged = false;
        if (info.nativeAd == null) {
            info.nativeAd = mATNativeHandler.getNativeAd();
            hasChanged = true;
        }

        if (hasChanged || info.nativeAd == null) {
            //请求广告
            mATNativeHandler.makeAdRequest();
        }

        if (info.nativeAd == null) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            holder.itemView.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
            holder.itemView.setLayoutParams(layoutParams);
            return;
        }

        holder.itemView.setVisibility(View.VISIBLE);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.itemView.setLayoutParams(layoutParams);

        // The ad container wraps its content and is centred horizontally inside the row.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        holder.mATNativeView.setLayoutParams(frameLayoutParams);
        holder.setProduct(info);
        renderAdView(info.nativeAd, holder);
    }

    /**
     * The payload comes from the fragment's notifyItemChanged(position, R.id.iv_collect). Only the
     * first payload is read. It must parse as an int, since parseInt throws otherwise, and only
     * the iv_collect id leads to a redraw.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, MixProduct item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        if (payloads == null || payloads.isEmpty()) {
            return;
        }
        int payloadInt = Integer.parseInt(String.valueOf(payloads.get(0)));
        if (payloadInt == R.id.iv_collect) {
            updateCollectStatus(holder.getView(R.id.iv_collect), item.isCollect());
        }
    }

    /**
     * Listeners are set again on every bind. Clicks, video events and the close button do nothing
     * here; only impressions are reported. Render errors are printed and leave the row as the SDK
     * left it.
     */
    private void renderAdView(final NativeAd nativeAd, final AdViewHolder holder) {

        nativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo adExtraInfo) {
                // Each impression reports the same eCPM to three helpers under INFO_FLOW, with the
                // SELF_FLOW_WELFARE id the fragment passes when creating the ad handler.
                OtherCpmReportHelper.addCpmInfo(String.valueOf(TopOnHelper.getEcpm(adExtraInfo)), AdType.INFO_FLOW);
                AdCpmOnlySaveHelper.addRewardCpmInfo(new RewardInfoBean(String.valueOf(TopOnHelper.getEcpm(adExtraInfo)),
                        TopOnHelper.getAdn(adExtraInfo),
                        TopOnHelper.getSegmentName(adExtraInfo),
                        String.valueOf(AdConfig.FIRST_OPEN_APP),
                        UserTypeHelper.getUserType(),
                        AdType.INFO_FLOW,
                        FunctionAdType.SELF_FLOW_WELFARE,
                        adExtraInfo.getShowId()));
                AppStoreTfHelper.addOtherCpmInfo(String.valueOf(TopOnHelper.getEcpm(adExtraInfo)), AdType.INFO_FLOW);
            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo adExtraInfo) {

            }

            @Override
            public void onAdVideoStart(ATNativeAdView view) {

            }

            @Override
            public void onAdVideoEnd(ATNativeAdView view) {

            }

            @Override
            public void onAdVideoProgress(ATNativeAdView view, int progress) {

            }
        });

        //Native广告关闭回调
        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {

            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo adExtraInfo) {

            }
        });

        try {
            // Clears whatever ad the recycled holder showed before, so two ads never stack in one
            // container.
            holder.mATNativeView.removeAllViews();
            ATNativePrepareInfo nativePrepareInfo = null;

            // With an express ad, the SDK draws into the container itself, so the self-render view
            // is hidden and prepare later gets null info. For a self-render ad, the ad material is
            // bound into mSelfRenderView and nativePrepareInfo is filled before rendering.
            if (nativeAd.isNativeExpress()) {//模板渲染
                nativeAd.renderAdContainer(holder.mATNativeView, null);
                holder.mSelfRenderView.setVisibility(View.GONE);
            } else {//自渲染
                nativePrepareInfo = new ATNativePrepareInfo();
                holder.mSelfRenderView.setVisibility(View.VISIBLE);
                SelfRenderViewUtil.bindSelfRenderView(holder.mATNativeView.getContext(),
                        nativeAd.getAdMaterial(), holder.mSelfRenderView, nativePrepareInfo);
                //Render Ads
                nativeAd.renderAdContainer(holder.mATNativeView, holder.mSelfRenderView);
            }

            // prepare runs after rendering for both kinds; onResume follows so the ad is active as
            // soon as it is bound.
            nativeAd.prepare(holder.mATNativeView, nativePrepareInfo);
            nativeAd.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only items that hold an ad are touched, and ad rows that were never bound are skipped.
     */
    public void onPause() {
        List<MixProduct> data = getData();
        if (data == null) {
            return;
        }

        for (MixProduct info : data) {
            if (info.getNativeAd() != null) {
                info.getNativeAd().onPause();
            }
        }
    }

    public void onResume() {
        List<MixProduct> data = getData();
        if (data == null) {
            return;
        }

        for (MixProduct info : data) {
            if (info.getNativeAd() != null) {
                info.getNativeAd().onResume();
            }
        }
    }

    /**
     * Besides destroying each ad, the item's reference is cleared. A later bind of the same item
     * then takes a fresh ad through convertAd instead of reusing a destroyed one.
     */
    public void onDestroy() {
        List<MixProduct> data = getData();
        if (data == null) {
            return;
        }

        for (MixProduct info : data) {
            if (info.getNativeAd() != null) {
                info.getNativeAd().destory();
                info.setNativeAd(null);
            }
        }
    }
}
