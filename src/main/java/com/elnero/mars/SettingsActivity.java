/*
 * Shows the wallpaper's settings as a floating window of five tabbed pages and closes it when the
 * user touches outside it. TabsAdapter keeps a TabHost and a ViewPager in step, so tapping a tab
 * swipes the pager and swiping selects the tab. While a non-daydream screen is resumed it sits in
 * a static registry, which lets the wallpaper engine close every open screen through finishAll,
 * and it tells a previewing wallpaper engine when it is shown or hidden. On each resume a static,
 * lazily built license policy is checked; a full check can end in App.SetLicensed or a failure
 * dialog.
 */
package com.elnero.mars;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.elnero.xl.mars.R;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.renrovik.core.App;
import com.renrovik.nativeui.XMODWallpaperService;

import java.util.ArrayList;
import java.util.Stack;

public class SettingsActivity extends FragmentActivity {

    /**
     * Set true in onResume and false in onPause, and only on the non-daydream path, so a daydream
     * screen never changes it.
     */
    public static boolean isVisible = false;

    /**
     * Holds the activities that are currently resumed; onResume pushes and onPause removes, so a
     * paused screen is not in it.
     */
    private static Stack<Activity> instances = new Stack<Activity>();

	/**
	 * The contains check keeps an activity from being pushed twice if it registers again without
	 * unregistering.
	 */
	static public synchronized void registerInstance(Activity instance) {
		if (!instances.contains(instance))
			instances.push(instance);
	}

	static public synchronized void unregisterInstance(Activity instance) {
		instances.remove(instance);
	}

