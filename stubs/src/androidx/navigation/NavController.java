// Stand-in for android.arch.navigation 1.0's androidx.navigation.NavController (fragment destinations only).
package androidx.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.Xml;

import com.jaldavik.chaui.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the graph's destinations in a container of the host's child fragment manager. The start
 * destination is at the bottom; any other destination is one back-stack entry above it.
 */
public class NavController {
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination);
    }

    private final Context context;
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<NavDestination> destinations = new ArrayList<>();
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();
    private int startDestination;
    private NavDestination current;

    public NavController(Context context, FragmentManager fragmentManager, int containerId) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                NavDestination shown = find(shownDestinationId());
                if (shown != current) {
                    setCurrent(shown);
                }
            }
        });
    }

    /** Reads the graph; shows its start destination unless the container already shows one (restored state). */
    public void setGraph(int graphResId) {
        parse(graphResId);
        if (fragmentManager.findFragmentById(containerId) == null) {
            fragmentManager.beginTransaction()
                    .replace(containerId, Fragment.instantiate(context, find(startDestination).className))
                    .commit();
        }
        setCurrent(find(shownDestinationId()));
    }

    public NavDestination getCurrentDestination() {
        return current;
    }

    public void navigate(int destId) {
        NavDestination destination = find(destId);
        if (destination == null) {
            throw new IllegalArgumentException("navigation destination "
                    + context.getResources().getResourceName(destId) + " is unknown to this NavController");
        }
        // Reselecting the current destination does nothing here, while the real NavController,
        // given no options, pushes another instance of it.
        if (destination == current) {
            return;
        }
        // Everything above the start destination is popped first, so navigate leaves at most one
        // back-stack entry; the real navigate keeps each earlier destination on the stack.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // a new instance on each navigate, the start destination's too (single-top replacement); reordering lets
        // the pop and the replace run as one, so the popped-to instance is not shown again in between
        FragmentTransaction transaction = fragmentManager.beginTransaction().setReorderingAllowed(true)
                .replace(containerId, Fragment.instantiate(context, destination.className));
        if (destId != startDestination) {
            transaction.addToBackStack(String.valueOf(destId));
        }
        transaction.commit();
        setCurrent(destination);
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (current != null) {
            listener.onDestinationChanged(this, current);
        }
    }

    private void setCurrent(NavDestination destination) {
        current = destination;
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, destination);
        }
    }

    private int shownDestinationId() {
        int count = fragmentManager.getBackStackEntryCount();
        return count == 0 ? startDestination : Integer.parseInt(fragmentManager.getBackStackEntryAt(count - 1).getName());
    }

    private NavDestination find(int id) {
        for (NavDestination destination : destinations) {
            if (destination.getId() == id) {
                return destination;
            }
        }
        return null;
    }

    private void parse(int graphResId) {
        destinations.clear();
        XmlResourceParser parser = context.getResources().getXml(graphResId);
        try {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                // Only the root's startDestination and fragment elements with a name and an id are
                // read; actions, arguments, deep links and other destination types, which the real
                // inflater handles, are ignored.
                if ("navigation".equals(parser.getName())) {
                    TypedArray a = context.getResources().obtainAttributes(attrs, R.styleable.NavGraphNavigator);
                    startDestination = a.getResourceId(R.styleable.NavGraphNavigator_startDestination, 0);
                    a.recycle();
                } else if ("fragment".equals(parser.getName())) {
                    // attribute ids in ascending order, as obtainAttributes requires
                    TypedArray a = context.getResources().obtainAttributes(attrs,
                            new int[]{android.R.attr.name, android.R.attr.id});
                    destinations.add(new NavDestination(a.getResourceId(1, 0), a.getString(0)));
                    a.recycle();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot read navigation graph "
                    + context.getResources().getResourceName(graphResId), e);
        } finally {
            parser.close();
        }
    }
}
