/*
 * Start screen activity of the crossword game. On create it picks the phone or tablet layout and
 * orientation, then attaches a load helper to the application. When loading finishes, onLoaded
 * wires the drawer menu, the header buttons and a tabbed ViewPager of pages. The menu handlers
 * open dialogs or other activities, choosing the tablet classes when isTablet is set. Each
 * onResume refreshes the last opened level row, may show a rating prompt, advances a message
 * polling state, may start an install referrer lookup and calls refreshRemoteConfig. Static state
 * such as PageTimes.last, RateSession.instance, MessageState.instance and
 * RemoteConfigHolder.instance outlives any single instance of this activity.
 */
package com.solmevel.crucigrama_autodefinido;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.compat.ObjectWrapper;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;

import binding.ReferrerConnection;
import binding.ServiceHub;

import callbacks.IndexedCallable;
import callbacks.IndexedListener;

import clock.Clock;

import com.solmevel.crucigrama_autodefinido.about_settings.AboutPageV2;
import com.solmevel.crucigrama_autodefinido.database.GameStateDatabase;
import com.solmevel.crucigrama_autodefinido.layouts.TopLogoMenuLayout;
import com.solmevel.crucigrama_autodefinido.tablet.AboutPageV2Tablet;
import com.solmevel.crucigrama_autodefinido.tablet.OtherAppsPageTablet;
import com.solmevel.crucigrama_autodefinido.tablet.ScanwordPageTablet;
import com.google.android.material.tabs.TabLayout;

import config.AdUnitConfig;
import config.ConfigEntry;

import configinternal.DefaultsBuilder;
import configinternal.DefaultsContainer;
import configinternal.FetchContinuation;
import configinternal.FetchHandler;

import dialogs.AutorotateDialog;
import dialogs.ClearProgressDialog;
import dialogs.SendProgressDialog;

import download.MessageLoader;

import androidx.drawerlayout.widget.DrawerLayout;

import fetch.FetchSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import levels.LevelListFragment;

import links.AppActions;

import loading.LoadHandler;
import loading.LoadResult;
import loading.LoadingActivity;
import loading.SplashExitListener;

import menu.MenuClickListener;

import messages.MessageState;

import org.json.JSONException;
import org.json.JSONObject;

import pager.StartPagerAdapter;

import promo.PromoDefaults;

import prompts.PromptBackCallback;
import prompts.StartPrompts;

import rating.RateSession;

import recycler.ItemAdapter;

import referrer.ReferrerClient;

import remote.ConfigLoadedListener;

import remoteconfig.ActivateContinuation;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigProvider;

import settings.AppHelper;
import settings.AppSettings;
import settings.RemoteConfigHolder;

import store.DataStore;

import tasks.DirectExecutor;

import theme.ThemeHelper;

import timing.PageTimes;

import util.AppInstance;
import util.Utils;

import androidx.core.view.ViewCompat;

public class StartPage extends BaseActivity implements LoadingActivity {
    /**
     * Evaluates to 0, because 0 masked with 0xF and shifted left by 4 is still 0.
     */
    public static final int DEFAULT = ((0 & 0xF) << 4);

    /**
     * Bound to the start_drawer id. onCreate attaches it to the application and hands it to the
     * splash exit listener, and onResume calls deliver on it each time.
     */
    public final LoadHandler drawerHelper = new LoadHandler(R.id.start_drawer, 1, 1);

    /**
     * Holds a sentinel until onCreate stores the current theme. onResume passes it to
     * ThemeHelper.themeChanged to decide whether to skip the rest of its work.
     */
    public int themeValue = -13331;
    /**
     * Captured once in onCreate and never updated, so onConfigurationChanged restarts the app
     * whenever the current screen config differs from the one at creation.
     */
    public int screenConfig = -123;
    /**
     * True only when the device is a tablet and the settings do not force the phone layout. It
     * selects the tablet activity classes and leaves the orientation unlocked.
     */
    public boolean isTablet = false;
    /**
     * Set at the end of onLoaded. Until then onResume does not evaluate the rating prompt.
     */
    public boolean pagerReady = false;
    /**
     * Set when onCreate had to change the requested orientation, so the next onPause skips
     * PageTimes.stamp once and clears the flag.
     */
    public boolean orientationChanged = false;

    /**
     * Registered with the back dispatcher in onCreate and passed to the rating prompt so the
     * prompt can react to back presses.
     */
    public     final PromptBackCallback          backCallback = new PromptBackCallback(1, this);

