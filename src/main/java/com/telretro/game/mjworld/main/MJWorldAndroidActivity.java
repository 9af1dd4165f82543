/*
 * Main game activity: it sets up a fullscreen landscape GLSurfaceView and wires the GameView
 * renderer, SensorTracker and GameContext/GameCore together. These objects are published through
 * static fields (instance, glView, game, GameCore.gameState) that the dialog and ad helper classes
 * read. A credits balance lives in a private properties file; reward callbacks add to it, and
 * unlockFullVersion spends 50 to store an unlock hash tied to this device. When the app is
 * unlocked, no ads are set up and setupGameButtons returns at once. Lifecycle methods toggle
 * GameCore.paused, and the process is killed on destroy or whenever the device is in portrait.
 */
package com.telretro.game.mjworld.main;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.garletia.VesselHost;
import com.garletia.VesselSetup;
import com.crformeout.gl.glmob;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.greystripe.sdk.GSFullscreenAd;
import com.mahjong.game.mjworld.msn.R;
import com.telretro.render.GameView;
import com.telretro.sensor.SensorTracker;

import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Pattern;

public class MJWorldAndroidActivity extends Activity implements com.jirbo.adcolony.m , com.jirbo.adcolony.h {
	GameView renderer = null;
	GameContext gameModel = null;

	/**
	 * Static so that listeners such as ExitConfirmListener can reach it; onCreate sets it from
	 * gameModel.host and onDestroy sets it to null.
	 */
	static GameCore game = null;
	SensorTracker sensorTracker = null;

	/**
	 * Set in onCreate once the game objects exist; ShowBannerRunnable, ShowFullscreenAdRunnable
	 * and ExitDialogRunnable reach the activity through it.
	 */
	public static MJWorldAndroidActivity instance = null;
	public static GLSurfaceView glView = null;

	public AdView bannerAd = null;
	public static RelativeLayout mainLayout = null; 

	public static long startTime = System.currentTimeMillis();
	public static GSFullscreenAd fullscreenAd = null;
	/**
	 * Balance read from and written to the cinfo file; 50 of it buys the unlock.
	 */
	public int credits = 0;

	public static String language = null;
	
	public static float density = 1f;
	
	/**
	 * When true, onCreate treats the app as unlocked whatever key is stored.
	 */
	public static boolean forceUnlocked = false;
	public static boolean unlocked = false;

	/**
	 * Accepts 1 to 256 allowed characters, then "@", then a label that starts with an alphanumeric
	 * character followed by up to 64 more, then one or more ".label" parts.
	 */
	public static final Pattern emailPattern =
			Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

	/**
	 * setupGameButtons turns this off once the current title index reaches 11.
	 */
	public static boolean purchaseEnabled = true;
	public static boolean showButtons = true;

	/**
	 * Created only by loadCredits. saveCredits and unlockFullVersion need it to have run first,
	 * and isUnlocked returns false without it because it catches the resulting exception.
	 */
	private Properties properties;

	final String serverUrl = "http://games.example/mjworld/index.php";
	
	private InterstitialAd interstitial;
	private void setglmob() {
		glmob glmob  = new glmob();
		glmob.interfaceGlMob(interstitial, this);
	}
	
	private void setglmobBN() {
		glmob glmob  = new glmob();
		glmob.interfaceGlMobBN(this);
	}

	/**
	 * Any failure, such as a missing file or a value that is not a number, leaves credits at 0
	 * with an empty properties object for later saves to fill.
	 */
	private void loadCredits(){
		properties = new Properties();
		try {
			properties.load(super.openFileInput("cinfo"));
			credits = Integer.parseInt(properties.getProperty("credits", "0"));
		} catch (Exception ix) {
			credits = 0;
		}

	}

	/**
	 * The whole properties set is written, so the stored unlock key survives every credit change;
	 * exceptions during the write are caught and ignored.
	 */
	private void saveCredits() {
		properties.setProperty("credits", "" + credits);
		try {
			OutputStream out = super.openFileOutput("cinfo", Context.MODE_PRIVATE);
			properties.store(out, "vc info");
			out.close();
		} catch (Exception ix) {

		}
	}

	/**
	 * This value and the Wi-Fi MAC below are joined as "id:mac" and hashed to bind the unlock to
	 * the device.
	 */
	private final String getAndroidId() {
		return Settings.System.getString(super.getContentResolver(), Settings.System.ANDROID_ID);
	}

	private final String getMacAddress2() {
		WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		String mac = info.getMacAddress();
		return mac;
	}

	/**
	 * Each digest byte is hex-encoded with Integer.toHexString and no padding, so 0x0A gives "a".
	 * The result can be shorter than 32 characters, but unlockFullVersion and isUnlocked both use
	 * this method, so their values still match.
	 */
	public final String md5(String s) {
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest
					.getInstance("MD5");
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++)
				hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	@Override
	public void a() {
		FlurryAgent.logEvent("started_play_adcolony_video");
	}