	/**
	 * Empties the stack at once but posts each finish to that activity's own UI thread, because
	 * the caller, such as the wallpaper engine's onDestroy, may not be on it.
	 */
	static public synchronized void finishAll() {
		while (!instances.isEmpty()) {
            final Activity instance = instances.pop();
            instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    instance.finish();
                }
            });
		}
	}
	
	
	//Licensing
	private static LicensePolicyOnetime licensePolicy;	
	private LicenseChecker licenseChecker;
	private static final String licensingKey = "YOUR_LICENSE_KEY";
	
	/**
	 * Synchronized so two first callers cannot build two policies; later calls reuse the cached
	 * one and only ask allowAccess.
	 */
	static public synchronized boolean isLicensed(Context context) {
		if (licensePolicy == null) licensePolicy = new LicensePolicyOnetime(context);
		return licensePolicy.allowAccess();
	}
	
	/**
	 * Passes the static licensePolicy, so isLicensed must have run first; onResume does that
	 * before calling here.
	 */
	public void checkLicense() {
		Toast.makeText(this, "Checking License...", Toast.LENGTH_LONG).show();
		licenseChecker = new LicenseChecker(this, licensePolicy, licensingKey);
		licenseChecker.checkAccess(new LicenseCheckerCallback() {

			// Application errors are handled like a denial, with the error code passed as the
			// dialog's reason.
			public void applicationError(int errorCode) {
				dontAllow(errorCode);
			}

			// Checker callbacks may arrive off the UI thread, so the dialog is shown from
			// runOnUiThread; exceptions from posting or showing it are caught and dropped so the
			// screen keeps running.
			public void dontAllow(final int reason) {
				try {
				SettingsActivity.this.runOnUiThread(new Runnable() {
					public void run() {
						DialogFragment newFragment = new LicenseCheckFailedDialog(SettingsActivity.this, reason);
						try {
						newFragment.show(getSupportFragmentManager(), "licensing");		
						} catch(Exception ex) {
							
						}
					}
				});
				} catch (Exception ex) {
					
				}
				
			}

			// Only a positive answer marks the app licensed, again on the UI thread.
			public void allow(int reason) {
				SettingsActivity.this.runOnUiThread(new Runnable() {
					public void run() {
						App.SetLicensed();
					}
				});
			}
		});
	}
	
	
    /**
     * Each added tab becomes one TabInfo, and its index in mTabs is both the TabHost tab index and
     * the pager page index; fragments are created by class name only when the pager asks for a
     * page.
     */
    public static class TabsAdapter extends FragmentPagerAdapter implements
            TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
        private final Context mContext;
        private final TabHost mTabHost;
        private final ViewPager mViewPager;
        private final ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();

        /**
         * Holds what getItem needs to build the page: the fragment class and its optional
         * arguments.
         */
        static final class TabInfo {
            private final Class<?> clss;
            private final Bundle args;

            TabInfo(Class<?> _class, Bundle _args) {
                clss = _class;
                args = _args;
            }
        }

        /**
         * TabHost wants content for every tab, but the real pages live in the ViewPager, so each
         * tab gets an empty zero-size view.
         */
        static class DummyTabFactory implements TabHost.TabContentFactory {
            private final Context mContext;

            public DummyTabFactory(Context context) {
                mContext = context;
            }

            @Override
            public View createTabContent(String tag) {
                View v = new View(mContext);
                v.setMinimumWidth(0);
                v.setMinimumHeight(0);
                return v;
            }
        }

        /**
         * Building the adapter wires both widgets: it becomes the tab-change listener, the pager's
         * adapter and the pager's page listener.
         */
        public TabsAdapter(FragmentActivity activity, TabHost tabHost, ViewPager pager) {
            super(activity.getSupportFragmentManager());
            mContext = activity;
            mTabHost = tabHost;
            mViewPager = pager;
            mTabHost.setOnTabChangedListener(this);
            mViewPager.setAdapter(this);
            mViewPager.setOnPageChangeListener(this);
        }

        /**
         * Replaces any indicator already on tabSpec with the inflated title-and-icon view, then
         * appends to mTabs and TabHost in the same order so indices stay matched;
         * notifyDataSetChanged lets the pager see the new count.
         */
        public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, String name, int icon_id, Bundle args) {
            tabSpec.setContent(new DummyTabFactory(mContext));

            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(R.layout.tabs_layout, null);
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(name);
            ImageView icon = (ImageView) view.findViewById(R.id.icon);
            icon.setImageResource(icon_id);
            tabSpec.setIndicator(view);

            TabInfo info = new TabInfo(clss, args);
            mTabs.add(info);
            mTabHost.addTab(tabSpec);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mTabs.size();
        }

        @Override
        public Fragment getItem(int position) {
            TabInfo info = mTabs.get(position);
            return Fragment.instantiate(mContext, info.clss.getName(), info.args);
        }

        @Override
        public void onTabChanged(String tabId) {
            // The current tab index is used directly as the page, so tapping "Graphics" (tab 3)
            // shows page 3.
            int position = mTabHost.getCurrentTab();
            mViewPager.setCurrentItem(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Unfortunately when TabHost changes the current tab, it kindly
            // also takes care of putting focus on it when not in touch mode.
            // The jerk.
            // This hack tries to prevent this from pulling focus out of our
            // ViewPager.
            TabWidget widget = mTabHost.getTabWidget();
            int oldFocusability = widget.getDescendantFocusability();
            widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mTabHost.setCurrentTab(position);
            // The old setting is restored right after the switch, so the block only covers this
            // one setCurrentTab call.
            widget.setDescendantFocusability(oldFocusability);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    protected SharedPreferences preferences;
    protected TabHost mTabHost;
    protected ViewPager mViewPager;
    protected TabsAdapter mTabsAdapter;
    /**
     * Set only on the non-daydream path in onCreate, and may still be null when no engine is
     * active.
     */
    protected XMODWallpaperService.XMODWallpaperEngine engine = null;
    /**
     * The daydream subclass sets this in its constructor, before onCreate reads it.
     */
    protected boolean isDayDream = false;
    
    boolean isDayDream() {
    	return isDayDream;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // NOT_TOUCH_MODAL lets touches outside the window reach what is behind it, and
        // WATCH_OUTSIDE_TOUCH sends them here as ACTION_OUTSIDE so onTouchEvent can finish the
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        
        // The daydream layout must hold surfaceView1 for the subclass; the engine is only looked
        // up for the wallpaper path.
        if (isDayDream()) {
        	
        	setContentView(R.layout.settings_activity_daydream);
        	
        } else {
        	
        	engine = Wallpaper.getActiveEngine();
	        setContentView(R.layout.settings_activity);
        }
        
        mTabHost = (TabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup();

        mViewPager = (ViewPager) findViewById(R.id.pager);
        // With five pages a limit of 10 keeps every page alive once created, so their state
        // survives swiping between tabs.
        mViewPager.setOffscreenPageLimit(10);

        mTabsAdapter = new TabsAdapter(this, mTabHost, mViewPager);
        // This order fixes the indices: Info 0, More 1, Appearance 2, Graphics 3, Parallax 4.
        mTabsAdapter.addTab(mTabHost.newTabSpec("Info").setIndicator("Info"), FragmentInfo.class, "Info", R.drawable.ic_menu_info_details, null);
        mTabsAdapter.addTab(mTabHost.newTabSpec("more").setIndicator("More"), FragmentMore.class, "More", R.drawable.ic_menu_star, null);
        mTabsAdapter.addTab(mTabHost.newTabSpec("Appearance").setIndicator("Appearance"), FragmentParametersAppearance.class, "Appearance", R.drawable.ic_menu_preferences, null);
        mTabsAdapter.addTab(mTabHost.newTabSpec("Graphics").setIndicator("Graphics"), FragmentParametersGraphics.class, "Graphics", R.drawable.ic_menu_preferences, null);
        mTabsAdapter.addTab(mTabHost.newTabSpec("Parallax").setIndicator("Parallax"), FragmentParametersParallax.class, "Parallax", R.drawable.ic_menu_preferences, null);
        
        if (savedInstanceState != null) {
            // Restores the tag saved in onSaveInstanceState; selecting the tab fires onTabChanged,
            // which also moves the pager to the matching page.
            mTabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // A touch outside the window closes the settings
        if(MotionEvent.ACTION_OUTSIDE==event.getAction()) 
        {
        	finish();
        	return true;
        }
        return super.onTouchEvent(event);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tab", mTabHost.getCurrentTabTag());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isDayDream()) {
	        if (hasFocus) {
	            // Looks up the active engine again instead of using the field captured in
	            // onCreate, which may be null or no longer the active engine.
	            XMODWallpaperService.XMODWallpaperEngine engine = Wallpaper.getActiveEngine();
	            if (engine != null) {
	                engine.onVisibilityChanged(true);
	            }
	        }
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        if (!isLicensed(this)) {
		    checkLicense();
        }
        
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Clearing this flag stops the wallpaper engine's onCreate from opening this screen on its
        // own again.
        prefs.edit().putBoolean("firstlaunch", false).commit();
        
        if (!isDayDream()) {
	        // Registered here and unregistered in onPause, so finishAll closes the screens that are showing.
	        registerInstance(this);

	        // Only an engine in preview mode is told it is visible; onPause tells it the opposite.
	        if (engine != null && engine.isPreview()) {
	        	engine.onVisibilityChanged(true);
	        }
	        
	        // Recentres the window and sets the non-modal flag again on each resume.
	        WindowManager.LayoutParams params = getWindow().getAttributes();
	        params.gravity = Gravity.CENTER;
	        getWindow().setAttributes(params);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
	        
	        isVisible = true;
        }
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	
    	// Undoes onResume's registration, preview visibility and isVisible flag, again only
    	// outside daydream mode.
    	if (!isDayDream()) {
    		unregisterInstance(this);
    		
    		if (engine != null && engine.isPreview()) {
	        	engine.onVisibilityChanged(false);
	        }
	        
	        isVisible = false;
    	}
    }
    
}