    public              DrawerLayout         drawerLayout     = null;
    public              ViewPager            viewPager        = null;
    public              StartPagerAdapter    pagerAdapter    = null;
    public              TabLayout            tabLayout        = null;
    public              TopLogoMenuLayout    headerLayout    = null;
    public              DataStore            dataStore      = null;
    public              GameStateDatabase    gameStateDatabase    = null;

    /// Último nivel abierto; se refresca en la lista al volver.
    public int pendingLevel = -1;

    /// Contador de veces que se ha llamado a {@link #refreshRemoteConfig}.
    public int setupCalls = 0;

    // Handlers

    public void DisableMenuEntriesIfNecessary (View view) {
    }

    /**
     * The dialog gets this activity as its host before it is shown under the tag "ClearProgress".
     */
    public void OnClearProgress (View view) {
        final ClearProgressDialog dialog = new ClearProgressDialog();
        dialog.host = this;
        dialog.show(this.fragmentManager(), "ClearProgress");
    }

    public void OnContactUs (View v) {
        AppActions.contactUs(this);
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP brings an existing instance of the page forward, clearing
     * what lies above it, instead of stacking a second copy.
     */
    public void OnOpenAboutGame (View view) {
        final Class<?> cls = this.isTablet ? AboutPageV2Tablet.class : AboutPageV2.class;

        Intent intent = new Intent(this, cls);
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                  | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        intent.setFlags(flags);

        this.startActivity(intent);
    }

    /**
     * The "RotSettings" tag must match the lookup in onSaveInstanceState, which removes this
     * dialog before state is saved.
     */
    public void OnOpenAutorotateDialog (View view) {
        AutorotateDialog dialog = new AutorotateDialog();
        dialog.host = this;
        dialog.show(this.fragmentManager(), "RotSettings");
    }

    /**
     * Uses the same flag pair as the about page, so repeated taps reuse one instance of the page.
     */
    public void OnOpenOtherApps (View view) {
        final Class<?> cls = this.isTablet ? OtherAppsPageTablet.class : OtherAppsPage.class;

        Intent intent = new Intent(this, cls);
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                  | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        intent.setFlags(flags);

        this.startActivity(intent);
    }

    public void OnRateMe (View view) {
        AppActions.rateApp(this, "com.solmevel.crucigrama_autodefinido");
    }

    /**
     * Unlike the other dialogs, this one gets the layout flag rather than a host reference.
     */
    public void OnSendProgress (View view) {
        SendProgressDialog dialog = new SendProgressDialog();
        dialog.tabletLayout = this.isTablet;
        dialog.show(this.fragmentManager(), "SendProgress");
    }

    public void OnShareApp (View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "\"Crucigrama \u2014 Autodefinido\" "
        + "Desc\u00e1rgalo gratis => "
        + "http://play.google.com/store/apps/details?id=com.solmevel.crucigrama_autodefinido");
       // The chooser lets the user pick the target app each time instead of relying on a default
       // handler.
       this.startActivity(Intent.createChooser(intent, "Compartir App"));
    }

    public void OnToggleDarkTheme (View view) {
        // Cambiar el estado del tema de la App
        AppSettings appCfg = AppSettings.get(this);
        // Any value other than 2 becomes 2, and 2 becomes 1. For example 1 gives 2, 2 gives 1, and
        // 0 gives 2.
        appCfg.theme = appCfg.theme == 2 ? 1 : 2;
        SharedPreferences.Editor editor = appCfg.editor;
        editor.putInt("APP_THM", appCfg.theme);
        // apply writes asynchronously. The new instance made by recreate reads the theme again
        // through AppSettings in its own onCreate.
        editor.apply();

        // Recrear la Activity para que se vea con el nuevo estilo
        this.recreate();
    }

    /**
     * Abre el cajón de navegación de la izquierda.
     *
     * @param view Objeto que ha generado el evento.
     * @see #drawerLayout
     */
    public void OpenDrawer (View view) {
        // Does nothing before onLoaded has set drawerLayout. After that, a missing left menu
        // container throws.
        if (this.drawerLayout != null) {
            View drawerView = this.findViewById(R.id.left_menu_container);
            if (drawerView != null)
                this.drawerLayout.openDrawer(drawerView);
            else
                throw new IllegalArgumentException("No drawer view found"
                                           + " with gravity " + "LEFT");
        }
    }

