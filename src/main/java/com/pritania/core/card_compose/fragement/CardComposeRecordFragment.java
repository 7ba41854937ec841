/*
 * newInstance keeps the status in the fragment arguments, and onViewCreated builds the list and
 * loads it. BaseFragment inflates and binds the layout first, and this class's initLayout does
 * nothing, so all setup waits for the view. The status is posted to the backend, and a good reply
 * fills the adapter.
 */
package com.pritania.core.card_compose.fragement;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.core.card_compose.bean.CardComposeRecord;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result2;

import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/** Lists the backend's prize records of one status (a failed load leaves the list empty). */
public class CardComposeRecordFragment extends BaseFragment {

    public static CardComposeRecordFragment newInstance(String status) {
        CardComposeRecordFragment fragment = new CardComposeRecordFragment();
        // The status is kept in arguments rather than a field, so it survives the fragment being
        // re-created by the system.
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_card_compose_record;
    }

    @Override
    protected void initLayout() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        BaseQuickAdapter<CardComposeRecord, BaseViewHolder> adapter =
                new BaseQuickAdapter<CardComposeRecord, BaseViewHolder>(R.layout.item_card_compose_record) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, CardComposeRecord item) {
                        holder.setText(R.id.tv_record_name, item.getName()).setText(R.id.tv_record_time, item.getTime());
                    }
                };
        // The layout's root view is the RecyclerView itself; any other root would fail this cast.
        RecyclerView rvRecord = (RecyclerView) view;
        rvRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecord.setAdapter(adapter);
        // requireArguments throws when the fragment was built without arguments, which newInstance
        // always sets.
        MyHttpUtil.postPromisus(HttpAPI.URL_CARD_RECORD, Collections.singletonMap("status", requireArguments().getString("status")))
                .execute(new ClassCallBack<Result2<List<CardComposeRecord>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Result2<List<CardComposeRecord>> result, int id) {
                        // Success needs code 1 and non-null data; setList then replaces whatever
                        // the adapter held.
                        if (result.getCode() == 1 && result.getData() != null) {
                            adapter.setList(result.getData());
                        }
                    }
                });
    }
}
