/*
 * Shows a fixed grid of web games, opens a tapped game in a Chrome custom tab, and runs a native
 * ad and an interstitial ad around that flow. onCreateView builds the game list, hands it to the
 * adapter with onGameClick as the tap callback, loads the native ad into its container, and
 * creates and loads the interstitial. The fragment is the interstitial's load and revenue
 * listener: onAdLoaded shows the first ready ad once, onAdLoadFailed schedules reloads on
 * retryHandler, and the return from the custom tab shows or reloads it. onDestroyView cancels
 * pending reloads and destroys both ad objects. Revenue from both ad kinds goes to Adjust as the
 * same event shape.
 */
package app.games;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;

import com.norvano.onlinegames.adapter.GameitemAdapter;
import com.norvano.onlinegames.model.Games;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import androidx.browser.customtabs.CustomTabsIntent;

import app.resources.R;
import androidx.core.content.ContextCompat;

public class GamesFragment5 extends Fragment implements MaxAdListener, MaxAdRevenueListener, GameitemAdapter.GameClickListener{
	
	
	/**
	 * Request code that onGameClick passes to startActivityForResult and that onActivityResult
	 * matches to recognise the return from the custom tab.
	 */
	public static final int REQUEST_CODE_CHROME=1001;
	public View rootView;
	public Adapter adapter;
	/**
	 * Count of consecutive interstitial load failures; onAdLoadFailed raises it to lengthen the
	 * retry delay and onAdLoaded resets it to zero.
	 */
	public int retryCount;
	/**
	 * Becomes true the first time onAdLoaded shows an ad, so later loads only prepare an ad for
	 * the custom-tab return instead of showing it at once.
	 */
	public boolean interstitialShown=false;
	public GamesFragment5(){}
	
	/**
	 * onCreateView replaces this with a fresh list each time, so recreating the view does not
	 * append the games a second time.
	 */
	public ArrayList<Games> games=new ArrayList<>();
	public static final String TAG= GamesFragment5.class.getSimpleName();
	public MaxNativeAdLoader nativeAdLoader;
	/**
	 * The native ad currently on screen, kept so it can be destroyed when a newer one arrives or
	 * when the view is destroyed.
	 */
	public MaxAd nativeAd;
	public FrameLayout adContainer;
	