    // Callbacks

    @Override
    public final void onLoaded (LoadResult result) {
        // Runs once loading completes. From here on the layout views are looked up and wired, so
        // they must already exist.
        this.dataStore      = result.dataStore;
        this.gameStateDatabase    = result.database;

        // Quitar los fragmentos que el ViewPager dejó de una instancia anterior
        FragmentManager fm = this.fragmentManager();
        List<Fragment> fragments = fm.getFragments();
        if (!fragments.isEmpty()) {
            androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fragments) {
                String tag = f.getTag();
                // ViewPager page fragments carry tags with this prefix. Removing them makes the
                // new adapter below build fresh pages instead of reattaching stale ones from a
                // previous instance.
                if (tag != null && tag.startsWith("android:switcher:"))
                    ft.remove(f);
            }
            // commitNow finishes the removal before the new adapter is set, and the state-loss
            // variant avoids an exception if state has already been saved.
            ft.commitNowAllowingStateLoss();
        }

        this.drawerLayout = this.findViewById(R.id.start_drawer);
        {
            ViewGroup view = this.findViewById(R.id.left_menu_container);
            // The insets listener is attached only when the left menu container exists in this
            // layout.
            if (view != null) ViewCompat.setOnApplyWindowInsetsListener(view, new IndexedListener(24));
        }

        this.DisableMenuEntriesIfNecessary(this.drawerLayout);

       this.headerLayout = this.findViewById(R.id.start_header);
        // The header and its two buttons are optional in the layout, so each one is null-checked
        // before a listener is attached.
        if (this.headerLayout != null) {
            View logo = this.headerLayout.logoButton;
            if (logo != null) logo.setOnClickListener(new MenuClickListener(this, 0));
            View menuButton = this.headerLayout.menuButton;
            if (menuButton != null) menuButton.setOnClickListener(new MenuClickListener(this, 1));
        }

        // One typeface is shared by every drawer button, and all button lookups are scoped to
        // drawerLayout.
        Typeface typeface = (Typeface) AppHelper.forContext(this).typeface;
        View menu = this.drawerLayout;
        setupMenuButton(menu.findViewById(R.id.menu_rate_me), typeface, new MenuClickListener(this, 2));
        setupMenuButton(menu.findViewById(R.id.menu_contact_us), typeface, new MenuClickListener(this, 3));
        setupMenuButton(menu.findViewById(R.id.menu_share), typeface, new MenuClickListener(this, 4));
        setupMenuButton(menu.findViewById(R.id.menu_other_games), typeface, new MenuClickListener(this, 5));
        setupMenuButton(menu.findViewById(R.id.menu_to_dark_theme), typeface, new MenuClickListener(this, 6));
        setupMenuButton(menu.findViewById(R.id.menu_clear_progress), typeface, new MenuClickListener(this, 7));
        setupMenuButton(menu.findViewById(R.id.menu_send_progress), typeface, new MenuClickListener(this, 8));
        setupMenuButton(menu.findViewById(R.id.menu_about_game), typeface, new MenuClickListener(this, 9));
        setupMenuButton(menu.findViewById(R.id.menu_autorotate), typeface, new MenuClickListener(this, 10));

        // Uses the raw hardware check rather than isTablet, so the autorotate entries show on
        // tablets even when the phone layout is forced.
        if (Utils.isTablet(this)) {
            View view = findViewById(R.id.menu_autorotate);
            if (view != null) view.setVisibility(View.VISIBLE);
            view = findViewById(R.id.menu_autorotate_icon);
            if (view != null) view.setVisibility(View.VISIBLE);
        }

        this.viewPager = findViewById(R.id.start_window_pager);
        this.tabLayout = findViewById(R.id.tab_layout);

        final StartPagerAdapter adapter;
            // The adapter gets the loaded data store and the number of progress entries from the
            // load result.
            adapter = new StartPagerAdapter(fragmentManager(), result.dataStore,
                                    result.progress.count());
            this.pagerAdapter = adapter;
        this.viewPager.setAdapter(adapter);

        // Configurar TabLayout con ViewPager
        this.tabLayout.setupWithViewPager(this.viewPager);

        // This flag lets onResume start evaluating the rating prompt.
        this.pagerReady = true;