	/**
	 * Reward callback: it adds the granted amount and writes the file at once, so the new balance
	 * is on disk before the event is logged.
	 */
	@Override
	public void a(boolean success, String name, int amount) {
		credits += amount;
		saveCredits();
		FlurryAgent.logEvent("user_get_credits");
	}

	@Override
	public void b() {
		FlurryAgent.logEvent("finished_play_adcolony_video");
	}

	/**
	 * Deducts 50 without checking the balance, so callers must make sure credits are at least 50;
	 * the stored hash is what isUnlocked later compares.
	 */
	public final void unlockFullVersion() {
		credits -= 50;
		String uid = getAndroidId() + ":" + getMacAddress2();
		uid = md5(uid);
		properties.setProperty("unlock", uid);
		saveCredits();
		FlurryAgent.logEvent("unlock_full_version");
	}

	/**
	 * True only when the stored unlock value equals the MD5 of "androidId:mac" for this device;
	 * the default "0" never equals a digest string, which has at least 16 characters.
	 */
	public final boolean isUnlocked() {
		try {
			String uid = getAndroidId() + ":" + getMacAddress2();
			uid = md5(uid);
			String key = properties.getProperty("unlock", "0");
			if(key.equals(uid))return true;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Schedules the same intent through AlarmManager 1000 ms ahead, then exits the process so the
	 * alarm starts a fresh copy.
	 */
	public final void restartApp() { 
		Intent mStartActivity = new Intent(getIntent()); 
		int mPendingIntentId = 0; 
		PendingIntent mPendingIntent = PendingIntent.getActivity(getBaseContext(), mPendingIntentId, mStartActivity, PendingIntent.FLAG_IMMUTABLE); 
		AlarmManager mgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE); 
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent); 
		System.exit(2);     
	} 

	/**
	 * Shows the registration page in a JavaScript-enabled WebView inside a title-less dialog;
	 * ResultWebViewClient and CloseDialogClickListener both receive the dialog.
	 */
	public void showRegisterDialog() {
		// custom dialog
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.register_form);
		WebView browser = (WebView) dialog.findViewById(R.id.webView);
		browser.getSettings().setJavaScriptEnabled(true);
		browser.loadUrl("https://games.example/mjworld/register.html");
		
		browser.setWebViewClient(new ResultWebViewClient(this, dialog));
		
		Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
		// if button is clicked, close the custom dialog
		cancelButton.setOnClickListener(new CloseDialogClickListener(this, dialog));

