package app.games;

import app.slider.SliderAdapter;
import app.slider.SliderItem;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import tf.c0_2;
import tf.e0_2;
import tf.e_2;
import tf.f_2;
import tf.w_2;
import tf.z_2;

import u0.ContextCompat;

import app.resources.R;

import f.NonNull;

/**
 * Home screen with an auto-advancing slider fed from a remote JSON list, dot indicators, and one
 * button per game category.
 */
public class SliderFragment extends Fragment {

    public static final String TAG = "y";
    public View rootView;
    public ImageView[] dots;
    public RecyclerView sliderRecycler;
    public LinearLayout dotsContainer;
    public List<SliderItem> sliders;
    public SliderAdapter sliderAdapter;
    public LinearLayoutManager layoutManager;
    public boolean autoSlideEnabled = true;
    /**
     * Used only by refreshRunnable: while resumed, the slider list is refetched every 30 000 ms
     * (30 s). Auto-advance uses its own 3000 ms delay.
     */
    public final int slideDelayMillis = 30000;
    public String sliderUrl;
    /**
     * The no-argument Handler binds to the constructing thread's looper. The runnables posted to
     * it touch views, so the fragment must be created on the main thread.
     */
    public Handler refreshHandler = new Handler();
    public Handler slideHandler = new Handler();
    public int currentPosition = 0;
    public z_2 httpClient;
    public od.f_2 gson;

    public static SliderFragment newInstance() {
        return new SliderFragment();
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.i(TAG, "onAttach");
    }

