/*
 * This is the exchange screen for a product. start packs num and the product into the intent.
 * initLayout shows the image, the name with the count and the total price. The button sends the
 * exchange through ExchangeModel. SkinExchangeInfoActivity reuses all of this and changes only the
 * opened class and, through getTitleText, the title.
 */
package com.pritania.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.entity.Product;
import com.pritania.entity.ScoreBean;
import com.pritania.event.WelfareStatusEvent;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.ImageUtils;
import com.pritania.util.ToastUtil;
import com.sw.basiclib.event.base.EventBusHelper;

/** Exchanges num of the product for its coins on the backend; closes on success. */
public class EntityExchangeInfoActivity extends BaseActivity {

    /** flag and note are not used by this screen. */
    public static void start(Context context, int num, Product product, boolean flag, String note) {
        start(context, EntityExchangeInfoActivity.class, num, product);
    }

    /**
     * The screen class decides which of the two exchange screens opens; both read the same num and
     * product extras.
     */
    static void start(Context context, Class<?> screen, int num, Product product) {
        context.startActivity(new Intent(context, screen).putExtra("num", num).putExtra("product", product));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_exchange_info;
    }

    protected String getTitleText() {
        return "兑换实物";
    }

    @Override
    protected void initLayout() {
        // num falls back to 1 when the extra is missing; it scales the shown total and is also the
        // count sent to ExchangeModel.
        int num = getIntent().getIntExtra("num", 1);
        Product product = (Product) getIntent().getSerializableExtra("product");
        initToolBar(getTitleText(), "", null);
        ImageUtils.loadImgByUrl(findViewById(R.id.iv_product), product.getImg());
        ((TextView) findViewById(R.id.tv_name)).setText(product.getName() + " x" + num);
        ((TextView) findViewById(R.id.tv_amount)).setText((int) product.getAmount() * num + " 金币");
        findViewById(R.id.btn_exchange).setOnClickListener(v ->
                ExchangeModel.getInstance().exchange(this, product.getPid(), num, new CommonCallBack<ScoreBean>() {
                    @Override
                    public void onCallBack(ScoreBean bean) {
                        ToastUtil.show("兑换成功");
                        // After a successful exchange, a WelfareStatusEvent goes out on the event
                        // bus before the screen closes; a failed exchange leaves the screen open.
                        EventBusHelper.post(new WelfareStatusEvent());
                        finish();
                    }

                    @Override
                    public void onError() {
                    }
                }));
    }
}
