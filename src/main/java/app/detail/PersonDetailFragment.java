/*
 * Shows a person's profile screen from a serialized Result passed in the arguments, plus three
 * lookups keyed by profileId. onCreateView fills the known-for grid after dropping titles excluded
 * by the filter lists in the stored METADATA JSON, then starts the profile-detail fetch. The
 * lookups run one after another: each fetcher is handed this fragment as its listener, the detail
 * callback starts the external-ids fetch, and the external-ids callback starts the image fetch, on
 * both the success and the exception paths. The link fields set by the external-ids step are what
 * the three link buttons open.
 */
package app.detail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zalvivan.hd2022.activity.MovieDetailActivity;
import com.zalvivan.hd2022.activity.SeriesDetailActivity;
import com.zalvivan.hd2022.pojo.moviedetail.MetaData;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;
import com.zalvivan.hd2022.pojo.popularPeople.ExternalIds;
import com.zalvivan.hd2022.pojo.popularPeople.Result;
import com.zalvivan.hd2022.pojo.popularPeople.info.ProfileDetail;
import com.zalvivan.hd2022.pojo.popularPeople.info.ProfileImage;

import app.core.AppPreferences;
import app.databinding.PersonDetailBinding;
import app.network.ExternalIdsFetcher;
import app.network.PersonProfileFetcher;
import app.network.ProfileImageFetcher;
import app.ui.ImageGalleryAdapter;
import app.ui.MovieListAdapter;

import res.IntegerRes;
import res.StringIds;

