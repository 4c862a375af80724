/*
 * Lists four runtime permissions with a switch each, showing whether the app currently holds it.
 * onResume and the activity-result callback both call refreshPermissionList, which rechecks each
 * permission with checkSelfPermission and then either creates the adapter or replaces its data.
 * The inner PermissionAdapter draws rows from PermissionInfo values. Each switch click goes to a
 * PermissionToggleListener built on the adapter, and the back button goes to a
 * PermissionFinishListener given this activity.
 */
package com.qg.keyswnfi.ui.activity;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.keyswnfi.base.recyclerviewbase.BaseViewHolder;

import app.ui.listeners.PermissionFinishListener;
import app.ui.listeners.PermissionToggleListener;

import java.util.ArrayList;
import java.util.List;

public class PermissionSettingActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    public PermissionAdapter adapter;
    /**
     * Registered in a field initializer, which runs during construction, before the activity
     * starts, as registerForActivityResult requires. Any result, whatever its code, rebuilds the
     * list so that permission changes made on the launched screen show.
     */
    public ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public void onActivityResult(Object obj) {
            ActivityResult activityResult = (ActivityResult) obj;
            Log.d("TAG", "onActivityResult: " + activityResult.getResultCode());
            refreshPermissionList();
        }
    });
    
    /**
     * Builds all four rows anew on each call; open is true only for granted permissions.
     */
    public final void refreshPermissionList() {
        ArrayList arrayList = new ArrayList();

            // Each open flag comes from a fresh check; a denied permission returns
            // PERMISSION_DENIED (-1), which does not equal PERMISSION_GRANTED (0), so open is
            // false.
            PermissionInfo permissionInfo = new PermissionInfo("android.permission.ACCESS_FINE_LOCATION", "获取精确位置", "用于获取精确位置", PackageManager.PERMISSION_GRANTED == checkSelfPermission("android.permission.ACCESS_FINE_LOCATION"));
            arrayList.add(permissionInfo);
            PermissionInfo permissionInfo1 = new PermissionInfo("android.permission.READ_EXTERNAL_STORAGE", "读取外部存储", "用于读取外部存储。", PackageManager.PERMISSION_GRANTED == checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE"));
            arrayList.add(permissionInfo1);
            PermissionInfo permissionInfo2 = new PermissionInfo("android.permission.READ_PHONE_STATE", "读取手机状态", "用于读取手机状态。", PackageManager.PERMISSION_GRANTED == checkSelfPermission("android.permission.READ_PHONE_STATE"));
            arrayList.add(permissionInfo2);
            PermissionInfo permissionInfo3 = new PermissionInfo("android.permission.WRITE_EXTERNAL_STORAGE", "写入外部存储", "用于写入外部存储。", PackageManager.PERMISSION_GRANTED == checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE"));
            arrayList.add(permissionInfo3);

        for (int i = 0; i < arrayList.size(); i++) {
            Log.d("TAG", "permissionInfos: "+((PermissionInfo)arrayList.get(i)).toString());
        }
        // The first call creates the adapter and binds it to the RecyclerView. Later calls pass
        // the new list to the existing adapter through setNewData().
        if (this.adapter == null) {
            this.adapter = new PermissionAdapter(arrayList);
            RecyclerView recyclerView = findViewById(R.id.rv_permission);
            recyclerView.setAdapter(this.adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            return;
        }
        this.adapter.setNewData(arrayList);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Together with the transparent status bar, content is drawn beneath it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_permission_setting);
        // The back view is looked up inside the toolbar layout, and its click goes to a
        // PermissionFinishListener given this activity.
        findViewById(R.id.toolbar).findViewById(R.id.lay_back).setOnClickListener(new PermissionFinishListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running on each resume means a permission granted or revoked in system settings while
        // the user was away shows on return. On first launch this call also creates the adapter,
        // since onCreate does not.
        refreshPermissionList();
    }
    /**
     * As an inner class it holds the activity, and each item must be a PermissionInfo or the cast
     * in convert throws.
     */
    public class PermissionAdapter extends BaseQuickAdapter {
        public PermissionAdapter(List<PermissionInfo> permissionInfos) {
            super(R.layout.item_setting, permissionInfos);
        }
        @Override
        public void convert(BaseViewHolder baseViewHolder, Object obj) {
            PermissionInfo permissionInfo = (PermissionInfo) obj;
            baseViewHolder.setText(R.id.tv_describe, permissionInfo.describe);
            baseViewHolder.setText(R.id.tv_tips, permissionInfo.tips);
            // The switch shows its state only through the selected flag. A new listener is set on
            // each bind, replacing the one left on a recycled view.
            baseViewHolder.getView(R.id.iv_switch).setSelected(permissionInfo.open);
            baseViewHolder.getView(R.id.iv_switch)
                    .setOnClickListener(new PermissionToggleListener(this));
        }
    }

    /**
     * name is the permission string that was checked, describe and tips are the row's two texts,
     * and open is the granted state when the list was built; it does not follow later changes
     * until the list is rebuilt.
     */
    public class PermissionInfo {
        public boolean open;
        public String describe;
        public String name;
        public String tips;

        public PermissionInfo(String name, String describe, String tips, boolean open) {
            this.name = name;
            this.describe = describe;
            this.tips = tips;
            this.open = open;
        }

        @Override
        public String toString() {
            // Produces strings such as PermissionInfo{name='android.permission.READ_PHONE_STATE',
            // describe='读取手机状态', tips='用于读取手机状态。', isOpen=false} for the log lines.
            final StringBuilder builder = new StringBuilder("PermissionInfo{name='");
            builder.append(this.name).append('\'').append(", describe='");
            builder.append(this.describe).append('\'').append(", tips='");
            builder.append(this.tips).append('\'').append(", isOpen=");
            return builder.append(this.open).append('}').toString();
        }
    }
}
