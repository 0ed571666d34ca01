/*
 * Builds the home screen. It has a set of category buttons, each swapping a different game
 * fragment into the frame container with a back-stack entry, and a horizontal slider whose items
 * come from a JSON list fetched over HTTP. While the fragment is resumed, refreshRunnable
 * refetches the list every 30 seconds and slideRunnable moves the slider forward every 3 seconds;
 * onPause stops both. Each fetch runs on OkHttp's worker thread and parses the body with Gson into
 * SliderItem objects. On the UI thread it then refills the shared sliders list, notifies the
 * adapter and rebuilds the page dots. A failure at any stage goes to handleLoadFailure, which
 * leaves the slider as it was.
 */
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import androidx.core.content.ContextCompat;

import app.resources.R;

import androidx.annotation.NonNull;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonParseException;

public class SliderFragment extends Fragment {

    public static final String TAG = SliderFragment.class.getSimpleName();
    public View rootView;
    /**
     * One indicator per slide. createDots rebuilds the array after each successful fetch, and
     * selectDot recolors it while scrolling or auto-sliding.
     */
    public ImageView[] dots;
    public RecyclerView sliderRecycler;
    public LinearLayout dotsContainer;
    /**
     * The same list instance is shared with SliderAdapter. Fetch results are copied into it and
     * the adapter is notified; the adapter is never handed a new list.
     */
    public List<SliderItem> sliders;
    public SliderAdapter sliderAdapter;
    public LinearLayoutManager layoutManager;
    public boolean autoSlideEnabled = true;
    /**
     * 30000 ms, so while resumed the list is refetched every 30 seconds.
     */
    public final int refreshDelayMillis = 30000;
    public static String sliderUrl = "https://slider-config.example/adslider.json";
    /**
     * Both handlers are built without a Looper argument, so they post to the looper of the thread
     * that creates the fragment.
     */
    public Handler refreshHandler = new Handler();
    public Handler slideHandler = new Handler();
    /**
     * The slide index that auto-scroll last moved to. Manual scrolling updates only the dots, not
     * this value.
     */
    public int currentPosition = 0;
    public OkHttpClient httpClient;
    public Gson gson;

    public static SliderFragment newInstance() {
        return new SliderFragment();
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.i(TAG, "onAttach");
    }

    /**
     * Each call builds a client that adds browser-style headers to every request through
     * withBrowserHeaders and retries on connection failure. It then sends one GET to sliderUrl
     * without blocking the caller.
     */
    public final void fetchSliders() {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> withBrowserHeaders(chain))
                .retryOnConnectionFailure(true)
                .build();

        Gson gson = new Gson();

        Request request = new Request.Builder()
                .url(sliderUrl)
                .build();

