/*
 * Lists two tool entries in a vertical RecyclerView through ToolsAdapter and acts as that
 * adapter's click listener, opening a screen chosen by the tapped row's position.
 */
package com.calsalix.toollib.fragment.inner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsalix.toollib.R;
import com.calsalix.toollib.fragment.base.BaseActivity;
import com.calsalix.toollib.fragment.base.recyclerviewbase.BaseQuickAdapter;
import com.calsalix.toollib.fragment.inner.adapter.ToolsAdapter;

import toolkit.shared.base.app.features.model.ToolItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The tool library's tools: devices on this WiFi and the angle screen. A row tap opens its tool.
 */
public class ToolsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    public ToolsAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);
        List<ToolItem> tools = new ArrayList<>();
        // Row order matters: onItemClick maps position 0 to this entry and every other position to
        // the angle screen.
        tools.add(new ToolItem("蹭网检测", R.drawable.ic_tool_devices));
        tools.add(new ToolItem("角度测量", R.drawable.ic_tool_angle));
        adapter = new ToolsAdapter(R.layout.listitem_tool, tools);
        // The activity itself receives row taps through the adapter's clickListener field.
        adapter.clickListener = this;
        RecyclerView list = findViewById(R.id.tools_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping row 0 opens WifiConnectDevicesActivity; row 1, or any later row, opens
        // AngleActivity.
        startActivity(new Intent(this, position == 0 ? WifiConnectDevicesActivity.class : AngleActivity.class));
    }
}
