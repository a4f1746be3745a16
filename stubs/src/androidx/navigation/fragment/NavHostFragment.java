// Stand-in for android.arch.navigation 1.0's androidx.navigation.fragment.NavHostFragment (support-library fragments).
package androidx.navigation.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;

import com.jaldavik.chaui.R;

/**
 * Declared in a layout as {@code <fragment android:name="androidx.navigation.fragment.NavHostFragment"
 * app:navGraph="@navigation/..." app:defaultNavHost="true"/>}; its view is the container of the graph's
 * destinations. With defaultNavHost the Back key leaves a destination for the start destination.
 */
public class NavHostFragment extends Fragment {
    private static final String KEY_GRAPH_ID = "navHost:graphId";
    private static final String KEY_DEFAULT_NAV_HOST = "navHost:defaultNavHost";

    private int graphId;
    private boolean defaultNavHost;
    private NavController navController;

    @Override
    public void onInflate(@NonNull Context context, @NonNull AttributeSet attrs, @Nullable Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavHostFragment);
        graphId = a.getResourceId(R.styleable.NavHostFragment_navGraph, 0);
        defaultNavHost = a.getBoolean(R.styleable.NavHostFragment_defaultNavHost, false);
        a.recycle();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            graphId = savedInstanceState.getInt(KEY_GRAPH_ID);
            defaultNavHost = savedInstanceState.getBoolean(KEY_DEFAULT_NAV_HOST);
        }
        navController = new NavController(requireContext(), getChildFragmentManager(), getId());
        navController.setGraph(graphId);
        if (defaultNavHost) {
            requireFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commit();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        frameLayout.setId(getId());
        return frameLayout;
    }

    /**
     * Only the graph id and the flag are saved; the shown destination comes back through the child
     * fragment manager's back stack, whereas the real NavHostFragment saves its NavController's
     * own state.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_GRAPH_ID, graphId);
        outState.putBoolean(KEY_DEFAULT_NAV_HOST, defaultNavHost);
    }

    public NavController getNavController() {
        return navController;
    }
}