        // Async call for getting sliders from the server
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Covers network errors, timeouts and cancellation; no response was received, so
                // there is nothing to close.
                Log.e("SliderFragment", "Error in the request: " + e.getMessage());
                handleLoadFailure();

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // A response that fails this check, an HTML page, or a body that is not a slider list
                // goes to handleLoadFailure and leaves the current slides and dots unchanged.
                if (response.isSuccessful() && response.body() != null) {
                    // string() reads the whole body into memory and closes it, so this branch
                    // needs no explicit close.
                    String json = response.body().string();
                    // Only a body that begins with exactly this lowercase tag is caught here. Any
                    // other non-JSON text reaches Gson and fails in the try below.
                    if (json.startsWith("<html>")) {
                        Log.e("SliderFragment", "Received HTML response instead of JSON, possible bot detection triggered.");
                        handleLoadFailure();
                        return;
                    }
                    // The TypeToken keeps the generic List<SliderItem> type at runtime, so Gson
                    // builds SliderItem elements instead of generic maps.
                    Type listType = new TypeToken<List<SliderItem>>(){}.getType();
                    final List<SliderItem> fetchedSliders;
                    try {
                        // Malformed JSON throws a subclass of JsonParseException, which the catch
                        // below handles.
                        fetchedSliders = gson.fromJson(json, listType);
                    } catch (JsonParseException e) {
                        Log.e("SliderFragment", "Response is not a slider list: " + e.getMessage());
                        handleLoadFailure();
                        return;
                    }
                    // An empty body parses to null: nothing to show, the current slides stay.
                    if (fetchedSliders == null) {
                        handleLoadFailure();
                        return;
                    }

                    // When getActivity() returns null, the fetched slides are dropped and nothing
                    // changes until the next refresh.
                    if (getActivity() != null) {
                        // The list, the adapter and the dot views are changed only on the UI
                        // thread, because this callback runs on an OkHttp worker thread.
                        getActivity().runOnUiThread(() -> {
                            sliders.clear();
                            sliders.addAll(fetchedSliders);
                            sliderAdapter.notifyDataSetChanged();
                            // The dots are rebuilt to match the new count. For example, 5 slides
                            // give 5 dots with the first one selected.
                            createDots(fetchedSliders.size());
                        });
                    }
                } else {
                    Log.e("SliderFragment", "Error in server response");
                    // Closes the unread body of an unsuccessful response, which this branch does
                    // not consume; the success branch closes it through string().
                    response.close();
                    handleLoadFailure();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.slider_item_list, container, false);
        // Each button replaces whatever is in R.id.frame with a new instance of its category
        // fragment and adds the change to the back stack, so Back returns to this screen.
        rootView.findViewById(R.id.btnFreeGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                // A new fragment instance on every click, so the category screen starts with fresh
                // state each time.
                transaction.replace(R.id.frame, new GameListFragment3());
                // Every button uses the same back-stack name, so all these entries share one name.
                transaction.addToBackStack("Home Activity");
                transaction.commit();
            }
        });
        rootView.findViewById(R.id.btnPopularGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, new PopularFragment());
                transaction.addToBackStack("Home Activity");
                transaction.commit();
            }
        });
        rootView.findViewById(R.id.btnTopRateGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                // Opens the game grid with ads, GameListFragment7.
                transaction.replace(R.id.frame, new GameListFragment7());
                transaction.addToBackStack("Home Activity");
                transaction.commit();
            }
        });
        rootView.findViewById(R.id.btnBestGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, new GamesFragment());
                transaction.addToBackStack("Home Activity");
                transaction.commit();
            }
        });
        rootView.findViewById(R.id.btnMorePuzzleGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, new PuzzleGamesFragment());
                transaction.addToBackStack("Home Activity");
                transaction.commit();
            }
        });
        rootView.findViewById(R.id.btnActionGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, new GameListFragment2());
                transaction.addToBackStack("Home Activity");
                transaction.commit();
            }
        });
        rootView.findViewById(R.id.btnMoreRacingGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, new RacingGamesFragment());
                transaction.addToBackStack("Home Activity");
                transaction.commit();
            }
        });
        rootView.findViewById(R.id.btnMoreAirplaneGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, new AirGamesFragment());
                transaction.addToBackStack("Home Activity");
                transaction.commit();
            }
        });
        rootView.findViewById(R.id.btnSportsGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, new GamesFragment2());
                transaction.addToBackStack("Home Activity");
                transaction.commit();
            }
        });
        rootView.findViewById(R.id.btnBoxingGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, new GamesFragment5());
                transaction.addToBackStack("Home Activity");
                transaction.commit();
            }
        });
        rootView.findViewById(R.id.btnDrivingGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, new GameListFragment6());
                transaction.addToBackStack("Home Activity");
                transaction.commit();
            }
        });
        rootView.findViewById(R.id.btnGhosterRacingGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, new GameListFragment5());
                transaction.addToBackStack("Home Activity");
                transaction.commit();
            }
        });
        rootView.findViewById(R.id.btnGhosterGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, new AnimalGamesFragment());
                transaction.addToBackStack("Home Activity");
                transaction.commit();
            }
        });
        rootView.findViewById(R.id.btnMoreWarGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, new GamesFragment4());
                transaction.addToBackStack("Home Activity");
                transaction.commit();
            }
        });
        rootView.findViewById(R.id.btnAdventureGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, new GamesFragment3());
                transaction.addToBackStack("Home Activity");
                transaction.commit();
            }
        });
        rootView.findViewById(R.id.btnMoreArcadeGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, new GameListFragment());
                transaction.addToBackStack("Home Activity");
                transaction.commit();
            }
        });
        rootView.findViewById(R.id.btnMultiplayerGames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, new TwoPlayerFragment());
                transaction.addToBackStack("Home Activity");
                transaction.commit();
            }
        });
        // A fresh empty list for each view. The slider shows nothing until the first fetch fills
        // it.
        sliders = new ArrayList<>();
        sliderRecycler = rootView.findViewById(R.id.sliderRecycler);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        sliderRecycler.setLayoutManager(layoutManager);
        // The adapter gets the same list instance that fetchSliders later clears and refills.
        sliderAdapter = new SliderAdapter(getContext(), sliders);
        sliderRecycler.setAdapter(sliderAdapter);
        dotsContainer = rootView.findViewById(R.id.dotsContainer);

        // Update the selected dot while scrolling
        sliderRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first item that is even partly visible decides the selected dot, so during a
                // swipe the dot changes only after the earlier slide has fully left the screen.
                int position = layoutManager.findFirstVisibleItemPosition();
                selectDot(position);
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Can be called from OkHttp's worker thread. It moves the work to the UI thread, and does
     * nothing once getActivity() returns null.
     */
    public final void handleLoadFailure() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> onLoadFailureUi());
        }
    }

    public static void onLoadFailureUi() {
        // Nothing is shown when loading fails
    }

    /**
     * Copies each outgoing request and sets fixed User-Agent and Accept-Language headers, then
     * passes it on down the chain. Because header() is used rather than addHeader(), any existing
     * header with the same name is replaced.
     */
    public static Response withBrowserHeaders(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.3")
                .header("Accept-Language", "en-US,en;q=0.9")
                .build());
    }

    /**
     * Clears the old indicators and adds count new unselected ones, each with 8-pixel left and
     * right margins, then selects the first. A count of 0 leaves the container empty.
     */
    public final void createDots(int count) {
        dotsContainer.removeAllViews();
        dots = new ImageView[count];
        for (int i = 0; i < count; i++) {
            dots[i] = new ImageView(getContext());
            dots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.svg_radio_ready));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            dotsContainer.addView(dots[i], params);
        }
        if (dots.length > 0) {
            dots[0].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.svg_radio_select)); // Selected drawable
        }

    }

    /**
     * Resets every dot to the unselected drawable and then selects the dot at position, so exactly
     * one dot shows as selected. position must be a valid index into dots.
     */
    public final void selectDot(int position) {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.svg_radio_ready)); // Unselected drawable
        }
        if (dots.length > 0) {
            dots[position].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.svg_radio_select)); // Selected drawable
        }
    }

    /**
     * Reposts itself, so after onResume the list is fetched at once and then every
     * refreshDelayMillis until onPause removes it.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            fetchSliders();
            refreshHandler.postDelayed(this, refreshDelayMillis);
        }
    };

    /**
     * Moves one slide forward and wraps around: with 4 slides, position 3 goes to (3+1)%4 = 0. It
     * reposts every 3000 ms even while the list is empty, so sliding starts on its own once a
     * fetch fills the list.
     */
    public final Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            if (sliderAdapter.getItemCount() > 0) { // Ensure there are items
                currentPosition = (currentPosition + 1) % sliderAdapter.getItemCount(); // Cycle through items
                sliderRecycler.smoothScrollToPosition(currentPosition); // Scroll to the next item
                selectDot(currentPosition); // Update the dots
            }
            slideHandler.postDelayed(this, 3000); // Adjust the delay as needed
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Posting with no delay starts the first fetch at once; the runnable then schedules the
        // later ones itself.
        refreshHandler.post(refreshRunnable);
        slideHandler.post(slideRunnable); // Start the slide runnable
        Log.i(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing both runnables ends their cycles, since each one reschedules itself only from
        // inside run().
        refreshHandler.removeCallbacks(refreshRunnable);
        slideHandler.removeCallbacks(slideRunnable); // Stop the slide runnable
        Log.i(TAG, "onPause");
    }
}
