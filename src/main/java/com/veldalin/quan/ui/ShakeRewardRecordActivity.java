/*
 * Shows the shake-reward records. onCreate wires the back view, sets up the RecyclerView with an
 * adapter built on the records list, then fetches once. On success, each JSON element is parsed
 * into a bean and appended to that list, and the adapter is told to redraw.
 */
package com.veldalin.quan.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalin.quan.R;
import com.veldalin.quan.adapter.ShakeRewardRecordAdapter;
import com.veldalin.quan.bean.ShakeRewardRecordBean;
import com.veldalin.quan.net.ServerApi;
import com.veldalin.quan.net.interceptors.OnResponseListener;
import com.veldalin.quan.utils.JsonParser;
import com.veldalin.quan.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 摇一摇收益明细：lists the records of user/getShakeTaskDetail.
 */
public class ShakeRewardRecordActivity extends AppCompatActivity {

    public List<ShakeRewardRecordBean> records = new ArrayList<>();
    public ShakeRewardRecordAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.walk_activity_shake_reward_record);
        findViewById(R.id.backView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShakeRewardRecordAdapter(records);
        rv.setAdapter(adapter);
        // Called after the adapter exists, because onSuccess uses it.
        getRecords();
    }

    private void getRecords() {
        ServerApi.getShakeRewardRecord(new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                JSONArray array = (JSONArray) data;
                // A null reply leaves the list empty and shows no toast.
                if (array == null) {
                    return;
                }
                try {
                    // Appends rather than replaces: an array of three elements adds three beans to
                    // whatever records already holds.
                    for (int i = 0; i < array.length(); i++) {
                        records.add(JsonParser.fromJson(array.get(i).toString(), ShakeRewardRecordBean.class));
                    }
                } catch (JSONException e) {
                    // A JSONException is rethrown unchecked, so notifyDataSetChanged is skipped
                    // for any beans added before it.
                    throw new RuntimeException(e);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String detail, String description) {
                // "" + detail turns a null message into the text "null" instead of passing null to
                // the toast.
                ToastUtil.showToast(ShakeRewardRecordActivity.this, "" + detail);
            }
        });
    }
}
