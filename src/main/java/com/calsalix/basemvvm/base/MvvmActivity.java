/*
 * Activity base that fills a layout binding by reflection and a view model, then calls a fixed run
 * of hooks that are empty unless a subclass overrides them. onCreate drives it all: the layout id,
 * binding, view model and optional EventBus registration are ready before any hook runs, and
 * onDestroy undoes the registration.
 */
package com.calsalix.basemvvm.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen template on a binding and a view model: inflates getLayoutId(), binds it, makes the view
 * model, then runs the screen's hooks in order.
 *
 * @param <V>  binding of the layout
 * @param <VM> view model of the screen
 */
public abstract class MvvmActivity<V, VM extends BaseViewModel> extends AppCompatActivity {
    /**
     * The layout's binding, under the two names the screens use.
     */
    public V binding;
    public V dataBind;
    public Context context;
    /**
     * Stays null unless createViewModel or initViewModel returns one.
     */
    public BaseViewModel viewModel;

    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Inflated with no parent; setContentView then attaches it to the window's content view.
        View root = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(root);
        // Both fields hold the same binding object.
        binding = dataBind = bind(root);
        viewModel = createViewModel();
        // createViewModel is tried first and initViewModel only when it gave null; both return
        // null by default.
        if (viewModel == null) {
            viewModel = initViewModel();
        }
        // useEventBus must give the same answer here and in onDestroy, or registration and
        // unregistration will not pair up.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // The hooks run in this fixed order after the binding and view model are set, each a no-op
        // unless overridden.
        initView();
        initViews();
        initData();
        loadInstalledApps();
        showScanning();
        startSpeedUp();
        startPulseAnimation();
        startDetection();
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Binds the root through the class that data binding's naming rule gives the layout:
     * activity_speed_up → [package].databinding.ActivitySpeedUpBinding.bind(View).
     */
    @SuppressWarnings("unchecked")
    public V bind(View root) {
        StringBuilder name = new StringBuilder(getPackageName()).append(".databinding.");
        // Each underscore-separated part gets its first letter upper-cased:
        // "svkj_activity_connect_device" becomes "SvkjActivityConnectDevice".
        for (String part : getResources().getResourceEntryName(getLayoutId()).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            // Calls the static bind(View) with a null receiver; a missing class or method becomes
            // IllegalStateException naming the class tried.
            return (V) Class.forName(name.append("Binding").toString()).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding " + name, e);
        }
    }

    public <T extends BaseViewModel> T provideViewModel(Class<T> modelClass) {
        // The provider is scoped to this activity, so repeated calls for one class return the same
        // instance.
        return new ViewModelProvider(this).get(modelClass);
    }

    public <T extends BaseViewModel> T obtainViewModel(Class<T> modelClass) {
        return provideViewModel(modelClass);
    }

    public BaseViewModel createViewModel() {
        return null;
    }

    public BaseViewModel initViewModel() {
        return null;
    }

    public int getVariableId() {
        return 0;
    }

    public int getViewModelId() {
        return 0;
    }

    public boolean useEventBus() {
        return false;
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    public boolean isTransparentStatusBar() {
        return false;
    }

    public int getThemeType() {
        return 0;
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void loadInstalledApps() {
    }

    public void showScanning() {
    }

    public void startSpeedUp() {
    }

    public void startPulseAnimation() {
    }

    public void startDetection() {
    }
}