import app.listener.ExternalIdsListener;
import app.listener.ProfileImagesListener;
import app.listener.PersonDetailListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PersonDetailFragment extends Fragment implements PersonDetailListener, ProfileImagesListener, ExternalIdsListener, MovieListAdapter.OnMovieItemListener {
    /**
     * Person summary from the arguments; only its known-for list is read here.
     */
    Result profile;
    /**
     * Key passed to all three fetchers.
     */
    String profileId;
    PersonDetailBinding binding;

    /**
     * Set only in onExternalIdsLoaded, in the same step that makes the matching button visible;
     * each is a string-resource prefix followed by the id.
     */
    String twitterUrl,instagramUrl,facebookUrl;

    /**
     * Raw id kept for the older-app form in buildFacebookUrl, which does not use the prefixed URL.
     */
    String facebookId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PersonDetailBinding.inflate(inflater,container,false);

        profileId = requireArguments().getString("profileId");
        profile = (Result) requireArguments().getSerializable("profileDetails");

        // Column count comes from an integer resource, so it can differ per resource qualifier.
        GridLayoutManager gm = new GridLayoutManager(getActivity(), getResources().getInteger(IntegerRes.columnCount));
        binding.knownForRecycler.setHasFixedSize(true);
        binding.knownForRecycler.setLayoutManager(gm);
        // With the empty default, gson has nothing to parse and meta can come back null; the try
        // below then skips the known-for section.
        String metadata = (String) new AppPreferences(requireActivity()).getPreference("METADATA", "");

        Gson gson = new Gson();
        MetaData meta = gson.fromJson(metadata,MetaData.class);

        // Any exception in this block only skips the known-for section; the button listeners and
        // the profile load below still run.
        try {
            if (profile.getKnownFor().size()>0){
                binding.knownForLayout.setVisibility(View.VISIBLE);
                List<Movie> checkedList = new ArrayList<>();

                //filter and check add
                for (int index=0;index<profile.getKnownFor().size();index++){
                    Movie movie = profile.getKnownFor().get(index);

                    List<String> filteredLanguage = meta.getFilterLanguage();
                    List<String> filteredTmdbMovieIds = meta.getFilteredTmdbMovieId();
                    List<String> filteredTmdbTvId = meta.getFilteredTmdbTvId();

                    // A title is kept only when all three filter lists exist and its original
                    // language and id appear in none of them; if any list is null, nothing is
                    // filtered. E.g. a language list of ["xx"] drops a title whose original
                    // language is "xx".
                    if (filteredLanguage!=null && filteredTmdbMovieIds!=null && filteredTmdbTvId!=null){
                        if (!filteredLanguage.contains(movie.getOriginalLanguage()) && !filteredTmdbMovieIds.contains(movie.getId()) && !filteredTmdbTvId.contains(movie.getId())){
                            checkedList.add(movie);
                        }
                    }else {
                        checkedList.add(movie);
                    }
                }

                // When every title is filtered out, no adapter is set and the section stays
                // visible but empty.
                if (checkedList.size()>0){
                    MovieListAdapter adapter = new MovieListAdapter(checkedList, this);
                    binding.knownForRecycler.setAdapter(adapter);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        //handling the click
        binding.facebookButton.setOnClickListener((view)->{
            //open the facebook page
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
            // Resolved at click time, so the installed-app check reflects the device state when
            // the button is tapped.
            String facebookUrl = buildFacebookUrl();
            facebookIntent.setData(Uri.parse(facebookUrl));
            startActivity(facebookIntent);
        });
        binding.instagramButton.setOnClickListener((view)->{
            //open the instagram profile
            openInstagram();
        });
        binding.twitterButton.setOnClickListener((view)->{
            //open the twitter profile
            openTwitter();
        });

        //load the profile details
        loadProfileDetail();


        return binding.getRoot();
    }

    private void loadProfileImages() {
        ProfileImageFetcher fetcher = new ProfileImageFetcher(requireActivity(),profileId,this);
        fetcher.fetchProfileImage();
    }

    private void loadProfileDetail(){
        PersonProfileFetcher fetcher = new PersonProfileFetcher(requireActivity(),profileId,this);
        fetcher.fetchProfile();
    }

    private void loadExternalIds(){
        ExternalIdsFetcher fetcher = new ExternalIdsFetcher(requireActivity(),profileId,this);
        fetcher.fetchExternalIds();
    }

    @Override
    public void onProfileDetailLoaded(ProfileDetail data) {
        try {
            //set the biography
            binding.biographyText.setText(data.getBiography());
            binding.birthPlaceText.setText("Birth Place: " + data.getPlaceOfBirth());

            // A null or empty death day is treated as still living, and age is measured up to
            // today's date.
            if (data.getDeathday() == null || data.getDeathday().isEmpty()){

                //get the current date
                String currentDate = "";
                try {
                    // Same yyyy-MM-dd pattern that yearsBetween parses, so today's date can be
                    // compared with the birthday string.
                    DateFormat simple = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date date = new Date();
                    currentDate = simple.format(date);
                } catch (Exception ex){
                    ex.printStackTrace();
                }

                //still living
                if (currentDate != null){
                    String age = yearsBetween(data.getBirthday(), currentDate);
                    binding.birthdayText.setText("Born on: " + data.getBirthday() + " "+"(" + age + ")");
                }else {
                    binding.birthdayText.setText("Born on: " + data.getBirthday());
                }
            } else {
                //already dead
                binding.deathdayText.setVisibility(View.VISIBLE);
                binding.deathdayText.setText("Died on: " + data.getDeathday());

                // Age at death is measured between the two stored date strings rather than to
                // today.
                String ageAtDeath = yearsBetween(data.getBirthday(),data.getDeathday());

                binding.birthdayText.setText("Born on: " + data.getBirthday() + " "+"(" + ageAtDeath + ")");
            }

            //set the also known as
            if (data.getAlsoKnownAs() != null && data.getAlsoKnownAs().size()>0){
                // Only the first alias is shown.
                binding.knownAsText.setText("Known As: " + data.getAlsoKnownAs().get(0));
            }else {
                binding.knownAsText.setVisibility(View.GONE);
            }

            //load the external ids
            loadExternalIds();
        }catch (Exception e){
            // A field that cannot be shown does not stop the external ids and images.
            loadExternalIds();
        }
    }

    @Override
    public void onProfileImagesLoaded(ProfileImage data) {
        try {
            // A null profiles list throws into the catch, leaving the images section as it was.
            if (data.getProfiles().size()>0){
                binding.imagesLayout.setVisibility(View.VISIBLE);
                //set up the recyclerview
                binding.imagesRecycler.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL,false));
                ImageGalleryAdapter adapter = new ImageGalleryAdapter(requireActivity(),data.getProfiles());
                binding.imagesRecycler.setAdapter(adapter);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onMovieClick(Movie item) {
        // Items with no media type do nothing; any type other than "movie" (case-insensitive)
        // opens the series screen.
        if (item.getMediaType()!=null){
            if (item.getMediaType().equalsIgnoreCase("movie")){
                //open movie activity
                MovieDetailActivity.start(requireActivity(),item);
            }else {
                SeriesDetailActivity.start(requireActivity(),item);
            }
        }
    }

    @Override
    public void onExternalIdsLoaded(ExternalIds data) {
        try {
            // Each link is checked on its own, so a person can get any subset of the three
            // buttons; images are loaded afterwards even if this block throws.
            if (data.getFacebookId() != null && !data.getFacebookId().isEmpty()){
                //show
                binding.facebookButton.setVisibility(View.VISIBLE);
                facebookId = data.getFacebookId();
                facebookUrl = getResources().getString(StringIds.facebookPrefix) + data.getFacebookId();
            }

            if (data.getInstagramId() != null && !data.getInstagramId().isEmpty()){
                //show
                binding.instagramButton.setVisibility(View.VISIBLE);
                instagramUrl = getResources().getString(StringIds.instagramPrefix)+ data.getInstagramId();
            }

            if (data.getTwitterId() != null && !data.getTwitterId().isEmpty()){
                //show
                binding.twitterButton.setVisibility(View.VISIBLE);
                twitterUrl = getResources().getString(StringIds.twitterPrefix) + data.getTwitterId();
            }

            //load profile images
            loadProfileImages();

        }catch (Exception e){
            //load profile images
            loadProfileImages();

            e.printStackTrace();
        }
    }

    /**
     * Computes whole years as elapsed days divided by 365, with both dates in yyyy-MM-dd. E.g.
     * 2000-01-01 to 2020-01-01 is 7305 days, and 7305 / 365 = 20. Returns null if either date is
     * null or fails to parse.
     */
    public String yearsBetween(String birthday,String endDate){
        try {
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date birthDate = simpleDate.parse(birthday);
            Date end = simpleDate.parse(endDate);
            long diff = end.getTime() - birthDate.getTime();

            // Division by DAY_IN_MILLIS drops any partial day.
            long days = diff / android.text.format.DateUtils.DAY_IN_MILLIS;

            // The cast applies to days before the division, so this is integer division and the
            // remainder is dropped.
            return String.valueOf((int) days / 365);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public void openInstagram(){

        // The intent first targets the named package; if no activity there handles the URI, the
        // same URI is sent without a package so any other handler can take it.
        Uri uri = Uri.parse(instagramUrl);
        Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);

        appIntent.setPackage("com.instagram.android");

        try {
            startActivity(appIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(instagramUrl)));
        }
    }

    public void openTwitter(){

        // Same app-first, then any-handler order as openInstagram, using twitterUrl.
        Uri uri = Uri.parse(twitterUrl);
        Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);

        appIntent.setPackage("com.twitter.android");

        try {
            startActivity(appIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(twitterUrl)));
        }
    }


    public String buildFacebookUrl(){
        //Check if Facebook Application is available
        PackageManager packageManager = getActivity().getPackageManager();

        try {
            // Throws NameNotFoundException when the package is absent, which the catch maps to the
            // web URL.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            boolean activated = packageManager.getApplicationInfo("com.facebook.katana", 0).enabled;
            if(activated){
                if(versionCode >= 3002850){
                    //newer versions of fb app
                    return "fb://facewebmodal/f?href=" + facebookUrl;
                }
                else{
                    //older versions of fb app
                    return "fb://page/" + facebookId;
                }
            } else{
                return facebookUrl; //normal web url
            }
        } catch (PackageManager.NameNotFoundException e) {
            return facebookUrl; //normal web url
        }
    }

}
