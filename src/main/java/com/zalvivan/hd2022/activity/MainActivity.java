package com.zalvivan.hd2022.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.zalvivan.hd2022.fragment.GenreTabFragment;
import com.zalvivan.hd2022.fragment.HomeFragment;
import com.zalvivan.hd2022.fragment.MovieTabFragment;
import com.zalvivan.hd2022.fragment.SeriesTabFragment;
import com.zalvivan.hd2022.fragment.SettingFragment;
import com.zalvivan.hd2022.pojo.Session;
import com.zalvivan.hd2022.pojo.Token;
import com.zalvivan.hd2022.pojo.accountDetail.Account;

import app.R;
import app.core.AppDialogs;
import app.core.AppPreferences;
import app.core.MovieApi;
import app.core.RetrofitProvider;
import app.databinding.DrawerNavBinding;

import res.DrawableIds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main screen: a navigation drawer that switches the home, movies, series, genres and settings
 * fragments in the content container. The home fragment comes first and gets the launch extras
 * that SplashActivity passes on (notification title, body, image, mediaType, metaData).
 */
public class MainActivity extends AppCompatActivity {

    DrawerNavBinding binding;

    private void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(binding.contentLayout.container.getId(), fragment)
                .commit();
    }

    private boolean onNavigationItemSelected(int id) {
        if (id == R.id.nav_home) {
            replaceFragment(new HomeFragment());
        } else if (id == R.id.nav_movies) {
            replaceFragment(new MovieTabFragment());
        } else if (id == R.id.nav_series) {
            replaceFragment(new SeriesTabFragment());
        } else if (id == R.id.nav_genres) {
            // GenreTabFragment requires "category"; "movie" picks the movie genres.
            Fragment fragment = new GenreTabFragment();
            Bundle args = new Bundle();
            args.putString("category", "movie");
            fragment.setArguments(args);
            replaceFragment(fragment);
        } else if (id == R.id.nav_settings) {
            replaceFragment(new SettingFragment());
        } else if (id == R.id.nav_search) {
            startActivity(new Intent(this, SearchActivity.class));
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * One sign-in step: the answer's body on success, the server-error dialog for an unsuccessful
     * answer and the no-internet dialog when the call fails.
     */
    private abstract class SignInStep<T> implements Callback<T> {
        abstract void onSuccess(T answer);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (response.isSuccessful()) {
                onSuccess(response.body());
            } else {
                AppDialogs.showServerErrorDialog(MainActivity.this);
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            AppDialogs.showNoInternetDialog(MainActivity.this);
        }
    }

    /**
     * Signs in to TMDB v3: a new request token, a session from it, then the account. It stores
     * LOGIN_STATUS 1 and SESSION_ID for the account calls, NAME, USER_NAME and USER_AVATAR (the
     * Gravatar hash) for SettingFragment, and shows the settings again so they read them. Once the
     * session is made, it also signs in to TMDB v4 for the v4 account lists (Recommendations).
     */
    public void requestLoginToken() {
        MovieApi movieApi = new RetrofitProvider().getTmdbRetrofit().create(MovieApi.class);
        movieApi.getNewRequestToken("YOUR_TMDB_API_KEY").enqueue(new SignInStep<Token>() {
            @Override
            void onSuccess(Token answer) {
                createSession(movieApi, answer.getRequestToken());
            }
        });
    }

    private void createSession(MovieApi movieApi, String requestToken) {
        movieApi.createSession("YOUR_TMDB_API_KEY", requestToken).enqueue(new SignInStep<Session>() {
            @Override
            void onSuccess(Session answer) {
                String sessionId = answer.getSessionId();
                new AppPreferences(MainActivity.this).putPreference("SESSION_ID", sessionId);
                new AppPreferences(MainActivity.this).putPreference("LOGIN_STATUS", 1);
                loadAccount(movieApi, sessionId);
                requestAccessToken();
            }
        });
    }

    /**
     * Signs in to TMDB v4: a new request token, then the user access token from it. It stores
     * ACCESS_TOKEN and ACCOUNT_OBJECT_ID for the v4 account calls.
     */
    private void requestAccessToken() {
        MovieApi movieApi = new RetrofitProvider().getTmdbV4Retrofit().create(MovieApi.class);
        movieApi.createRequestToken("Bearer YOUR_TMDB_ACCESS_TOKEN").enqueue(new SignInStep<Token>() {
            @Override
            void onSuccess(Token answer) {
                createAccessToken(movieApi, answer.getRequestToken());
            }
        });
    }

    private void createAccessToken(MovieApi movieApi, String requestToken) {
        movieApi.createAccessToken("Bearer YOUR_TMDB_ACCESS_TOKEN", requestToken).enqueue(new SignInStep<Token>() {
            @Override
            void onSuccess(Token answer) {
                new AppPreferences(MainActivity.this).putPreference("ACCESS_TOKEN", answer.getAccessToken());
                new AppPreferences(MainActivity.this).putPreference("ACCOUNT_OBJECT_ID", answer.getAccountId());
            }
        });
    }

    private void loadAccount(MovieApi movieApi, String sessionId) {
        movieApi.getAccount("YOUR_TMDB_API_KEY", sessionId).enqueue(new Callback<Account>() {
            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                if (response.isSuccessful()) {
                    Account account = response.body();
                    new AppPreferences(MainActivity.this).putPreference("ACCOUNT_ID", String.valueOf(account.getId()));
                    new AppPreferences(MainActivity.this).putPreference("NAME", account.getName());
                    new AppPreferences(MainActivity.this).putPreference("USER_NAME", account.getUsername());
                    new AppPreferences(MainActivity.this).putPreference("USER_AVATAR", account.getAvatar().getGravatar().getHash());
                }
                replaceFragment(new SettingFragment());
            }

            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                AppDialogs.showNoInternetDialog(MainActivity.this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DrawerNavBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.contentLayout.toolbar);
        binding.contentLayout.toolbar.setNavigationIcon(DrawableIds.menuIcon);
        binding.contentLayout.toolbar.setNavigationOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        binding.navigationView.inflateMenu(R.menu.drawer_menu);
        binding.navigationView.setNavigationItemSelectedListener(item -> onNavigationItemSelected(item.getItemId()));
        if (savedInstanceState == null) {
            Fragment home = new HomeFragment();
            home.setArguments(getIntent().getExtras());
            replaceFragment(home);
        }
    }
}