    /**
     * Builds a new client and parser on every call. The callbacks do not update views directly;
     * list and dot changes are posted with runOnUiThread.
     */
    public final void fetchSliders() {
        z_2 httpClient = new z_2.b_2()
                .a(chain -> withBrowserHeaders(chain))
                .z(true)
                .d();

        od.f_2 gson = new od.f_2();

        c0_2 request = new c0_2.a_2()
                .p("https://slider-config.example/adslider.json")
                .b();

        // Async call for getting sliders from the server
        httpClient.a(request).H(new f_2() {
            @Override
            public void a(@NonNull e_2 call, @NonNull IOException e) {
                Log.e("SliderFragment", "Error in the request: " + e.getMessage());
                handleLoadFailure();

            }

            @Override
            public void b(@NonNull e_2 call, @NonNull e0_2 response) throws IOException {
                // A response that fails this check, or an HTML page, goes to handleLoadFailure and
                // leaves the current slides and dots unchanged.
                if (response.q1() && response.a() != null) {
                    String json = response.a().D();
                    // Only a body starting exactly with "<html>" is treated as a page instead of
                    // JSON. The match is case- and whitespace-sensitive.
                    if (json.startsWith("<html>")) {
                        Log.e("SliderFragment", "Received HTML response instead of JSON, possible bot detection triggered.");
                        handleLoadFailure();
                        return;
                    }
                    // The anonymous subclass carries the full List<SliderItem> type, which a plain
                    // class literal cannot express.
                    Type listType = new ud.a_2<List<SliderItem>>(){}.h();
                    final List<SliderItem> fetchedSliders = gson.l(json, listType);

                    // When h() returns null, the fetched slides are dropped and nothing changes
                    // until the next refresh.
                    if (h() != null) {
                        h().runOnUiThread(() -> {
                            // The contents are replaced, not the reference, so the list instance
                            // passed to SliderAdapter in onCreateView stays the one being shown.
                            // The dots are then rebuilt to the new count with the first one
                            // selected.
                            sliders.clear();
                            sliders.addAll(fetchedSliders);
                            sliderAdapter.notifyDataSetChanged();
                            createDots(fetchedSliders.size());
                        });
                    }
                } else {
                    Log.e("SliderFragment", "Error in server response");
                    handleLoadFailure();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.slider_item_list, container, false);
        // Every button below repeats the same four-step transaction. Only the fragment placed in
        // R.id.frame differs.
        rootView.findViewById(R.id.btnFreeGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = K().r();
                transaction.D(R.id.frame, new GameListFragment3());
                transaction.p("Home Activity");
                transaction.r();
            }
        });
        rootView.findViewById(R.id.btnPopularGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = K().r();
                transaction.D(R.id.frame, new PopularFragment());
                transaction.p("Home Activity");
                transaction.r();
            }
        });
        rootView.findViewById(R.id.btnTopRateGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = K().r();
                transaction.D(R.id.frame, new GameListFragment7());
                transaction.p("Home Activity");
                transaction.r();
            }
        });
        rootView.findViewById(R.id.btnBestGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = K().r();
                transaction.D(R.id.frame, new GamesFragment());
                transaction.p("Home Activity");
                transaction.r();
            }
        });
        rootView.findViewById(R.id.btnMorePuzzleGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = K().r();
                transaction.D(R.id.frame, new PuzzleGamesFragment());
                transaction.p("Home Activity");
                transaction.r();
            }
        });
        rootView.findViewById(R.id.btnActionGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = K().r();
                transaction.D(R.id.frame, new GameListFragment2());
                transaction.p("Home Activity");
                transaction.r();
            }
        });
        rootView.findViewById(R.id.btnMoreRacingGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = K().r();
                transaction.D(R.id.frame, new RacingGamesFragment());
                transaction.p("Home Activity");
                transaction.r();
            }
        });
        rootView.findViewById(R.id.btnMoreAirplaneGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = K().r();
                transaction.D(R.id.frame, new AirGamesFragment());
                transaction.p("Home Activity");
                transaction.r();
            }
        });
        rootView.findViewById(R.id.btnSportsGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = K().r();
                transaction.D(R.id.frame, new GamesFragment2());
                transaction.p("Home Activity");
                transaction.r();
            }
        });
        rootView.findViewById(R.id.btnBoxingGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = K().r();
                transaction.D(R.id.frame, new GamesFragment5());
                transaction.p("Home Activity");
                transaction.r();
            }
        });
        rootView.findViewById(R.id.btnDrivingGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = K().r();
                transaction.D(R.id.frame, new GameListFragment6());
                transaction.p("Home Activity");
                transaction.r();
            }
        });
        rootView.findViewById(R.id.btnGhosterRacingGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = K().r();
                transaction.D(R.id.frame, new GameListFragment5());
                transaction.p("Home Activity");
                transaction.r();
            }
        });
        rootView.findViewById(R.id.btnGhosterGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = K().r();
                transaction.D(R.id.frame, new GhosterGamesFragment());
                transaction.p("Home Activity");
                transaction.r();
            }
        });
        rootView.findViewById(R.id.btnMoreWarGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = K().r();
                transaction.D(R.id.frame, new GamesFragment4());
                transaction.p("Home Activity");
                transaction.r();
            }
        });
        rootView.findViewById(R.id.btnAdventureGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = K().r();
                transaction.D(R.id.frame, new GamesFragment3());
                transaction.p("Home Activity");
                transaction.r();
            }
        });
        rootView.findViewById(R.id.btnMoreArcadeGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = K().r();
                transaction.D(R.id.frame, new GameListFragment());
                transaction.p("Home Activity");
                transaction.r();
            }
        });
        rootView.findViewById(R.id.btnMultiplayerGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = K().r();
                transaction.D(R.id.frame, new TwoPlayerFragment());
                transaction.p("Home Activity");
                transaction.r();
            }
        });
        // sliders and the adapter are created here, before onResume starts the refresh and slide
        // loops that read them.
        sliders = new ArrayList<>();
        sliderRecycler = (RecyclerView) rootView.findViewById(R.id.sliderRecycler);
        layoutManager = new LinearLayoutManager(B(), LinearLayoutManager.HORIZONTAL, false);
        sliderRecycler.setLayoutManager(layoutManager);
        sliderAdapter = new SliderAdapter(B(), sliders);
        sliderRecycler.setAdapter(sliderAdapter);
        dotsContainer = (LinearLayout) rootView.findViewById(R.id.dotsContainer);

        // Update the selected dot while scrolling
        sliderRecycler.r(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int position = layoutManager.y2();
                // The highlighted dot follows the position reported by layoutManager on every
                // scroll step, including steps caused by slideRunnable.
                selectDot(position);
            }
        });
        return rootView;
    }

    @Override
    public void U0() {
        super.U0();
    }

    /**
     * Failure handling runs on the UI thread. onLoadFailureUi does nothing, so a failed fetch
     * simply keeps whatever is already shown.
     */
    public final void handleLoadFailure() {
        if (h() != null) {
            h().runOnUiThread(() -> onLoadFailureUi());
        }
    }

    public static void onLoadFailureUi() {
        // Nothing is shown when loading fails
    }

    /**
     * Adds a desktop browser User-Agent and an English Accept-Language to each request that passes
     * through the chain.
     */
    public static e0_2 withBrowserHeaders(w_2.a_2 chain) throws IOException {
        return chain.i(chain.c().h()
                .h("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.3")
                .h("Accept-Language", "en-US,en;q=0.9")
                .b());
    }

    /**
     * Rebuilds the indicator row to exactly count dots. A count of 0 leaves the row empty and dots
     * as a zero-length array. The margins are raw pixels (8 px), not dp, so the visible spacing
     * depends on screen density.
     */
    public final void createDots(int count) {
        dotsContainer.removeAllViews();
        dots = new ImageView[count];
        for (int i = 0; i < count; i++) {
            dots[i] = new ImageView(B());
            dots[i].setImageDrawable(ContextCompat.getDrawable(B(), R.drawable.svg_radio_ready));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            dotsContainer.addView(dots[i], params);
        }
        if (dots.length > 0) {
            dots[0].setImageDrawable(ContextCompat.getDrawable(B(), R.drawable.svg_radio_select)); // Selected drawable
        }

    }

    /**
     * Clears every dot, then highlights one. position must lie in 0..dots.length-1.
     */
    public final void selectDot(int position) {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setImageDrawable(ContextCompat.getDrawable(B(), R.drawable.svg_radio_ready)); // Unselected drawable
        }
        if (dots.length > 0) {
            dots[position].setImageDrawable(ContextCompat.getDrawable(B(), R.drawable.svg_radio_select)); // Selected drawable
        }
    }

    /**
     * Reposts itself, so after onResume the list is fetched at once and then every
     * slideDelayMillis until onPause removes it.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            fetchSliders();
            refreshHandler.postDelayed(this, slideDelayMillis);
        }
    };

    public final Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            if (sliderAdapter.getItemCount() > 0) { // Ensure there are items
                // Wraps to 0 after the last item: with 4 items the positions run 1, 2, 3, 0.
                // Taking the modulo on each step keeps the result below the current count even if
                // a refresh shrank the list.
                currentPosition = (currentPosition + 1) % sliderAdapter.getItemCount(); // Cycle through items
                sliderRecycler.K1(currentPosition); // Scroll to the next item
                selectDot(currentPosition); // Update the dots
            }
            // Reposted even when the list is empty, so the loop keeps checking every 3 s until
            // items arrive.
            slideHandler.postDelayed(this, 3000); // Adjust the delay as needed
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Both loops start immediately on each resume. onPause removes them, so resuming again
        // never stacks a second copy.
        refreshHandler.post(refreshRunnable);
        slideHandler.post(slideRunnable); // Start the slide runnable
        Log.i(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pending posts are removed. A fetch already in flight still completes and can update
        // the list while paused.
        refreshHandler.removeCallbacks(refreshRunnable);
        slideHandler.removeCallbacks(slideRunnable); // Stop the slide runnable
        Log.i(TAG, "onPause");
    }
}
