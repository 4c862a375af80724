/*
 * Emits true at once when every permission is already held; otherwise one combined grant result is
 * emitted and completed, and the fragment then removes itself.
 */
package g.s.a.b.f0;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for the runtime-permission requester that NetSpeedTestActivity calls (a third-party
 * library under an obfuscated name, not served by any registry). a(permissions...) asks for the
 * permissions through a headless fragment and emits true when all of them are granted.
 */
public class e {
    public static final int REQUEST_CODE = 42;
    public final FragmentActivity activity;

    public e(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> a(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        RequestFragment fragment = new RequestFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "e").commitNow();
        fragment.requestPermissions(permissions, REQUEST_CODE);
        return fragment.result;
    }

    public static class RequestFragment extends Fragment {
        public final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(granted);
            result.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
