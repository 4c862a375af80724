/*
 * Kotlin function object handed to the function grid; each tapped id goes straight to
 * HomeFragment.openFunction.
 */
package app.home.listeners;

import com.qg.keyswnfi.ui.fragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Item callback of the function grid: opens the function with the tapped id.
 */
public class OpenFunctionAction implements Function1<Integer, Unit> {
    public final HomeFragment fragment;

    public OpenFunctionAction(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer id) {
        fragment.openFunction(id);
        // Unit.INSTANCE is the value Kotlin's Function1 contract expects from a call with no
        // result.
        return Unit.INSTANCE;
    }
}
