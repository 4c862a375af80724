/*
 * Shows saved ping results in a list, or an empty-state label when there are none. initWidget
 * loads the history from PingHistoryStore, binds it to a PingHistoryAdapter and wires the
 * toolbar's right button to a confirm dialog. Confirming removes the stored history entry, empties
 * the list and rebinds the adapter. updateEmptyView then decides which of the label and the list
 * is visible.
 */
package com.qg.keyswnfi.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.adapter.PingHistoryAdapter;
import com.qg.keyswnfi.base.BaseActivity;
import com.qg.keyswnfi.bean.PingResultBean;

import app.dialog.ConfirmDialog;
import lib.app.core.storage.PingHistoryStore;

import java.util.ArrayList;

public class PingHistoryActivity extends BaseActivity  {
    
    public RecyclerView recyclerView;
    public TextView emptyView;
    public PingHistoryAdapter adapter;
    public ArrayList<PingResultBean> pingResults;

    @Override
    public void initViews() {
        initWidget();
    }
    
    private void initWidget() {
        emptyView = findViewById(R.id.tv_empty);
        recyclerView = findViewById(R.id.recyclerview_view);
        
        setToolbarTitle("Ping历史记录");
        rightIcon.setImageResource((R.drawable.baseline_clear_all_24));
        // pingResults is kept in a field so the clear action and updateEmptyView work on the list
        // that was loaded here.
        pingResults = PingHistoryStore.getHistory(this);
        
        // 初始化适配器
        adapter = new PingHistoryAdapter(pingResults);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // 清空按钮点击事件
        findViewById(R.id.toolbar).findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog(PingHistoryActivity.this, "确定清除所有Ping历史记录吗？", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onRightClick() {
                        SharedPreferences sharedPreferences = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // Passing null to putString removes the key, and commit writes
                        // synchronously before the in-memory list is cleared.
                        edit.putString("pingHistoryData", null);
                        edit.commit();
                        pingResults.clear();
                        adapter.setNewData(pingResults);
                        updateEmptyView();
                    }
                
                    @Override
                    public void onLeftClick() {
                    
                    }
                });
               
            }
        });
        
        // 初始更新空状态视图
        updateEmptyView();
    }
    public final void updateEmptyView() {
        // A null history counts as empty, just like a list of size 0, and shows the empty label.
        if (pingResults == null || pingResults.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ping_history;
    }
}