	public static GamesFragment5 newInstance(){
		GamesFragment5 fragment=new GamesFragment5();
		return fragment;
	}
	public MaxInterstitialAd interstitialAd;
	/** Runs the delayed interstitial reloads; onDestroyView drops those still pending. */
	public final Handler retryHandler = new Handler(Looper.getMainLooper());
	/**
	 * Builds an Adjust revenue event tagged with the MAX SDK source, the amount in USD, and the
	 * ad's network, unit and placement; the native loader uses it as its revenue listener, while
	 * onAdRevenuePaid repeats the same steps for the interstitial.
	 */
	public static void trackAdRevenue(MaxAd ad)
	{
		AdjustAdRevenue event = new AdjustAdRevenue("applovin_max_sdk");
		event.setRevenue(ad.getRevenue(), "USD");
		event.setAdRevenueNetwork(ad.getNetworkName());
		event.setAdRevenueUnit(ad.getAdUnitId());
		event.setAdRevenuePlacement(ad.getPlacement());
		Adjust.trackAdRevenue(event);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult( requestCode, resultCode, data );
		
		// Only the custom tab launched by onGameClick carries this code; on its return a ready
		// interstitial is shown, otherwise a load is started so an ad can be ready next time.
		if ( requestCode == REQUEST_CODE_CHROME )
		{
			if ( interstitialAd.isReady() )
			{
				interstitialAd.showAd();
			}
			else
			{
				interstitialAd.loadAd();
			}
		}
	}
	
	
	@Override
	public void onAttach(@NonNull Context context){
		super.onAttach(context);
		Log.i(TAG,"onAttach");
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		rootView=inflater.inflate(R.layout.fragment_games,container,false);
		
		getParentFragmentManager();
		
		games=new ArrayList<Games>();
		
		
		// Each entry gives a title, the URL opened on tap, two empty strings and a thumbnail
		// drawable, in that constructor order.
		games.add(new Games("Catch a pult","https://trynowgames.com/game/catch-a-pult","","",R.drawable.catch_a_pult));
		
		games.add(new Games("One More Flight","https://trynowgames.com/game/one-more-flight","","",R.drawable.one_more_flight));
		
		games.add(new Games("Flying School","https://trynowgames.com/game/flying-school","","",R.drawable.flying_school));
		
		games.add(new Games("Zoo run ","https://trynowgames.com/game/zoo-run","","",R.drawable.zoo_run));
		
		games.add(new Games("Stick panda ","https://trynowgames.com/game/stick-panda","","",R.drawable.stick_panda));
		
		games.add(new Games(" Stick monkey","https://trynowgames.com/game/stick-monkey","","",R.drawable.stick_monkey));
		
		games.add(new Games("Stack jump ","https://trynowgames.com/game/stack-jump","","",R.drawable.stack_jump));
		
		games.add(new Games("Floor jumper-escape ","https://trynowgames.com/game/floor-jumper-escape","","",R.drawable.floor_jumper_escape));
		
		games.add(new Games("Ninja run ","https://trynowgames.com/game/ninja-run","","",R.drawable.ninja_run));
		
		games.add(new Games("Fruit snake ","https://trynowgames.com/game/fruit-snake","","",R.drawable.fruit_snake));
		
		games.add(new Games("Gold miner jack","https://trynowgames.com/game/gold-miner-jack","","",R.drawable.gold_miner_jack));
		
		games.add(new Games("Fruit slasher ","https://trynowgames.com/game/fruit-slasher","","",R.drawable.fruit_slasher));
		
		games.add(new Games("Defence champion ","https://trynowgames.com/game/defence-champion","","",R.drawable.defence_champion));
		
		games.add(new Games("Dead land adventure 2 ","https://trynowgames.com/game/dead-land-adventure","","",R.drawable.dead_land_adventure));
		
		games.add(new Games("Flappy pig ","https://trynowgames.com/game/flappy-pig","","",R.drawable.flappy_pig));
		
		games.add(new Games("Piggybank adventure ","https://trynowgames.com/game/piggybank-adventure","","",R.drawable.piggybank_adventure));
		
		games.add(new Games("Plumber ","https://trynowgames.com/game/plumber","","",R.drawable.plumber));
		
		games.add(new Games("Playful kitty ","https://trynowgames.com/game/playful-kitty-game","","",R.drawable.playful_kitty));
		
		games.add(new Games("Jump jump ","https://trynowgames.com/game/jump-jump","","",R.drawable.jump_jump));
		
		games.add(new Games("Joee adventure ","https://trynowgames.com/game/joee-adventure","","",R.drawable.joee_adventure));
		
		games.add(new Games("Escape Run","https://trynowgames.com/game/escape-run","","",R.drawable.escape_run));
		
		games.add(new Games("Jumpy The First Jumper","https://trynowgames.com/game/jumpy-the-first-jumper","","",R.drawable.jumpy_the_first_jumper));
		
		games.add(new Games("Jumpy Ape Joe","https://trynowgames.com/game/jumpy-ape-joe","","",R.drawable.jumpy_ape_joe));
		
		games.add(new Games("Dont Touch the Wall","https://trynowgames.com/game/dont-touch-the-wall","","",R.drawable.dont_touch_the_wall));
		
		games.add(new Games("Alfy","https://trynowgames.com/game/alfy-games","","",R.drawable.alfy));
		
		games.add(new Games("Snappy Spy","https://trynowgames.com/game/snappy-spy","","",R.drawable.snappy_spy));
		
		games.add(new Games("Dodge Bot","https://trynowgames.com/game/dodge-bot","","",R.drawable.dodge_bot));
		
		games.add(new Games("Nosedive","https://trynowgames.com/game/nosedive-games","","",R.drawable.nosedive));
		
		games.add(new Games("Fruit Chef ","https://trynowgames.com/game/fruit-chef","","",R.drawable.fruit_chef));
		
		games.add(new Games(" Droid-O","https://trynowgames.com/game/droid-o","","",R.drawable.droid_o));
		
		games.add(new Games("Robo Clone ","https://trynowgames.com/game/robo-clone-game","","",R.drawable.robo_clone));
		
		games.add(new Games("Birds VS Blocks ","https://trynowgames.com/game/birds-vs-blocks","","",R.drawable.birds_vs_blocks));
		
		games.add(new Games("The Office Guy ","https://trynowgames.com/game/the-office-guy","","",R.drawable.the_office_guy));
		
		games.add(new Games(" Knights Diamond","https://trynowgames.com/game/-knights-diamond-game","","",R.drawable.knights_diamond));
		
		games.add(new Games("Jimbo Jump","https://trynowgames.com/game/jimbo-jump","","",R.drawable.jimbo_jump));
		
		games.add(new Games("Enchanted Waters","https://trynowgames.com/game/enchanted-waters","","",R.drawable.enchanted_waters));
		
		games.add(new Games("Penguin Skip","https://trynowgames.com/game/penguin-skip","","",R.drawable.penguin_skip));
		
		games.add(new Games("Aqua Thief","https://trynowgames.com/game/aqua-thief","","",R.drawable.aqua_thief));
		
		games.add(new Games("Hero Archer","https://trynowgames.com/game/hero-archer","","",R.drawable.hero_archer));
		
		games.add(new Games("Monster Wants Candy","https://trynowgames.com/game/monster-wants-candy","","",R.drawable.monster_wants_candy));
		
		games.add(new Games("Astro Knot","https://trynowgames.com/game/astro-knot","","",R.drawable.astro_knot));
		
		games.add(new Games("Rope Ninja","https://trynowgames.com/game/rope-ninja","","",R.drawable.rope_ninja));
		
		games.add(new Games("Holiday Cheer","https://trynowgames.com/game/holiday-cheer","","",R.drawable.holiday_cheer));
		
		games.add(new Games("Odd One Out","https://trynowgames.com/game/odd-one-out","","",R.drawable.odd_one_out));
		
		games.add(new Games("Knife Flip","https://trynowgames.com/game/knife-flip","","",R.drawable.knife_flip));
		
		games.add(new Games("Rollout","https://trynowgames.com/game/rollout","","",R.drawable.rollout));
		
		games.add(new Games("Submarine Dash","https://trynowgames.com/game/submarine-dash","","",R.drawable.submarine_dash));
		
		games.add(new Games("Sir Bottomtight","https://trynowgames.com/game/sir-bottomtight","","",R.drawable.sir_bottomtight));
		
		games.add(new Games("Snakes and Ladders","https://trynowgames.com/game/snakes-and-ladders","","",R.drawable.snakes_and_ladders));
		
		games.add(new Games("Knight Ride","https://trynowgames.com/game/knight-ride","","",R.drawable.knight_ride));
		
		games.add(new Games("Saucer Dodge","https://YOUR_PROPERTY_ID.play.gamezop.com/g/B1Gbjphf_gZ","","",R.drawable.saucer_dodge));
		
		games.add(new Games("Battle Fish","https://trynowgames.com/game/battle-fish","","",R.drawable.battle_fish));
		
		games.add(new Games("Go Chicken Go","https://trynowgames.com/game/go-chicken-go","","",R.drawable.go_chicken_go));
		
		games.add(new Games("Sticky Goo","https://trynowgames.com/game/sticky-goo","","",R.drawable.sticky_goo));
		
		games.add(new Games("Colour Chase","https://trynowgames.com/game/colour-chase","","",R.drawable.colour_chase));
		
		games.add(new Games("TheSea LionAct","https://trynowgames.com/game/thesea-lionact","","",R.drawable.thesea_lionact));
		
		games.add(new Games("Sway Bay","https://trynowgames.com/game/sway-bay","","",R.drawable.sway_bay));
		
		games.add(new Games("Terra Infirma","https://trynowgames.com/game/terra-infirma","","",R.drawable.terra_infirma));
		
		games.add(new Games("Twin Hop","https://trynowgames.com/game/twin-hop","","",R.drawable.twin_hop));
		
		RecyclerView recyclerView=rootView.findViewById(R.id.recycler_view);
		// The method reference routes every item tap to onGameClick below.
		GameitemAdapter adapter = new GameitemAdapter(requireContext(), games,this :: onGameClick);
		recyclerView.setAdapter(adapter);
		
		// The grid uses 3 columns in portrait and 4 in landscape, chosen from the activity's
		// current configuration when the view is created.
		if(getActivity().getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
			recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
			recyclerView.setAdapter(adapter);
		}
		
		if(getActivity().getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
			recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
			recyclerView.setAdapter(adapter);
		}
		
		
		adContainer=rootView.findViewById(R.id.native_ad_container);
		// A new loader is made on each view creation and destroyed in onDestroyView, so the loader
		// never outlives its container.
		nativeAdLoader=new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID",getContext());
		nativeAdLoader.setRevenueListener(ad->trackAdRevenue(ad));
		nativeAdLoader.setNativeAdListener(new MaxNativeAdListener(){
				// Each load destroys the previous ad before storing and showing the new one, so at
				// most one native ad is held and the container shows only the latest view.
				@Override
				public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd nativeAd){
					// Clean up any pre-existing native ad to prevent memory leaks.
					if(GamesFragment5.this.nativeAd!=null){
						nativeAdLoader.destroy(GamesFragment5.this.nativeAd);
					}
					
					// Save ad for cleanup.
					GamesFragment5.this.nativeAd=nativeAd;
					
					// Add ad view to view.
					adContainer.removeAllViews();
					adContainer.addView(nativeAdView);
				}
				
				// Load failure, click and expiry are ignored here: nothing retries, and the
				// container keeps whatever it last showed.
				@Override
				public void onNativeAdLoadFailed(final String adUnitId, final MaxError error){
				}
				
				@Override
				public void onNativeAdClicked(final MaxAd ad){
					// Optional click callback
				}
				
				@Override
				public void onNativeAdExpired(final MaxAd ad){
				}
				});
		