		dialog.setCancelable(true);
		dialog.show();
	}
	
	public void requestTestAd() {
		VesselHost.request("test", new AbTestListener(this));
	}
	
	/**
	 * Returns early before the game model exists or once the app is unlocked, so unlocked players
	 * get neither the test request nor the buttons.
	 */
	public void setupGameButtons() {
		if(gameModel == null || unlocked){
			return;
		}
		requestTestAd();
		// The planner's current title is turned into an index; index 11 or higher disables
		// purchases for the rest of the run, since nothing here sets the flag back.
		int title = gameModel.indexOfTitle(gameModel.planner.getTitle());
		System.out.println("title: " + title);
		if(title >= 11){
			purchaseEnabled = false;
		}
		if(showButtons) {	
			// Clearing first keeps the list at exactly these six spots when this method is called
			// again.
			gameModel.carouselRects.clear();
			// All six are 140x67 at top 220 with left edges 240 apart, for example 173, 413 and
			// 653, and are added in a different order from their ids 38 to 43.
			ButtonSpot bs1 = ButtonSpot.create(40, 1133, 220, 140, 67);
			gameModel.carouselRects.add(bs1);
			ButtonSpot bs2 = ButtonSpot.create(43, 1373, 220, 140, 67);
			gameModel.carouselRects.add(bs2);
			ButtonSpot bs3 = ButtonSpot.create(38, 173, 220, 140, 67);
			gameModel.carouselRects.add(bs3);
			ButtonSpot bs4 = ButtonSpot.create(41, 413, 220, 140, 67);
			gameModel.carouselRects.add(bs4);
			ButtonSpot bs5 = ButtonSpot.create(42, 653, 220, 140, 67);
			gameModel.carouselRects.add(bs5);
			ButtonSpot bs6 = ButtonSpot.create(39, 893, 220, 140, 67);
			gameModel.carouselRects.add(bs6);
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window setup has to precede setContentView for the no-title feature to apply.
		VesselSetup.init(getApplicationContext(), "");
		language = Locale.getDefault().getLanguage();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);           
		setContentView(R.layout.game_main);
		setglmobBN();
		glView = new GLSurfaceView(this);
		mainLayout = (RelativeLayout) findViewById(R.id.main);
		mainLayout.addView(glView);

		// Credits must be loaded before isUnlocked, which reads the same properties object.
		loadCredits();
		unlocked = isUnlocked();
		if(forceUnlocked) {
			unlocked = true;
		}
		// Ad setup and the reward listener registration happen only for locked copies.
		if(!unlocked) {
			com.jirbo.adcolony.a_2.a(this, "1.0", "", "");
			com.jirbo.adcolony.a_2.a((com.jirbo.adcolony.h) this);
		}
		if(bannerAd == null && !unlocked) {
			bannerAd = new AdView(this);
			bannerAd.setAdSize(AdSize.BANNER);
			bannerAd.setAdUnitId("");
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			mainLayout.addView(bannerAd, params);
			AdRequest adRequest  = new AdRequest.Builder()
			.addTestDevice("B15174D1EBEBEDD0F1977A4B3C95BE7B")
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			bannerAd.loadAd(adRequest);
			// The banner is loaded now but kept GONE until ShowBannerRunnable makes it visible.
			bannerAd.setVisibility(View.GONE);
		}
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Stored statically so other code can scale by screen density; for example it is 2.0 on a
		// 320 dpi screen.
		density = metrics.density;
		System.out.println("density: " + density);
		
        Rect surfaceFrame = new Rect();
        glView.getHitRect(surfaceFrame);
		renderer = new GameView(surfaceFrame, glView);
		glView.getHolder().addCallback(renderer);
		glView.setTouchDelegate(renderer);
		renderer.setFrameRate(10);
		sensorTracker = new SensorTracker();
		// GameContext supplies the GameCore exposed as host; the statics are set before the
		// renderer gets its layers so that callbacks find them filled in.
		gameModel = new GameContext(this);
		game = gameModel.host;
		GameCore.paused = false;
		GameCore.gameState = gameModel;
		gameModel.host = game;
		instance = this;
		renderer.addLayer(game);
		renderer.addTouchListener(gameModel);
		renderer.addBuffer(sensorTracker);
		sensorTracker.setListener(renderer);
		glView.setRenderer(renderer);
		// The name field must exist before initResources runs.
		game.nameField = new EditText(this);
		game.initResources();
		try {
            FlurryAgent.onStartSession(this, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("Main", "onCreate: onCreate");
        Configuration config = getResources().getConfiguration();
        // The game only runs in landscape; quit when started in portrait
        if(config.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
        	android.os.Process.killProcess(android.os.Process.myPid());
        }
	}

	@Override
	protected void onDestroy() {
		try {
			// If game is already null, the exception skips the remaining clears in this block; the
			// banner and analytics cleanup below still run.
			game.shutdown();
			game = null;
			gameModel = null;
			renderer = null;
			GameCore.gameState = null;
			glView = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			FlurryAgent.onEndSession(this);
			if(bannerAd != null) {
				bannerAd.destroy();
				bannerAd = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i("Main", "Main: onDestroy");
		if(bannerAd != null) {
			bannerAd.destroy();
		}
		super.onDestroy();
		// The process is ended after super.onDestroy, so no static state carries over to a next
		// launch.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Cached exit dialog and a flag that is true while it is open; both are managed by
	 * ExitDialogRunnable and its two listeners.
	 */
	AlertDialog exitDialog = null;
	boolean exitRequested = false;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// Back opens the exit dialog only while a game exists and is not paused; otherwise the
			// default handling applies.
			if(game != null  && !GameCore.paused) {
				runOnUiThread(new ExitDialogRunnable(this));
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
    protected void onPause() {
		if(bannerAd != null) {
			bannerAd.pause();
		}
		Log.i("Main", "onPause: onPause");
		// Set before the pause completes so that onKeyDown ignores Back until onResume clears it.
		GameCore.paused = true;
		com.jirbo.adcolony.a_2.a();
        Configuration config = getResources().getConfiguration();
        // The game only runs in landscape; quit when turned to portrait
        if(config.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
        	android.os.Process.killProcess(android.os.Process.myPid());
        }
		super.onPause();
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Unpausing here re-enables the Back-to-exit handling in onKeyDown.
		GameCore.paused = false;
		com.jirbo.adcolony.a_2.a((Activity) this);
		if(bannerAd != null) {
			bannerAd.resume();
		}
		Log.i("Main", "onResume: onResume");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		renderer.saveState(outState);
		Log.w(getClass().getName(), "SIS called");
	}

	@Override
	protected void onStop() {
		// Stopping also marks the game paused, since onPause may have been followed by a stop
		// without a resume.
		GameCore.paused = true;
		Log.i("Main", "Main: onStop");
		super.onStop();
	}
}
