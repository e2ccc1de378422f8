/*
 * Shows worker or voter records as map markers next to the device's location. Menu filters switch
 * which endpoint supplies the markers. fetchMarkerData asks for one page using the current filter
 * and currentPage; its callback stores lastPage and the page data, and updateAllMarkerOnMap draws
 * them. updateAllMarkerOnMap then raises currentPage and calls fetchMarkerData again until
 * lastPage is reached, so all pages load one after another. Earlier record markers are cleared
 * only when page 1 arrives. A first tap on a marker opens its info window and a second tap on the
 * same title opens directions, while onPause cancels the pending call and stops location updates.
 */
package com.telnorel.haryana.candidate.ui_pack;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.VoterBasicInfoItem;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.WorkerListResponse;
import com.telnorel.haryana.candidate.candidate_records.dialogs.MarkerFilterDialogFragment;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.VillageResponse;
import com.telnorel.haryana.candidate.network.RetroAgentInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity registers itself as the map-ready, location, marker-click and navigation-item
 * listener, so all of these callbacks share the fields below.
 */
public class MapsActivity extends BaseActivity implements OnMapReadyCallback, LocationListener, GoogleMap.OnMarkerClickListener
        , NavigationView.OnNavigationItemSelectedListener {
    private static final String TAG = "MapsActivity";
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 111;
    /**
     * Holds the village id from the filter dialog. It is static, so it keeps its value across
     * instances of this activity, and while it is null the village filter falls back to the
     * unfiltered endpoint.
     */
    private static String mChooserId;
    /**
     * fetchMarkerData compares this label case-insensitively; any value other than the person or
     * village labels selects the unfiltered endpoint.
     */
    private static String mTypeFilter = "all";
    /**
     * The single marker request in flight; fetchMarkerData cancels it before replacing it, and
     * onPause cancels it too.
     */
    Call<WorkerListResponse> call = null;
    private ProgressDialog mProgressDialog = null;
    /**
     * lastPage is taken from each response; currentPage is the page being requested, and a value
     * of 1 also makes updateAllMarkerOnMap clear the old markers.
     */
    int lastPage = 1;
    int currentPage = 1;
    /**
     * Title of the marker whose info window was opened last; onMarkerClick uses it to detect a
     * repeated tap.
     */
    String titletext;
    Button goButton;
    private double latitude, longitude;
    private GoogleMap mMap;
    /**
     * Marker for the device's own position, kept so the next fix can remove it.
     */
    private Marker marker;
    /**
     * Record markers kept so they can be removed when page 1 is loaded again.
     */
    private final List<Marker> workerMarkers = new ArrayList<>();
    /**
     * Data of the most recently received page only.
     */
    private List<VoterBasicInfoItem> resultList;
    private LatLng myPosition = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_map);
        // getMapAsync calls onMapReady later, so mMap stays null until then, and fetch results or
        // location fixes that arrive earlier are not drawn.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        //Action bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Resets the static filter so a new screen starts unfiltered even if an earlier instance
        // left a filter set; mChooserId is not reset.
        mTypeFilter = "All";
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Actionbar Filters
        getMenuInflater().inflate(R.menu.menu_map_filter_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false for items not handled here, so the menu system can pass them on.
        boolean flag= true;
        //Marker Filter
        switch (item.getItemId()) {
            case R.id.menu_person_filter:
                mTypeFilter ="Choose Person";
                currentPage = 1;
                //Fetch marker data according to filter
                fetchMarkerData();
                break;
            // This item only opens the dialog; markers reload once a village id comes back through
            // messageInvoker.
            case R.id.menu_village_filter:
                mTypeFilter ="Choose Village";
                //Show village filter popup
                chooseFilter(mTypeFilter);
                break;
            case R.id.menu_clear_filter:
                mTypeFilter ="All";
                currentPage = 1;
                //Clear marker Filter
                fetchMarkerData();
                break;
            default:
                flag= false;
                break;
        }
        return flag;
    }

    @Override
    protected void onResume() {
        // All three run on every resume. currentPage is reset here, so the markers are fetched
        // again from the first page.
        super.onResume();
        //Update location
        trackLocation();
        //Fetch marker data
        currentPage = 1;
        fetchMarkerData();
        //Fetch village list
        fetchVillageList();

    }

    /**
     * Passes this activity to the dialog as its callback and uses the label as both dialog type
     * and fragment tag. Setting mTypeFilter here makes the next fetch use the village endpoint.
     */
    public void chooseFilter(String view) {
        // To show Popup dialog of village selection
        FragmentManager fm = getSupportFragmentManager();
        MarkerFilterDialogFragment filterDialogFragment = new MarkerFilterDialogFragment();
        filterDialogFragment.setActivityInfoInterface(this);
        filterDialogFragment.setType(view);
        mTypeFilter = view;
        filterDialogFragment.show(fm, view);
    }

    /**
     * Cancelling the pending call also ends the page chain, because onFailure requests no further
     * page. onResume starts the location updates and the fetch again from page 1.
     */
    @Override
    public void onPause() {
        if (call != null) {
            if (!call.isCanceled()) {
                call.cancel();
            }
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        super.onPause();
    }

    /**
     * Each call shows its own progress dialog, which that call's callback dismisses;
     * mProgressDialog only tracks the newest one for onPause.
     */
    public void fetchMarkerData() {
        if(Constants.isDebug)
             Log.d(TAG,"getWorkerListResponses: ");
        // Retrofit reports a cancelled call through onFailure, which dismisses that older call's
        // own dialog.
        if (call != null)
            call.cancel();
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Fetching worker location list...");
        progress.show();
        mProgressDialog = progress;
        //Fetch Data
        RetroAgentInterface apiService = RetroFitClientAccessor.getSWTokenClient();
        // Example: filter Choose Village with mChooserId 12 and currentPage 3 requests page 3 of
        // the village endpoint; with mChooserId null it requests page 3 of the unfiltered list.
        if("Choose Person".equalsIgnoreCase(mTypeFilter))
            call = apiService.getStrongHold(currentPage);
        else if("Choose Village".equalsIgnoreCase(mTypeFilter)){
            if(mChooserId!=null)
                //Get markers by village
                call = apiService.getMarkerByVillageWorkers(currentPage,mChooserId);
            else
                call = apiService.getMarkerWorkers(currentPage);
        }else
            call = apiService.getMarkerWorkers(currentPage);
        call.enqueue(new Callback<WorkerListResponse>() {
            @Override
            public void onResponse(Call<WorkerListResponse> call, Response<WorkerListResponse> response) {
                if (response.isSuccessful()) {
                    if(response.body()!=null){
                        // lastPage must be stored before updateAllMarkerOnMap runs, because that
                        // method compares it with currentPage to decide whether to request another
                        // page.
                        lastPage = response.body().getLastPage();
                        resultList = response.body().getData();
                        updateAllMarkerOnMap();
                    }
                    if(Constants.isDebug)
                        Log.d(TAG, "onResponse: "+response.toString());
                } else {
                    // The error body is parsed as ErrorResponse and toasted only when
                    // Constants.isDebug is set. Any exception is caught, so the dialog below is
                    // still dismissed.
                    ErrorResponse errorResponse = null;
                    try {
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if(Constants.isDebug){
                            Log.d(TAG, "onResponse error: "+errorResponse.toString());
                            if(!isFinishing())
                                Toast.makeText(MapsActivity.this,errorResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        if(Constants.isDebug)
                            Log.d(TAG, "onResponse error: "+e.getMessage());
                        if(Constants.isDebug)
                            if(!isFinishing())
                                Toast.makeText(MapsActivity.this,"Try Later",Toast.LENGTH_SHORT).show();
                    }
                }
                if (progress != null) {
                    progress.dismiss();
                }
            }
            @Override
            public void onFailure(Call<WorkerListResponse> call, Throwable t) {
                if (progress != null) {
                    progress.dismiss();
                }
            }
        });
    }
    /**
     * Without fine location permission it asks for it and returns; onRequestPermissionsResult
     * calls this method again once the permission is granted. Otherwise it shows the last known
     * fix at once, then asks the best enabled provider for updates every 2000 ms or 100 m. If no
     * provider is enabled it returns before registering.
     */
    private void trackLocation() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ASK_PERMISSIONS);
            return;
        }
        // mMap can still be null when onResume runs before onMapReady; in that case onMapReady
        // turns on the location layer itself.
        if (mMap != null)
            mMap.setMyLocationEnabled(true);
        LocationManager locationManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        String provider = locationManager.getBestProvider(criteria, true);
        if (provider == null)
            return;
        Location location = locationManager.getLastKnownLocation(provider);
        if(location!=null){
            onLocationChanged(location);
        }
        locationManager.requestLocationUpdates(provider, 2000, 100, this);

    }
    /**
     * Records with null or unparsable coordinates are skipped. The camera moves to the last marker
     * placed on this page, or stays put if none was placed. Example: with lastPage 3, page 1 is
     * drawn, currentPage becomes 2 and page 2 is requested, and page 3 ends the chain.
     */
    private void updateAllMarkerOnMap() {
        //Update all marker on map.
        if (mMap != null) {
            LatLng latLng = null;
            if (currentPage == 1) {
                for (Marker old : workerMarkers)
                    old.remove();
                workerMarkers.clear();
            }
            for (VoterBasicInfoItem item : resultList) {
                if (item.getLatitude() == null || item.getLongitude() == null)
                    continue;
                //if latitude and longitude not null
                try {
                    latLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                    //Set marker
                    Marker workerMarker = mMap.addMarker(new MarkerOptions().position(latLng).title(item.getName() + "(" + item.getVillage() + ")").snippet(getSnippet(item)));
                    workerMarkers.add(workerMarker);
                    // The record is stored as the marker tag so the info window adapter can read
                    // its image.
                    workerMarker.setTag(item);
                    // Sets a fresh adapter for each marker; the adapter applies to every marker on
                    // the map, the location marker included.
                    updateInfoWindow(mMap);
                } catch (NumberFormatException e) {
                    Log.i(TAG, "updateAllMarkerOnMap: "+e.toString());
                }
            }
            updateMapPosition(latLng);
        }
        // Load the next page, if any
        if (currentPage < lastPage) {
            // This runs even when mMap is null, so all pages are still fetched even though nothing
            // is drawn.
            currentPage++;
            fetchMarkerData();
        }
    }

    /**
     * Joins one labelled line per present field. Name, Patron, Voter Id, House No and Village only
     * need to be non-null; Mobile and Booth Name must also be non-empty; Booth is left out when it
     * is 0. Each line starts with a newline, so the text begins with one.
     */
    private String getSnippet(VoterBasicInfoItem item) {
        return new StringBuffer()
                .append((item.getName()!=null?("\nName: "+item.getName()):""))
                .append((item.getPatron()!=null?("\nPatron: "+item.getPatron()):""))
                .append((item.getVoterId()!=null?("\nVoter Id: "+item.getVoterId()):""))
                .append((item.getHouseNo()!=null?("\nHouse No: "+item.getHouseNo()):""))
                .append((item.getMobileNo()!=null&&!item.getMobileNo().isEmpty()?("\nMobile: "+item.getMobileNo()):""))
                .append((item.getBooth()!=0?("\nBooth: "+item.getBooth()):""))
                .append((item.getBoothName()!=null&&!item.getBoothName().isEmpty()?("\nBooth Name: "+item.getBoothName()):""))
                .append((item.getVillage()!=null?("\nVillage: "+item.getVillage()):""))
                .toString();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The click listener is set before the permission check, so marker taps work even when the
        // location layer stays off.
        mMap.setOnMarkerClickListener(this);
        // With neither permission granted the method returns early; trackLocation enables the
        // location layer once the permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Permission of location not enabled",Toast.LENGTH_SHORT).show();
            return;
        }
        mMap.setMyLocationEnabled(true);

        mMap.setOnMarkerClickListener(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // The coordinates are kept even before the map is ready, but the marker is placed only
        // once mMap exists.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        myPosition = new LatLng(latitude, longitude);

        // The marker field holds the previous location marker, so that one is removed before
        // the new location marker is placed.
        if (marker != null) //Remove previous marker if not null and has set in map
            marker.remove();

        if (mMap != null) {
            marker = mMap.addMarker(new MarkerOptions()
                .position(myPosition)
                .title(getString(R.string.myLocation)));
            // Each fix recentres the camera on the device, which can move the view away from the
            // record markers.
            updateMapPosition(myPosition);
            //Update marker info window
            updateInfoWindow(mMap);
        }
    }
    /**
     * Jumps to zoom 18, then animates out to zoom 16 at the same point. Callers need mMap to be
     * set; a null latLng does nothing.
     */
    private void updateMapPosition(LatLng latLng) {
        if (latLng != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        }
    }
    private void updateInfoWindow(GoogleMap map) {
        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            Marker marker;
            @Override
            public View getInfoWindow(Marker m) {
                marker = m;
                // Returning null keeps the default window frame and makes the map call
                // getInfoContents for the inner view.
                return null;
            }
            @Override
            public View getInfoContents(Marker m) {
                View v = getLayoutInflater().inflate(R.layout.custommarker, null);
                // Set the title into the TextView
                TextView header = (TextView) v.findViewById(R.id.title);
                header.setText(m.getTitle());
                TextView body = (TextView) v.findViewById(R.id.snippet);
                ImageView imageView = (ImageView) v.findViewById(R.id.photo);
                // Set the body into the TextView
                VoterBasicInfoItem item = (VoterBasicInfoItem) m.getTag();
                // The location marker has no tag, so its item is null and no photo loads. Record
                // images are resized and cropped to 50 by 50, with the avatar shown on error.
                if(item!=null&&item.getImage()!=null)
                    Picasso.get().load(item.getImage())
                            .resize(50, 50)
                            .centerCrop()
                            .error(R.drawable.ic_avatar)
                            .into(imageView);
                body.setText(m.getSnippet());
                return v;

            }
        });
    }
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {
        Toast.makeText(getBaseContext(), "Gps is turned on!! ",
                Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onProviderDisabled(String provider) {
        // Open the location settings
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Sends the user to the system location settings each time the provider in use is turned
        // off.
        startActivity(intent);
        Toast.makeText(this, "Gps is turned off!!",
            Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Returns false, so no navigation item is handled here.
        return false;
    }

    /**
     * The first time, titletext is null and equalsIgnoreCase returns false for null. Titles are
     * compared case-insensitively, so two markers with equal titles count as a repeat tap.
     * Returning false also lets the map apply its default click handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Log.i(TAG, "onMarkerClick");
        // A second click on the same marker starts navigation
        if(marker.getTitle().equalsIgnoreCase(titletext))
            showNavigation(marker);
        else {
            titletext = marker.getTitle();
            marker.showInfoWindow();
        }
        return false;
    }
    /**
     * Builds a directions URL with api=1 and the destination as latitude,longitude, for example
     * destination=28.5,77.2. It opens the URL with ACTION_VIEW so any app that handles the link
     * can show the route. The empty path segment adds a trailing slash after dir.
     */
    void showNavigation(Marker marker){

        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
                .authority("www.google.com")
                .appendPath("maps")
                .appendPath("dir")
                .appendPath("")
                .appendQueryParameter("api", "1")
                .appendQueryParameter("destination", marker.getPosition().latitude + "," + marker.getPosition().longitude);
        String url = builder.build().toString();
        Log.d("Directions", url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Only the first result is checked, which matches the single permission that
                // trackLocation requests.
                if(grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED)
                    trackLocation();
                else
                    Toast.makeText(this,"Location Denied",Toast.LENGTH_SHORT).show();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Receives the village id picked in the filter dialog and restarts paging from currentPage 1
     * with that id.
     */
    @Override
    public void messageInvoker(String message) {
        mChooserId = message;
        currentPage = 1;
        fetchMarkerData();
    }

    /**
     * Does nothing here; only the string overload drives the village filter.
     */
    @Override
    public void messageInvoker(Object message, boolean villageFilter, String... appendTextCount) {
    }

    /**
     * Requests the villages for the assembly id of the stored agent profile and stores the list in
     * the shared AppProvider instance. This call is not kept in the call field, so onPause does
     * not cancel it, and a failure leaves the stored list unchanged.
     */
    public void fetchVillageList() {
        //Fetch village list
        RetroAgentInterface apiService = RetroFitClientAccessor.getSWTokenClient();
        Call<VillageResponse> call = apiService.getVillageByAssemblyList(AppProvider.getInstance().getAgentProfile().getUser().getAssemblyId());
        call.enqueue(new Callback<VillageResponse>() {
            @Override
            public void onResponse(Call<VillageResponse> call, Response<VillageResponse> response) {
                if (response.isSuccessful()) {
                    if(response.body()!=null){
                        AppProvider.getInstance().setVillagesAssemblyList(response.body().getData());
                    }
                    if(Constants.isDebug)
                        Log.d(TAG, "onResponse: "+response.toString());
                } else {
                    ErrorResponse errorResponse = null;
                    try {
                        Gson gson = new Gson();
                        errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if(Constants.isDebug){
                            Log.d(TAG, "onResponse error: "+errorResponse.toString());
                            if(!isFinishing())
                                Toast.makeText(MapsActivity.this,errorResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        if(Constants.isDebug)
                            Log.d(TAG, "onResponse error: "+e.getMessage());
                        if(Constants.isDebug)
                            if(!isFinishing())
                                Toast.makeText(MapsActivity.this,"Try Later",Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<VillageResponse> call, Throwable t) {

            }
        });
    }
}