		// The native ad is requested once per view creation.
		nativeAdLoader.loadAd();
		// The fragment is both listener and revenue listener, so load results arrive in onAdLoaded
		// and onAdLoadFailed and payments in onAdRevenuePaid.
		interstitialAd=new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID",getActivity());
		interstitialAd.setListener(GamesFragment5.this);
		interstitialAd.setRevenueListener(GamesFragment5.this);
		// Load the first ad
		interstitialAd.loadAd();
		
		return rootView;
	}
	
	@Override
	public void onDestroyView(){
		super.onDestroyView();
		// Pending retries are removed first so a delayed runnable cannot call loadAd on the
		// interstitial destroyed just below.
		retryHandler.removeCallbacksAndMessages(null);
		
		interstitialAd.destroy();
		
		if (nativeAd != null)
		{
			// The held ad is destroyed through its loader before the loader itself is destroyed.
			nativeAdLoader.destroy( nativeAd );
		}
		
		nativeAdLoader.destroy();
		// Clearing the reference means a later onNativeAdLoaded in a recreated view has no stale
		// ad to destroy.
		nativeAd = null;
	}
	
	@Override
	public void onPause(){
		super.onPause();
		Log.i(TAG,"onPause");
	}
	
	@Override
	public void onResume(){
		super.onResume();
		Log.i(TAG,"onResume");
	}
	
	
	@Override
	public void onAdClicked(@NonNull MaxAd ad)
	{
	
	}
	
	
	
	@Override
	public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error)
	{
		// A failed display starts a fresh load so another ad can be ready for the next custom-tab
		// return.
		interstitialAd.loadAd();
	}
	
	@Override
	public void onAdDisplayed(@NonNull MaxAd ad)
	{
	
	}
	
	
	@Override
	public void onAdHidden(@NonNull MaxAd ad)
	{
	
	}
	
	@Override
	public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error)
	{
		// Interstitial ad failed to load
		// Retry with exponentially growing delays, capped at 64 seconds
		retryCount++;
		// The delay is 2 to the power of the failure count in seconds, capped at 2^6: the first
		// failure waits 2 s, the third 8 s, the sixth and every later one 64 s.
		long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryCount ) ) );
		
		// The retry runs on the main-looper handler, which onDestroyView clears, so no retry
		// outlives the view.
		retryHandler.postDelayed( new Runnable()
		{
			@Override
			public void run() {
				interstitialAd.loadAd();
			}
		}, delayMillis );
		
	
	}
	
	@Override
	public void onAdLoaded(@NonNull MaxAd ad)
	{
		
		// Only the first ready ad is shown straight away; the flag is set only after showAd, so a
		// load that is not ready leaves it false for the next onAdLoaded.
		if (!interstitialShown) {
			if (interstitialAd != null && interstitialAd.isReady()) {
				interstitialAd.showAd();
				interstitialShown = true;
			}
		}
		
		// Interstitial ad is ready to show. interstitialAd.isReady() now returns 'true'
		
		// Reset retry attempt
		retryCount = 0;
	}
	
	@Override
	public void onAdRevenuePaid(MaxAd ad)
	{
		// Same event construction as trackAdRevenue, applied to interstitial payments.
		AdjustAdRevenue event = new AdjustAdRevenue("applovin_max_sdk");
		event.setRevenue(ad.getRevenue(), "USD");
		event.setAdRevenueNetwork(ad.getNetworkName());
		event.setAdRevenueUnit(ad.getAdUnitId());
		event.setAdRevenuePlacement(ad.getPlacement());
		Adjust.trackAdRevenue(event);
	}
	
	@Override
	public void onGameClick(Games game){
		CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
// modify toolbar color
		if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
			// The toolbar colour is set only on API 23 and above.
			builder.setToolbarColor(ContextCompat.getColor(getContext(),R.color.toolbar_color));
		}
		CustomTabsIntent customTabsIntent = builder.build();
// open the game in Chrome
		customTabsIntent.intent.setPackage("com.android.chrome");
		// The intent is pinned to the Chrome package, so without Chrome startActivityForResult
		// throws ActivityNotFoundException and the same intent and request code go to
		// BrowserFallback.open.
		try {
			customTabsIntent.intent.setData(Uri.parse(game.getUrl()));
			startActivityForResult(customTabsIntent.intent, REQUEST_CODE_CHROME);
		} catch (ActivityNotFoundException e) {
// user doesn't has chrome installed
			BrowserFallback.open(this, customTabsIntent.intent, REQUEST_CODE_CHROME);
		}
		// A load starts on every tap so an interstitial may be ready when the custom tab returns
		// and onActivityResult checks isReady.
		interstitialAd.loadAd();
		
	}
	
	
}