        // Mostrar el aviso si han pasado más de 600 desde la última comprobación
        long now = Utils.currentTime();
        // Elapsed means more than 600 units of Utils.currentTime since the last check. For
        // example, last 1000 and now 1700 gives 700 > 600, so the prompt is evaluated with
        // timePassed true. The timestamp is updated either way.
        boolean elapsed = now - PageTimes.last > 600L;
        PageTimes.last = now;
        if (elapsed) this.maybeShowPrompt(true);
        // With no saved progress at all, load notice 2 is shown.
        if (result.progress.count() == 0)
            StartPrompts.showLoadNotice(2, this);
        // onResume calls this too, and the parity check inside decides which of the calls take
        // effect.
        this.refreshRemoteConfig();
    }

    // Funciones de interfaz

    public static void setupMenuButton (AppCompatButton button, Typeface typeface, View.OnClickListener controller) {
        // Buttons missing from the layout are skipped without error.
        if (button != null) {
            button.setTypeface(typeface);
            button.setOnClickListener(controller);
        }
    }

    // Estado de la App

    @Override
    public final BaseActivity getHostActivity () {
        return this;
    }

    @Override
    public final void onCreate (Bundle savedInstanceState) {
        // The orientation and theme values are settled before super.onCreate runs.
        this.isTablet = Utils.isTablet(this) && !AppSettings.get(this).forcePhoneLayout;
        // Tablets rotate freely and phones are locked to portrait.
        final int tabletValue = this.isTablet
                              ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                              : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // The orientation is requested only when it differs, and orientationChanged records that
        // it did so that onPause knows.
        if (this.getRequestedOrientation() != tabletValue) {
            this.setRequestedOrientation(tabletValue);
            this.orientationChanged = true;
        }

        this.themeValue = ThemeHelper.currentTheme(this, false);
        this.screenConfig = Utils.screenConfig(this);

        // getSplashScreen exists only from API 31, so older devices skip the exit listener.
        if (Build.VERSION.SDK_INT >= 31) {
            this.getSplashScreen().setOnExitAnimationListener(new SplashExitListener(this, this.drawerHelper));
        }

        super.onCreate(savedInstanceState);

        {
            GlobalApp appState = null;
            // If the application object is not a GlobalApp, the cast fails and appState stays
            // null.
            try { appState = (GlobalApp) this.getApplication(); }
            catch (ClassCastException ignored) {}

            // Without the app state, load notice 1 is shown and drawerHelper is never attached.
            if (appState == null) {
                StartPrompts.showLoadNotice(1, this);
            }
            else this.drawerHelper.attach(this, appState);
        }

        // The back callback is added with this activity as its owner.
        this.backDispatcher().addCallback(this, this.backCallback);
    }

    @Override
    public final int getLayoutId () {
        return R.layout.start_activity;
    }

    @Override
    public final void onConfigurationChanged (Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Compares against the value captured in onCreate, so any change in the screen config
        // restarts the app rather than adapting in place.
        if (this.screenConfig != Utils.screenConfig(this))
            AppActions.restart(this);
    }

    @Override
    public final void onSaveInstanceState (Bundle savedInstanceState) {
        FragmentManager fm = this.fragmentManager();
        // The autorotate dialog is removed before super saves state, so it is not restored with
        // the activity.
        Fragment dialog = fm.findFragmentByTag("RotSettings");
        if (dialog != null) {
            androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            ft.remove(dialog);
            ft.commitAllowingStateLoss();
        }

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public final void onPause () {
        super.onPause();

        // The stamp is skipped only for the one pause that follows an orientation request, after
        // which the flag is cleared.
        if (!this.orientationChanged)
            PageTimes.stamp();
        else this.orientationChanged = false;

        // Guardar la posición de la lista de niveles
        FragmentManager fm = this.fragmentManager();
        List<Fragment> fragments = fm.getFragments();
        for (Fragment f : fragments) {
            if (f instanceof LevelListFragment) {
                try {
                    // Saves the adapter position of the first visible item and the pixel offset of
                    // the first child below the list padding. For example, a child top of 40 with
                    // padding 16 stores offset 24.
                    RecyclerView list = (RecyclerView) f.getView().findViewById(R.id.start_level_list);
                    GridLayoutManager layoutManager = (GridLayoutManager) list.getLayoutManager();
                    View first = list.getChildAt(0);
                    View visible = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                    int position = visible == null ? -1 : layoutManager.getPosition(visible);
                    int offset = first == null ? 0 : first.getTop() - list.getPaddingTop();
                    AppSettings.get(f.getContext()).saveListPosition(position, offset);
                }
                catch (Exception ignored) {}
            }
        }
    }

    @Override
    public final void onResume () {
        super.onResume();

        this.drawerHelper.deliver();

        RateSession.refresh();

        // Refrescar en la lista el último nivel abierto
        if (this.pagerAdapter != null && this.pendingLevel >= 0) {
            LevelListFragment f = this.pagerAdapter.levelsFragment;
            if (f != null && this.pendingLevel >= 0 && this.pendingLevel < this.pagerAdapter.levelCount) {
                ItemAdapter levelAdapter = f.levelAdapter;
                if (levelAdapter != null) levelAdapter.notifyItemChanged(this.pendingLevel);
            }
            this.pendingLevel = -1;
        }

        // When this is true, the prompt, the message polling, the referrer lookup and the remote
        // config refresh are all skipped on this resume.
        final boolean shouldRecreate = ThemeHelper.themeChanged(this.themeValue, this);

        // Mostrar el aviso; sin comprobar la fecha si han pasado más de 600 desde la última vez
        if (this.pagerReady) {
            long now = Utils.currentTime();
            // Past 600 units the prompt is evaluated with timePassed true. Otherwise it is
            // evaluated with false, which shows it only once the scheduled time has arrived.
            boolean elapsed = now - PageTimes.last > 600L;
            PageTimes.last = now;
            if (elapsed && !shouldRecreate)
                this.maybeShowPrompt(true);
            else if (!shouldRecreate)
                this.maybeShowPrompt(false);
        }

        // Solo si no hay que recrear la Activity por el cambio de tema
        if (!shouldRecreate) {
            RateSession session = RateSession.instance;
            if (session != null) {
                session.attach(this);
            }
            // The message state is created lazily with mode 0 and every counter at zero, and mode
            // 0 does no polling.
            if (MessageState.instance == null) {
                final MessageState f = new MessageState();
                f.mode = 0;
                f.pingsLeft = f.triesLeft = 0;
                f.lastLoadTime = 0;
                MessageState.instance = f;
            }
            final MessageState var = MessageState.instance;
            if (var.mode != 0) {
                // Each resume in a nonzero mode uses up one ping. When pingsLeft drops below 0,
                // for example from 0 to -1, the state returns to mode 0 with 100 pings and 5
                // tries.
                if (--var.pingsLeft < 0) {
                    var.mode = 0;
                    var.pingsLeft = 100;
                    var.triesLeft = 5;
                }
                else {
                    long t = Clock.nowSeconds();
                    // If the clock has moved backwards, lastLoadTime is reset so that the
                    // 60-second throttle cannot block indefinitely.
                    if (t < var.lastLoadTime)
                        var.lastLoadTime = 0;
                    // At most one load runs per 60 seconds, and only with a network connection.
                    // Each attempt uses one try, and running out resets the state to mode 0.
                    if ((t - var.lastLoadTime) >= 60/*s*/ && ObjectWrapper.getConnectivity(this).isNetworkAvailable()) {
                        if (--var.triesLeft < 0) {
                            var.mode = 0;
                            var.pingsLeft = 100;
                            var.triesLeft = 5;
                        }
                        else {
                            var.lastLoadTime = t;

                            final String flag;
                            final String suffix;
                            // The mode chooses the two format arguments. Modes 1 to 4 pair "Y" or
                            // "N" with an empty or "12" suffix, and any other mode falls back to
                            // "N" with no suffix.
                            switch (var.mode) {
                                case 1:  flag = "Y"; suffix = "";   break;
                                case 2:  flag = "N"; suffix = "";   break;
                                case 3:  flag = "Y"; suffix = "12"; break;
                                case 4:  flag = "N"; suffix = "12"; break;
                                default: flag = "N"; suffix = "";   break;
                            }
                            // Locale.ENGLISH keeps the formatted URL the same whatever the device
                            // locale is.
                            MessageLoader.load(this, String.format(Locale.ENGLISH,
                                    MessageState.urlFormat, flag, suffix), var);
                        }
                    }
                }
            }

            final AppSettings prefs = AppSettings.get(this);
            // The lookup runs only while userSource is 0. Users who have already solved levels or
            // migrated are set to source 3 and persisted instead.
            if (prefs.userSource == 0) {
                if (prefs.solvedCount <= 0 && !prefs.migrated) {
                    // The new client starts in state 0, so control normally reaches the branch
                    // that binds the service.
                    ReferrerClient client = new ReferrerClient();
                    client.state = 0;
                    client.context = this.getApplicationContext();

                    AppHelper referrerCallback = new AppHelper(client, prefs, this, 5);
                    Context ctx = (Context) client.context;

                    if (client.state == 2 && client.service != null && client.connection != null) {
                        Utils.logVerbose("Service connection is valid. No need to re-initialize.");
                        referrerCallback.onSetupFinished(0);
                    }
                    else if (client.state == 1) {
                        Utils.logWarning("Client is already in the process of connecting to the service.");
                        referrerCallback.onSetupFinished(3);
                    }
                    else if (client.state == 3) {
                        Utils.logWarning("Client was already closed and can't be reused. Please create another instance.");
                        referrerCallback.onSetupFinished(3);
                    }
                    else {
                        Utils.logVerbose("Starting install referrer service setup.");
                        // The referrer service is targeted by an explicit component in the Play
                        // Store package.
                        Intent svcIntent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                        svcIntent.setComponent(new ComponentName("com.android.vending",
                                "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                        List<ResolveInfo> qr = ctx.getPackageManager().queryIntentServices(svcIntent, 0);
                        ServiceInfo serviceInfo;
                        // If no service resolves, or it has no serviceInfo, setup finishes with
                        // code 2.
                        if (qr != null && !qr.isEmpty() && (serviceInfo = qr.get(0).serviceInfo) != null) {
                            String pkgName = serviceInfo.packageName;
                            String clsName = serviceInfo.name;
                            // Se necesita Google Play Store 8.3.73 o posterior
                            boolean compatible = false;
                            if ("com.android.vending".equals(pkgName) && clsName != null) {
                                PackageManager pm = ctx.getPackageManager();
                                try {
                                    // Binding requires the store app to have a versionCode of at
                                    // least 80837300, and a missing package leaves compatible
                                    // false.
                                    compatible = pm.getPackageInfo("com.android.vending", 128).versionCode >= 80837300;
                                }
                                catch (PackageManager.NameNotFoundException ignored) {}
                            }
                            if (compatible) {
                                Intent bindIntent = new Intent(svcIntent);
                                ReferrerConnection connection = new ReferrerConnection(1, client, referrerCallback);
                                client.connection = connection;
                                boolean bound = false;
                                boolean denied = false;
                                try {
                                    // bindService can throw SecurityException, which finishes with
                                    // code 4. A false result finishes with code 1. Both paths
                                    // reset the client state to 0.
                                    bound = ctx.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
                                }
                                catch (SecurityException e) {
                                    denied = true;
                                }
                                if (denied) {
                                    Utils.logWarning("No permission to connect to service.");
                                    client.state = 0;
                                    referrerCallback.onSetupFinished(4);
                                }
                                else if (bound) {
                                    // On success, no code is reported here; ReferrerConnection
                                    // receives the result later through the callback.
                                    Utils.logVerbose("Service was bonded successfully.");
                                }
                                else {
                                    Utils.logWarning("Connection to service is blocked.");
                                    client.state = 0;
                                    referrerCallback.onSetupFinished(1);
                                }
                            }
                            else {
                                Utils.logWarning("Play Store missing or incompatible. Version 8.3.73 or later required.");
                                client.state = 0;
                                referrerCallback.onSetupFinished(2);
                            }
                        }
                        else {
                            client.state = 0;
                            Utils.logVerbose("Install Referrer service unavailable on device.");
                            referrerCallback.onSetupFinished(2);
                        }
                    }
                } else {
                    prefs.userSource = 3;
                    SharedPreferences.Editor editor =  prefs.editor;
                    editor.putInt("USER_SRC", 3);
                    editor.apply();
                }
            }

            // The hub is created once per process and then reused.
            if (ServiceHub.instance == null)
                ServiceHub.instance = new ServiceHub(26);
            ServiceHub.instance.getClass();
            this.getApplicationContext();
        }
        if (!shouldRecreate)
            this.refreshRemoteConfig();
    }

    /**
     * Cada dos llamadas crea, si aún no existe, la configuración remota con sus
     * valores por defecto y solicita una nueva al servidor.
     */
    public final void refreshRemoteConfig () {
        // The mask keeps only the lowest bit, so calls 1, 3 and 5 proceed while calls 2 and 4
        // return at once.
        if (((++this.setupCalls) & ((1 << 1) - 1)) == 1) {
            RemoteConfigHolder holder = RemoteConfigHolder.instance;
            DirectExecutor direct = DirectExecutor.INSTANCE;
            // The holder is built only once per process, and the instance is stored in a static
            // field.
            if (holder == null) {
                RemoteConfigHolder created = new RemoteConfigHolder();
                // The two entries first contribute default values and later read the fetched
                // config through applyConfig.
                ConfigEntry[] entries = new ConfigEntry[2];
                created.entries = entries;
                PromoDefaults promoDefaults = new PromoDefaults(1, (byte) 0);
                promoDefaults.enabled = 1;
                promoDefaults.title = "";
                promoDefaults.text = "";
                promoDefaults.link = "";
                promoDefaults.icon = "";
                entries[0] = promoDefaults;
                AdUnitConfig adUnits = new AdUnitConfig();
                adUnits.appId = "";
                adUnits.bannerId = "ca-app-pub-0000000000000000/0000000000";
                adUnits.interstitialId = "ca-app-pub-0000000000000000/1111111111";
                adUnits.refreshSeconds = 240;
                entries[1] = adUnits;

                // getInstance throws IllegalStateException until AppInstance has been initialized,
                // so the first call initializes it with this activity.
                try {
                    AppInstance.getInstance();
                } catch (IllegalStateException e) {
                    AppInstance.initialize(this);
                }
                AppInstance app = AppInstance.getInstance();
                app.ensureAlive();
                created.remoteConfig = ((RemoteConfigProvider) app.components.get(RemoteConfigProvider.class)).getDefault();

                // Valores por defecto
                TreeMap<String, Object> defaults = new TreeMap<>();
                for (ConfigEntry entry : (ConfigEntry[]) created.entries) {
                    if (entry != null) {
                        entry.addDefaults(defaults);
                    }
                }
                RemoteConfig remoteConfig = (RemoteConfig) created.remoteConfig;
                HashMap<String, String> stringDefaults = new HashMap<>();
                for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                    Object value = entry.getValue();
                    // byte[] values become strings in the platform default charset, and every
                    // other value uses toString.
                    if (value instanceof byte[]) {
                        stringDefaults.put(entry.getKey(), new String((byte[]) value));
                        continue;
                    }
                    stringDefaults.put(entry.getKey(), value.toString());
                }
                try {
                    DefaultsBuilder builder = DefaultsContainer.newBuilder();
                    // The string defaults are wrapped as JSON and stored in the defaults cache. A
                    // JSONException is logged, and a completed task stands in for the store.
                    builder.configs = new JSONObject(stringDefaults);
                    DefaultsContainer container = builder.build();
                    remoteConfig.defaultsCache.put(container).onSuccessTask(direct, new IndexedListener(21));
                } catch (JSONException e) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                    Utils.completedTask(null);
                }

                // Intervalo mínimo entre descargas: 6 horas
                RemoteConfig fetchConfig = (RemoteConfig) created.remoteConfig;
                FetchSettings fetchSettings = new FetchSettings(0);
                fetchSettings.minimumFetchInterval = 21600L;
                // The interval is copied into a second settings object, and that copy is what the
                // async call receives on the remote config executor.
                FetchSettings settingsCopy = new FetchSettings(0);
                settingsCopy.minimumFetchInterval = fetchSettings.minimumFetchInterval;
                Executor executor = fetchConfig.executor;
                Utils.callAsync(new IndexedCallable(5, fetchConfig, settingsCopy), executor);

                // applyConfig runs after the defaults have been queued, with each entry reading
                // from the same RemoteConfig.
                for (ConfigEntry entry : (ConfigEntry[]) created.entries) {
                    if (entry != null) {
                        entry.applyConfig((RemoteConfig) created.remoteConfig);
                    }
                }
                // Publishing the holder only after setup means later qualifying calls skip
                // straight to the fetch below.
                RemoteConfigHolder.instance = created;
            }

            // Descargar y activar la configuración
            RemoteConfigHolder current = RemoteConfigHolder.instance;
            RemoteConfig config = (RemoteConfig) current.remoteConfig;
            FetchHandler handler = config.fetchHandler;
            // The interval comes from the handler's stored metadata at this moment, falling back
            // to FetchHandler.defaultInterval when nothing is stored.
            long interval = handler.metadata.prefs.getLong("minimum_fetch_interval_in_seconds", FetchHandler.defaultInterval);
            // The headers are copied, so adding the fetch-type header leaves handler.customHeaders
            // unchanged.
            HashMap<String, String> headers = new HashMap<>(handler.customHeaders);
            headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            // The chain reads the activated cache, runs the fetch on the handler executor, then
            // activates on the config executor. ConfigLoadedListener is notified on completion,
            // whether the chain succeeded or failed.
            handler.activatedCache.get().continueWithTask(handler.executor, new FetchContinuation(handler, interval, headers))
                    .onSuccessTask(direct, new IndexedListener(22))
                    .onSuccessTask(config.executor, new ActivateContinuation(config))
                    .addOnCompleteListener(new ConfigLoadedListener(current, this));
        }
    }

    // Internal

    public final void maybeShowPrompt (boolean timePassed) {
        // Without a rating session, nothing is shown.
        final RateSession session = RateSession.instance;
        if (session != null) {
            {
                // The low nibble of waitState holds a type and the bits above it hold a day
                // number. A type 2 wait whose day lies more than 14 days ahead or more than 360
                // days behind today is reset to type 1 with a prompt scheduled 3 days out. For
                // example, a stored day of 20000 and today at 20400 gives 400 > 360, so it is
                // reset.
                final int type_wait = session.waitState & 0x0F;
                if (type_wait == 0x02) {
                    final int cur_date = (int) (System.currentTimeMillis() / (86400/*s*/*1000));
                    int time_wait = session.waitState >>> 4;
                    if (cur_date < time_wait - 14 ||
                        cur_date > time_wait + 360) {
                        session.setWaitState(0x01, 0);
                        session.nextPromptTime = -1;
                        if (-1 < 0) {
                            session.setNextPromptTime(Clock.nowSeconds() + 3 * 24 * 3600L);
                        }
                    }
                }
            }

            int dlg_tp = 0;
            {
                final int type_dlg = session.promptState & 0x0F;
                // A prompt type of 2 leaves dlg_tp at 0. A type 1 prompt with no schedule and no
                // type 2 wait gets one 3 days out.
                if (type_dlg != 0x02) {
                    if (type_dlg == 0x01 && (session.waitState & 0x0F) != 0x02 &&
                                             session.nextPromptTime < 0)
                        session.setNextPromptTime(Clock.nowSeconds() + 3 * 24 * 3600L);
                    final int type_now = session.promptState & 0x0F;
                    if (type_now != 0x00) {
                        final int tp = session.waitState & 0x0F;
                        // A wait type of 0 gives dialog 1. A wait type of 1 with prompt type 1
                        // gives dialog 2. Every other combination gives 0. For example, waitState
                        // 0x11 with promptState 0x01 gives 2.
                        dlg_tp = tp == 0x00 ? 1 : tp != 0x01 || type_now != 0x01 ? 0 : 2;
                    }
                }
            }

            // Sin tiempo cumplido, solo se muestra al llegar la fecha programada
            if (!timePassed) {
                // A schedule more than 3 days in the future is cleared. For example, now 1000 and
                // next 300000 exceeds 1000 + 259200. Reaching the scheduled time counts as time
                // passed.
                if (session.nextPromptTime >= 0) {
                    long cur_date = Clock.nowSeconds();
                    if (session.nextPromptTime > cur_date + 3 * 24 * 3600L)
                        session.setNextPromptTime(-1);
                    if (cur_date >= session.nextPromptTime)
                        timePassed = true;
                }
                if (!timePassed) return;
            }
            // The prompt is attached inside start_screen_container and uses the shared back
            // callback.
            if (dlg_tp != 0) {
                final ConstraintLayout root = this.findViewById(R.id.start_screen_container);
               StartPrompts.showRatePrompt(this, this.backCallback, root, dlg_tp, null);
            }
        }
    }

    public final void openScanword (int levelNumber) {
        // The level is recorded so that onResume can redraw its row when the user returns.
        this.pendingLevel = levelNumber;
        final Class<?> cls = this.isTablet ? ScanwordPageTablet.class : ScanwordPage.class;
        Intent intent = new Intent(this, cls);
        // The level number travels in the "solmevel.levelToStart" extra. The flag pair reuses an
        // existing game page instead of stacking another one.
        intent.putExtra("solmevel.levelToStart", levelNumber);
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                  | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        intent.setFlags(flags);
        this.startActivity(intent);
    }
}
