/*
 * Routes many unrelated callbacks through one class. Each instance holds a kind number and a
 * target object, and each callback casts target to the type that kind expects, such as a fragment,
 * a toolbar, a billing activity, a comparator or a Gson reflection handle. Methods that switch on
 * kind send every unlisted kind to their default branch. The other methods ignore kind and depend
 * only on target's type. Constructors fix kind and usually target, so a mismatched pairing
 * surfaces as a ClassCastException at the first callback that casts. Some branches also read and
 * write shared static state in AdConfig.
 */
package app.bridge;

import android.content.Intent;
import android.graphics.Rect;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.c4_2;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.u3_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.online.malawi.radio1.R;

import accessibility.ViewCommand;
import binding.CombinedProvider;
import app.radio.ui.CategoriesFragment;
import app.radio.ui.CountriesFragment;
import app.radio.ui.PodcastsFragment;
import config.AdConfig;
import data.EntryValue;
import app.storage.ActivityModule;
import app.storage.ModuleProvider;
import dialogs.MessageDialogs;
import org.greenrobot.eventbus.EventBus;
import functions.MapFunction;
import graphics.InsetValues;
import holder.ReferenceHolder;
import app.ui.DashboardHomeFragment;
import app.home.HomeAdapter;
import inject.CachedProvider;
import models.HomeSection;
import app.adapters2.HomeSectionAdapter;
import app.search.SearchFragment;
import lantevik.landalia.dispatch.CallbackDispatcher;
import api.ApiClient;
import app.storage.AppStateHelper;
import menu.MenuCallback;
import menu.MenuModel;
import model.NamedEntry;
import pager.PageAccessibilityHelper;
import popup.MenuPopup;
import provider.ValueProvider;
import reflection.ReflectionSupport;
import result.PermissionCallback;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.MenuItemProvider;
import viewcompat.ViewInsets;
import viewcompat.WindowInsetsData;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewHandler implements MenuCallback, ViewCommand, SearchView.OnQueryTextListener, MapFunction, PermissionCallback,
        com.google.android.material.button.a_2, InsetsListener, com.google.gson.internal.ObjectConstructor {
    /** Selects which behaviour this shared handler performs. */
    public final int kind;
    /**
     * Holds whatever object the current kind casts to. It is mutable, and ViewHandler(int,
     * boolean) leaves it null, so it must be assigned before any callback that dereferences it.
     */
    public Object target;

    /**
     * Only kind is stored; target stays null until assigned from outside.
     */
    public ViewHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    private void ignoreMenu(MenuModel menu) {}

    @Override
    public void onResult(Object value) {
        // Ignores kind: value must be an ActivityResult and target the ProxyBillingActivityV2 that
        // launched the flow.
        ActivityResult result = (ActivityResult) value;
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) target;
        Intent data = result.getData();
        // The billing response code is field a of what zze.zzf returns for the result intent,
        // which may be null.
        int responseCode = zze.zzf(data, "ProxyBillingActivityV2").a;
        ResultReceiver receiver = activity.g;
        // With no receiver on the activity, the code is only logged, not delivered; a null intent
        // sends a null Bundle rather than extras.
        if (receiver != null) {
            receiver.send(responseCode, data == null ? null : data.getExtras());
        }
        int resultCode = result.getResultCode();
        // -1 is Activity.RESULT_OK. A message is logged whenever the dialog did not end with
        // RESULT_OK or the billing code is nonzero; for example, resultCode 0 with responseCode 0
        // still logs.
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl("ProxyBillingActivityV2",
                    "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: "
                            + responseCode);
        }
        // finish runs on both the logged and unlogged paths, after the receiver has been notified.
        activity.finish();
    }

    @Override
    public Object apply(Object value) {
        // Kind 17 turns a name/value pair into a NamedEntry; any other kind sorts a list with
        // target as the comparator.
        switch (kind) {
            case 17:
                {
                    Object[] values = (Object[]) value;
                    // Exactly two elements are required; for example, a three-element array throws
                    // with the text "got 3".
                    if (values.length != 2) {
                        throw new IllegalArgumentException("Array of size 2 expected but got " + values.length);
                    }
                    // values[0] must be a String and values[1] an EntryValue, or the casts throw
                    // ClassCastException.
                    String name = (String) values[0];
                    EntryValue entry = (EntryValue) values[1];
                    return new NamedEntry(name, entry);
                }
            default:
                {
                    List list = (List) value;
                    // Sorts in place, so the caller's own list is mutated and returned.
                    // Collections.sort is stable, so elements the comparator rates equal keep
                    // their order. A null target sorts by natural ordering.
                    Collections.sort(list, (Comparator) target);
                    return list;
                }
        }
    }

    public void addIf(int flag, boolean condition) {
        // Only works when target is a FlagBitsBuilder, which ViewHandler(int) creates for every
        // kind except 14; with condition false the builder is left untouched.
        FlagBitsBuilder builder = (FlagBitsBuilder) target;
        if (condition) {
            builder.add(flag);
        }
    }

    /**
     * Builds a c4_2 from the ActivityModule in target. Module providers 0 and 2 are cached and
     * provider 1 is not. Four combined providers, each cached, are then built from those three
     * with selectors 2, 3, 0 and 1.
     */
    public c4_2 buildComponent() {
        ActivityModule module = (ActivityModule) target;
        // Fails fast with IllegalStateException naming ActivityModule when target was never set.
        if (module == null) {
            throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
        }
        c4_2 component = new c4_2();
        component.b = CachedProvider.of(new ModuleProvider(module, 0));
        ValueProvider secondProvider = CachedProvider.of(new ModuleProvider(module, 2));
        component.c = secondProvider;
        ModuleProvider thirdProvider = new ModuleProvider(module, 1);
        component.d = thirdProvider;
        // b, c and d must be assigned before f through i, because the combined providers read them
        // back. That way all four share the same cached instances instead of creating new ones.
        ValueProvider firstProvider = (ValueProvider) component.b;
        component.f = CachedProvider.of(new CombinedProvider(firstProvider, secondProvider, thirdProvider, 2));
        component.g = CachedProvider.of(new CombinedProvider((ValueProvider) component.b, (ValueProvider) component.c, (ModuleProvider) component.d, 3));
        component.h = CachedProvider.of(new CombinedProvider((ValueProvider) component.b, (ValueProvider) component.c, (ModuleProvider) component.d, 0));
        component.i = CachedProvider.of(new CombinedProvider((ValueProvider) component.b, (ValueProvider) component.c, (ModuleProvider) component.d, 1));
        return component;
    }

    @Override
    public Object construct() {
        // Gson constructor hook: kind 23 allocates without a constructor, kind 24 makes an
        // EnumMap, and any other kind invokes a no-arg Constructor held in target.
        switch (kind) {
            case 23:
                {
                    Class type = (Class) target;
                    try {
                        // Gson's UnsafeAllocator creates the object without running any
                        // constructor, so fields keep JVM defaults until Gson fills them.
                        return com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance(type);
                    } catch (Exception e) {
                        throw new RuntimeException("Unable to create instance of " + type
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                                e);
                    }
                }
            case 24:
                {
                    Type type = (Type) target;
                    // A raw EnumMap type carries no key argument and is rejected. For example,
                    // EnumMap<Color, String> yields the key class Color, while a type variable or
                    // wildcard key is not a Class and is rejected below.
                    if (!(type instanceof ParameterizedType)) {
                        throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + type.toString());
                    }
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (!(keyType instanceof Class)) {
                        throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + type.toString());
                    }
                    return new EnumMap<>((Class) keyType);
                }
            default:
                {
                    Constructor constructor = (Constructor) target;
                    try {
                        // Passing null as the varargs array is treated by reflection as no
                        // arguments, so target must be a zero-parameter Constructor.
                        return constructor.newInstance(null);
                    } catch (InstantiationException e) {
                        throw new RuntimeException("Failed to invoke constructor '"
                                + ReflectionSupport.describeConstructor(constructor) + "' with no args", e);
                    } catch (InvocationTargetException e) {
                        // The exception wrapped here is the one the constructor body itself threw,
                        // unwrapped from InvocationTargetException, so the stack trace points into
                        // that constructor.
                        throw new RuntimeException("Failed to invoke constructor '"
                                + ReflectionSupport.describeConstructor(constructor) + "' with no args", e.getCause());
                    } catch (IllegalAccessException e) {
                        com.android.billingclient.api.s_2 accessHelper = ReflectionSupport.accessHelper;
                        throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                                e);
                    }
                }
        }
    }

    @Override
    public boolean onItemSelected(MenuModel menu, MenuItem item) {
        switch (kind) {
            // Kind 2 reports every selection as unhandled.
            case 2:
                return false;
            case 4:
                {
                    // When target's mOnMenuItemClickListener field yields nothing, the item counts
                    // as unhandled.
                    androidx.appcompat.widget.q_2 listener = internals.Hidden.get(target, "mOnMenuItemClickListener", androidx.appcompat.widget.q_2.class);
                    if (listener == null) {
                        return false;
                    }
                    // The listener's ReferenceHolder value is taken as the Toolbar whose menu
                    // providers and own listener are consulted next.
                    Toolbar toolbar = (Toolbar) ((ReferenceHolder) listener).value;
                    Iterator iterator = internals.Hidden.get(internals.Hidden.get(toolbar, "mMenuHostHelper"), "mMenuProviders", java.util.List.class).iterator();
                    boolean providerHandled = false;
                    // Providers are asked in list order, and the first that returns true wins;
                    // later providers and the toolbar's listener never see that item.
                    while (iterator.hasNext()) {
                        if (((MenuItemProvider) iterator.next()).selectItem(item)) {
                            providerHandled = true;
                            break;
                        }
                    }
                    if (providerHandled) {
                        return true;
                    }
                    // Only when no provider handles the item does the toolbar's own listener get
                    // it, forwarded to a window callback as Window.FEATURE_OPTIONS_PANEL. That
                    // call's result becomes the return value.
                    u3_2 clickListener = internals.Hidden.get(toolbar, "mOnMenuItemClickListener", u3_2.class);
                    return clickListener != null
                            && ((androidx.appcompat.app.t0_2) clickListener).a.e.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
                }
            case 5:
                {
                    PopupMenu.OnMenuItemClickListener clickListener = (PopupMenu.OnMenuItemClickListener) ((MenuPopup) target).clickListener;
                    if (clickListener != null) {
                        // The listener's own boolean result is ignored: any present listener makes
                        // this return true.
                        clickListener.onMenuItemClick(item);
                        return true;
                    }
                    return false;
                }
            default:
                {
                    // Other kinds delegate to target's mMenuBuilderCallback, and a missing
                    // callback means false.
                    MenuCallback callback = internals.Hidden.get(target, "mMenuBuilderCallback", MenuCallback.class);
                    return callback != null && callback.onItemSelected(menu, item);
                }
        }
    }

    public void onListLoaded(String status, String message, ArrayList items) {
        switch (this.kind) {
            case 9:
                {
                    DashboardHomeFragment fragment = (DashboardHomeFragment) target;
                    // A detached fragment returns silently, so a late response touches no views
                    // and leaves the progress view as it was.
                    if (fragment.getActivity() != null) {
                        // Status "1" takes the list path. "-2" shows message in an info dialog
                        // without changing errorMessage. Any other status sets the server error
                        // text. A null status throws, since equals is called on it.
                        if (status.equals("1")) {
                            if (!items.isEmpty()) {
                                // The shared playlist is seeded only while empty. The radios of
                                // the first section with a nonempty radios list are added, and the
                                // first playlist entry is posted as a sticky event so subscribers
                                // that register later still receive it. The break skips all later
                                // sections.
                                if (AdConfig.playList.isEmpty()) {
                                    for (int i = 0; i < items.size(); i++) {
                                        if (!((HomeSection) items.get(i)).radios.isEmpty()) {
                                            AdConfig.addToPlaylist(((HomeSection) items.get(i)).radios);
                                            try {
                                                EventBus.getDefault().postSticky(AdConfig.playList.get(0));
                                            } catch (Exception e) {
                                                // A posting failure is only logged; the list is
                                                // still shown.
                                                Log.e("FragmentHome", "Error in postSticky", e);
                                            }
                                            break;
                                        }
                                    }
                                }
                                // Items are appended rather than replacing the list, so repeated
                                // loads into the same fragment accumulate sections.
                                fragment.items.addAll(items);
                                if (Boolean.TRUE.equals(AdConfig.adsEnabled)) {
                                    // When ads are enabled, one extra section of type ads is
                                    // appended after the loaded ones, so it is the last item the
                                    // adapter sees.
                                    fragment.items.add(new HomeSection("100", Boolean.FALSE, "ads", "ads"));
                                }
                                FragmentActivity activity = fragment.getActivity();
                                HomeAdapter adapter = new HomeAdapter();
                                // The adapter gets all its fields before setAdapter attaches it,
                                // so its context, items and helpers are in place before the
                                // RecyclerView binds any row.
                                adapter.selectedIndex = 0;
                                adapter.bannerPending = Boolean.TRUE;
                                lantevik.landalia.dispatch.CallbackDispatcher callback = new lantevik.landalia.dispatch.CallbackDispatcher(adapter, 29);
                                adapter.context = activity;
                                // The adapter holds the fragment's own list reference, so later
                                // changes to fragment.items are visible to it.
                                adapter.items = fragment.items;
                                adapter.adHelper = new api.ApiClient(activity, callback);
                                adapter.database = new app.storage.AppStateHelper(activity, 26);
                                fragment.adapter = adapter;
                                fragment.recyclerView.setAdapter(adapter);
                                fragment.displayResult();
                            } else {
                                // A successful but empty list is reported as no data found, not as
                                // a server error.
                                fragment.errorMessage = fragment.getString(R.string.err_no_data_found);
                                fragment.displayResult();
                            }
                        } else if (status.equals("-2")) {
                            dialog.DialogUtils.showInfoDialog(fragment.requireActivity(), fragment.getString(R.string.app_name), message, null);
                        } else {
                            fragment.errorMessage = fragment.getString(R.string.err_server);
                            fragment.displayResult();
                        }
                        // On an attached fragment the progress view is hidden on all three
                        // branches, including the dialog branch.
                        fragment.progressView.setVisibility(View.GONE);
                    }
                    return;
                }
            default:
                {
                    // Any kind other than 9 reaches this branch, and target must then be a
                    // SearchFragment.
                    SearchFragment fragment = (SearchFragment) target;
                    if (fragment.getActivity() != null) {
                        if (status.equals("1")) {
                            if (!items.isEmpty()) {
                                fragment.items.addAll(items);
                                FragmentActivity activity = fragment.getActivity();
                                HomeSectionAdapter adapter = new HomeSectionAdapter();
                                adapter.sectionPosition = 0;
                                CallbackDispatcher callback = new CallbackDispatcher(adapter, 24);
                                adapter.context = activity;
                                // Unlike the home path, the adapter keeps the incoming list, while
                                // fragment.items only receives its elements.
                                adapter.items = items;
                                adapter.apiClient = new ApiClient(activity, callback);
                                adapter.appState = new AppStateHelper(activity, 26);
                                fragment.searchAdapter = adapter;
                                fragment.recyclerView.setAdapter(adapter);
                                fragment.updateEmptyView();
                            } else {
                                fragment.errorMessage = fragment.getString(R.string.err_no_data_found);
                                fragment.updateEmptyView();
                            }
                        } else if (status.equals("-2")) {
                            // Here the -2 message goes through MessageDialogs.show, and
                            // errorMessage is left unchanged.
                            MessageDialogs.show(fragment.requireActivity(), message);
                        } else {
                            fragment.errorMessage = fragment.getString(R.string.err_server);
                            fragment.updateEmptyView();
                        }
                        fragment.progressBar.setVisibility(View.GONE);
                    }
                    return;
                }
        }
    }

    public void showLoading() {
        switch (kind) {
            // Counterpart to onListLoaded for the same kinds: hides the empty and list views and
            // shows progress until a response arrives.
            case 9:
                {
                    DashboardHomeFragment fragment = (DashboardHomeFragment) target;
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.progressView.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                {
                    SearchFragment fragment = (SearchFragment) target;
                    fragment.emptyContainer.setVisibility(View.GONE);
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.progressBar.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }

    @Override
    public void onModeChanged(MenuModel menu) {
        switch (kind) {
            case 2:
                {
                    androidx.appcompat.app.u0_2 actionBar = (androidx.appcompat.app.u0_2) target;
                    // When isOverflowMenuShowing() reports true the panel is closed. Otherwise it is opened only if
                    // onPreparePanel accepts the menu.
                    boolean showing = actionBar.d.a.isOverflowMenuShowing();
                    // Closing and opening use the support action bar feature id, while
                    // onPreparePanel is asked with Window.FEATURE_OPTIONS_PANEL and a null view.
                    Window.Callback callback = actionBar.e;
                    if (showing) {
                        callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
                    } else if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
                    }
                    return;
                }
            case 4:
                {
                    // Kind 4 forwards the change unchanged to target's mMenuBuilderCallback when
                    // one is present.
                    MenuCallback callback = internals.Hidden.get(target, "mMenuBuilderCallback", MenuCallback.class);
                    if (callback != null) {
                        callback.onModeChanged(menu);
                    }
                    return;
                }
            case 5:
                // Kind 5 ignores mode changes.
                break;
            default:
                {
                    Toolbar toolbar = (Toolbar) target;
                    boolean overflowShowing = toolbar.isOverflowMenuShowing();
                    // Providers prepare the menu only while the overflow is not showing, so an
                    // open overflow keeps its current items; the builder callback below runs
                    // either way.
                    if (!overflowShowing) {
                        // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or
                        // removed during preparation do not disturb this loop.
                        for (MenuItemProvider provider : (CopyOnWriteArrayList<MenuItemProvider>) internals.Hidden.get(internals.Hidden.get(toolbar, "mMenuHostHelper"), "mMenuProviders")) {
                            provider.prepareMenu(menu);
                        }
                    }
                    MenuCallback callback = internals.Hidden.get(toolbar, "mMenuBuilderCallback", MenuCallback.class);
                    if (callback != null) {
                        callback.onModeChanged(menu);
                    }
                    break;
                }
        }
    }

    public String getProductId() {
        // Reads a() from the element at index 0 of the zzco placed in target by
        // ViewHandler(ReferenceHolder).
        return ((com.android.billingclient.api.q_2) ((zzco) target).get(0)).a();
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Every kind returns false, so text changes are never consumed and SearchView keeps its
        // default handling, such as showing suggestions.
        switch (kind) {
            case 11:
                return false;
            case 12:
                return false;
            case 13:
                return false;
            case 27:
                return false;
            case 28:
                return false;
            default:
                return false;
        }
    }

    @Override
    public WindowInsetsData onApplyInsets(View view, WindowInsetsData insets) {
        // Ignores kind: target must be the s_2 layout whose presenter k owns the header b and the
        // container c.
        com.google.android.material.internal.s_2 layout = (com.google.android.material.internal.s_2) target;
        // The inset Rect is allocated once, lazily, and reused on each later pass.
        if (layout.c == null) {
            layout.c = new Rect();
        }
        layout.c.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
        com.google.android.material.internal.q_2 presenter = layout.k;
        int top = insets.getTop();
        // Header top padding is recomputed only when the top inset changes. It takes the inset
        // only when presenter.c has no children and z is true, and is 0 otherwise. For example, a
        // top inset of 48 gives padding 48 with no children, but 0 with one child.
        if (presenter.B != top) {
            presenter.B = top;
            int paddingTop = presenter.c.getChildCount() > 0 || !presenter.z ? 0 : presenter.B;
            View header = presenter.b;
            header.setPadding(0, paddingTop, 0, header.getPaddingBottom());
        }
        View header = presenter.b;
        // The bottom inset always becomes the header's bottom padding, keeping whatever top
        // padding was just set.
        header.setPadding(0, header.getPaddingTop(), 0, insets.getBottom());
        // The child container receives the full incoming insets before the system insets are
        // consumed below.
        ViewInsets.dispatchInsets(presenter.c, insets);
        InsetsImpl impl = insets.impl;
        // Drawing is disabled when there are no system insets or layout.b is null;
        // postInvalidateOnAnimation then schedules a redraw on the next animation frame.
        layout.setWillNotDraw(impl.getSystemInsets().equals(InsetValues.EMPTY) || layout.b == null);
        layout.postInvalidateOnAnimation();
        // The value returned comes from consumeSystemInsets on the implementation, not the
        // incoming insets.
        return impl.consumeSystemInsets();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        switch (kind) {
            // Kinds 11, 12 and 13 open a search screen on top of the host; kinds 27, 28 and all
            // others rerun the search inside an already open search screen.
            case 11:
                {
                    // Only spaces are escaped before the query goes into the shared static
                    // AdConfig.searchText; for example, "jazz radio" is stored as "jazz%20radio",
                    // and other characters are left unchanged.
                    AdConfig.searchText = query.replace(" ", "%20");
                    app.search.CategoriesFragment searchFragment = new app.search.CategoriesFragment();
                    androidx.fragment.app.Fragment host = (CategoriesFragment) target;
                    androidx.fragment.app.FragmentManager parentFragmentManager = host.getParentFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager
                            .beginTransaction();
                    // The transaction hides the visible fragment and adds the search fragment into
                    // R.id.fragment under a back stack entry, so Back undoes both and shows the
                    // hidden fragment again.
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // Passes the fragment at index getBackStackEntryCount() of the parent manager's list to hide().
                    transaction.hide(host.getParentFragmentManager().getFragments()
                            .get(host.getParentFragmentManager().getBackStackEntryCount()));
                    // The same title string is used for the fragment tag and for addToBackStack(), so all three
                    // search kinds follow one pattern.
                    transaction.add(R.id.fragment, searchFragment, host.getString(R.string.search_categories));
                    transaction.addToBackStack(host.getString(R.string.search_categories));
                    // commit runs the transaction asynchronously. Returning true marks the submit
                    // as handled, so SearchView does not launch its own search.
                    transaction.commit();
                    return true;
                }
            case 12:
                {
                    AdConfig.searchText = query.replace(" ", "%20");
                    app.search.CountriesFragment searchFragment = new app.search.CountriesFragment();
                    androidx.fragment.app.Fragment host = (CountriesFragment) target;
                    androidx.fragment.app.FragmentManager parentFragmentManager = host.getParentFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager
                            .beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // With an empty back stack this hides element 0 of getFragments(); after one
                    // search has been pushed, it hides element 1. The index must be within that
                    // list or get throws IndexOutOfBoundsException.
                    transaction.hide(host.getParentFragmentManager().getFragments()
                            .get(host.getParentFragmentManager().getBackStackEntryCount()));
                    transaction.add(R.id.fragment, searchFragment, host.getString(R.string.search_countries));
                    transaction.addToBackStack(host.getString(R.string.search_countries));
                    transaction.commit();
                    return true;
                }
            case 13:
                {
                    AdConfig.searchText = query.replace(" ", "%20");
                    app.search.PodcastsFragment searchFragment = new app.search.PodcastsFragment();
                    androidx.fragment.app.Fragment host = (PodcastsFragment) target;
                    androidx.fragment.app.FragmentManager parentFragmentManager = host.getParentFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager
                            .beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.hide(host.getParentFragmentManager().getFragments()
                            .get(host.getParentFragmentManager().getBackStackEntryCount()));
                    transaction.add(R.id.fragment, searchFragment, host.getString(R.string.search_podcasts));
                    transaction.addToBackStack(host.getString(R.string.search_podcasts));
                    transaction.commit();
                    return true;
                }
            case 27:
                {
                    app.search.CategoriesFragment fragment = (app.search.CategoriesFragment) target;
                    // Without a network connection, only a short toast is shown, and the current
                    // results and paging state stay as they were.
                    if (fragment.loader.isNetworkAvailable()) {
                        // Paging restarts at page 1. The list is cleared and the adapter notified
                        // before loadCategories runs, so stale rows disappear before new results
                        // arrive.
                        fragment.page = 1;
                        fragment.hasMore = Boolean.FALSE;
                        AdConfig.searchText = query.replace(" ", "%20");
                        fragment.items.clear();
                        androidx.recyclerview.widget.RecyclerView.Adapter adapter = fragment.adapter;
                        // The adapter may still be null when no results were shown yet; clearing
                        // items is then enough.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        fragment.loadCategories();
                    } else {
                        Toast.makeText(fragment.getActivity(),
                                fragment.getResources().getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
                    }
                    // The submit counts as handled even when offline.
                    return true;
                }
            case 28:
                {
                    app.search.CountriesFragment fragment = (app.search.CountriesFragment) target;
                    if (fragment.loader.isNetworkAvailable()) {
                        fragment.page = 1;
                        fragment.hasMore = Boolean.FALSE;
                        AdConfig.searchText = query.replace(" ", "%20");
                        fragment.items.clear();
                        androidx.recyclerview.widget.RecyclerView.Adapter adapter = fragment.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Same reset sequence as kind 27, but it loads countries.
                        fragment.loadCountries();
                    } else {
                        Toast.makeText(fragment.getActivity(),
                                fragment.getResources().getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            default:
                {
                    // Every kind not listed above reaches this branch, and target must then be a
                    // podcasts search fragment.
                    app.search.PodcastsFragment fragment = (app.search.PodcastsFragment) target;
                    if (fragment.loader.isNetworkAvailable()) {
                        fragment.page = 1;
                        fragment.hasMore = Boolean.FALSE;
                        AdConfig.searchText = query.replace(" ", "%20");
                        fragment.items.clear();
                        androidx.recyclerview.widget.RecyclerView.Adapter adapter = fragment.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        fragment.loadPodcasts();
                    } else {
                        Toast.makeText(fragment.getActivity(),
                                fragment.getResources().getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
        }
    }

    @Override
    public boolean perform(View view) {
        // The current item comes from the view argument, while the page is set on the helper's
        // viewPager; the two must be the same pager for this to advance by exactly one page, for
        // example from 2 to 3.
        int nextItem = ((androidx.viewpager2.widget.ViewPager2) view).getCurrentItem() + 1;
        androidx.viewpager2.widget.ViewPager2 pager =
                (androidx.viewpager2.widget.ViewPager2) ((PageAccessibilityHelper) target).viewPager;
        // The page changes, with smooth scrolling, only while user input is enabled, yet true is
        // returned either way; ViewPager2 clamps an index past the end to the last page.
        if (pager.isUserInputEnabled()) {
            pager.setCurrentItem(nextItem, true);
        }
        return true;
    }

    /**
     * General constructor: target's runtime type must match what the methods switching on kind
     * cast it to.
     */
    public ViewHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ViewHandler(ReferenceHolder holder) {
        kind = 19;
        // Fixes kind 19 and stores the holder's value as the zzco that getProductId reads; a
        // non-null value of another type fails here at the cast.
        target = (zzco) holder.value;
    }

    public ViewHandler(int kind) {
        this.kind = kind;
        // Kind 14 starts with no target. Every other kind gets a fresh FlagBitsBuilder(0) for
        // addIf to fill.
        switch (kind) {
            case 14:
                target = null;
                return;
            default:
                target = new FlagBitsBuilder(0);
                return;
        }
    }
}
