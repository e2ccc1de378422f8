/*
 * Base of the host activities, shared by HomeActivity and EmployeeActivity, holding one fragment
 * container plus a route map and a drawer list that subclasses fill in onCreate. Screens ask for
 * other screens through onFragmentInteraction and send commands through sendMessage and the two
 * interface methods. Push notifications, chat messages, SMS OTPs and camera or gallery results
 * arrive from outside and are handed to whichever fragment is current. Subclasses must call
 * setUpHostView before adding drawer items or showing the toolbar, because the toolbar, drawer and
 * navigation view stay null until then. Connectivity and location are written to AppProvider at
 * creation, and location updates run until onDestroy.
 */
package com.telnorel.haryana.candidate.ui_pack;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telnorel.haryana.candidate.candidate_records.UpdateRecycleViewerInterface;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AppRoleBase;
import com.telnorel.haryana.candidate.candidate_records.agent.role.SingleChatFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentSingleNotificationView;
import com.telnorel.haryana.candidate.candidate_records.agent.role.VoterProfileFragment;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.ChaterDetails;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.common.socialmessage.SocialMessagesToDoFragment;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.SurveyResultDisplayFragment;
import com.telnorel.haryana.candidate.candidate_records.models.NotificationInformation;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterDataInfo;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.IActivityInfoInterface;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.CandidateConfig;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.IProfileUpdaterInterface;
import com.telnorel.haryana.candidate.utils.SessionStorage;
import com.telnorel.haryana.candidate.utils.call_recording.CallRecorder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import telnorel.inc.mofar.R;

/**
 * What the host activities share: the toolbar, the navigation drawer and the fragment container of
 * activity_host, routing of a fragment's action string to the screen whose TAG it is, the host
 * messages of the fragments (toolbar, drawer selection, notification counts; every AppBaseFragment
 * gets this activity as its IProfileUpdaterInterface when attached), the messages sent through
 * sendMessage, image results, OTP and notifications handed on to the current screen, and the device
 * state kept in AppProvider (connectivity, location).
 */
public abstract class BaseActivity extends AppCompatActivity implements IActivityInfoInterface, IProfileUpdaterInterface {

    private static final String TAG = "BaseActivity";
    /**
     * Request code of the call permissions; onRequestPermissionsResult dials the parked number
     * when it comes back granted.
     */
    private static final int REQUEST_CALL_PHONE = 98;
    /**
     * MapsActivity asks for location with 111.
     */
    private static final int REQUEST_LOCATION = 112;
    /**
     * A fragment passes one of these two values as the reference object of the
     * resetNotificationCount command in messageInvoker, to pick which counter is zeroed.
     */
    private static final int PUSH_NOTIFICATION = 2;
    private static final int CHAT_NOTIFICATION = 4;
    /**
     * The OTP in an SMS: the first run of 4 to 6 digits (a phone number in the text is longer).
     */
    private static final Pattern OTP_IN_SMS = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");
    /**
     * The host on screen, which the push service hands notifications to; null while none is.
     */
    private static BaseActivity sResumedHost;

    /**
     * Screen to open for an action string; the key is the TAG of the screen.
     */
    protected final Map<String, Supplier<Fragment>> mRoutes = new HashMap<>();
    /**
     * Base tag and action of each drawer item, in menu order.
     */
    private final List<String> mDrawerTags = new ArrayList<>();
    /**
     * Index i holds the action of the menu item with id Menu.FIRST + i, so the selection listener
     * finds it by subtraction; it grows together with mDrawerTags and keeps the same length.
     */
    private final List<Runnable> mDrawerActions = new ArrayList<>();
    /**
     * A single listener instance, so onDestroy removes exactly what startLocationUpdates
     * registered; each update replaces the location held in AppProvider.
     */
    private final LocationListener mLocationListener = location -> AppProvider.getInstance().setLocation(location);
    /**
     * Stays null until setUpHostView runs.
     */
    private Toolbar mToolbar;
    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;
    /**
     * The number waiting while the call permissions are requested; it is read again only when they
     * are granted.
     */
    private String mPendingCallNumber;
    /**
     * These counts run from the last reset; updateNotificationBadge shows their sum as the toolbar
     * subtitle.
     */
    private int mUnseenPushCount;
    private int mUnseenChatCount;
    /**
     * Registered while this host is resumed: hands the OTP of an arriving SMS to the current screen.
     */
    private final BroadcastReceiver mOtpSmsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A long SMS arrives split into parts; their bodies are joined in order before the
            // search, so an OTP cut across two parts is still found.
            StringBuilder body = new StringBuilder();
            for (SmsMessage part : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                body.append(part.getMessageBody());
            }
            // find() takes the first match only, e.g. in "Code 482913 valid for 9876543210" it
            // yields 482913, since the ten-digit run fails the lookarounds; a message with no such
            // run is ignored.
            Matcher otp = OTP_IN_SMS.matcher(body);
            if (otp.find()) {
                setOtpValue(otp.group());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before the fragment manager restores screens, so restored screens get it too.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            // Runs for each fragment this manager attaches; the false flag below leaves out child
            // fragments nested inside those screens.
            @Override
            public void onFragmentAttached(FragmentManager fragmentManager, Fragment fragment, Context context) {
                // Only AppBaseFragment screens get the host here; other types, AppRoleBase screens
                // included, are left as they are.
                if (fragment instanceof AppBaseFragment) {
                    ((AppBaseFragment) fragment).setProfileUpdaterInterface(BaseActivity.this);
                }
            }
        }, false);
        super.onCreate(savedInstanceState);
        // Connectivity and location are read at start; location without asking for permission, so
        // launching never prompts.
        updateConnectionState();
        startLocationUpdates(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The last host to resume wins; onPause clears the field only if it still points to this
        // host, so a late pause of another host can't clear it.
        sResumedHost = this;
        // Registered on every resume and unregistered in onPause, so only the host on screen gets
        // OTPs; the two calls must stay paired, since unregistering a receiver that isn't
        // registered throws.
        registerReceiver(mOtpSmsReceiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(mOtpSmsReceiver);
        if (sResumedHost == this) {
            sResumedHost = null;
        }
        super.onPause();
    }

    /**
     * The host activity on screen, or null.
     */
    public static BaseActivity getResumedHost() {
        return sResumedHost;
    }

    /**
     * Location updates are bound to the whole life of the host (started in onCreate), so they are
     * removed here and not in onPause.
     */
    @Override
    protected void onDestroy() {
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(mLocationListener);
        super.onDestroy();
    }

    /**
     * Shows activity_host: the toolbar as action bar, with the drawer toggle on it.
     */
    protected void setUpHostView() {
        // Must run before addDrawerEntry, showToolbar and updateNotificationBadge, which use the
        // views found here.
        setContentView(R.layout.activity_host);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mNavigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.nav_drawer_open, R.string.nav_drawer_close);
        mDrawerLayout.addDrawerListener(toggle);
        // Brings the toggle icon in line with the drawer's current open or closed state.
        toggle.syncState();
        // Item ids are Menu.FIRST plus the index given by addDrawerEntry, so subtracting
        // Menu.FIRST gives the action; e.g. the third item added has id Menu.FIRST + 2 and runs
        // mDrawerActions.get(2).
        mNavigationView.setNavigationItemSelectedListener(item -> {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            mDrawerActions.get(item.getItemId() - Menu.FIRST).run();
            return true;
        });
    }

    /**
     * Adds a drawer item running action; baseTag is the tag that setNavigationItemSelected checks
     * it for.
     */
    protected void addDrawerEntry(String title, String baseTag, Runnable action) {
        // The id counts up from Menu.FIRST by the current list size, keeping menu id, tag index
        // and action index linked; the menu item must be added before the lists grow, so the size
        // still names this item.
        mNavigationView.getMenu()
                .add(Menu.NONE, Menu.FIRST + mDrawerActions.size(), Menu.NONE, title)
                .setCheckable(true);
        // A null baseTag, as on EmployeeActivity's logout item, is never checked by
        // setNavigationItemSelected, because a non-null tag never equals null.
        mDrawerTags.add(baseTag);
        mDrawerActions.add(action);
    }

    /**
     * Adds a drawer item that opens the screen, named by the screen's title.
     */
    protected void addDrawerScreen(Supplier<? extends Fragment> screen) {
        // One instance is built at once only to read its title and base tag; each tap calls the
        // supplier again for the screen it shows.
        Fragment fragment = screen.get();
        if (fragment instanceof AppBaseFragment) {
            AppBaseFragment page = (AppBaseFragment) fragment;
            addDrawerEntry(page.getTitle(), page.getBaseTag(), () -> showFragment(screen.get()));
        } else {
            // Screens given here must be AppBaseFragment or AppRoleBase; any other type fails this
            // cast when the item is added.
            AppRoleBase page = (AppRoleBase) fragment;
            addDrawerEntry(page.getTitle(), page.getBaseTag(), () -> showFragment(screen.get()));
        }
    }

    /**
     * The screen in fragment_container, or null before the first transaction has run.
     */
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Replaces the current screen; back returns to it.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment current = getCurrentFragment();
        // Showing the instance already on screen does nothing, so a screen whose getInstance
        // returns the same object is neither replaced by itself nor pushed twice.
        if (current == fragment) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment);
        // The first screen goes in without a back stack entry, so back from it leaves the activity
        // instead of showing an empty container.
        if (current != null) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        // commit() runs later on the main thread, so getCurrentFragment still returns the old
        // screen until the transaction has executed.
        transaction.commit();
    }

    /**
     * Clears the back stack and shows the screen as the first one.
     */
    protected void showRootFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Popped at once: the same screen instance may be on the stack and is added again below.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // No back stack entry is added: this screen is the bottom one, and back from it finishes
        // the activity.
        fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    /**
     * Opens the screen whose TAG is the action, the last argument.
     */
    public void onFragmentInteraction(String... args) {
        // The action is always the last argument and earlier ones are ignored here; args must hold
        // at least one value.
        String action = args[args.length - 1];
        // The supplier is called on each request, so whether a new screen is built depends on that
        // screen's getInstance.
        Supplier<Fragment> screen = mRoutes.get(action);
        if (screen != null) {
            showFragment(screen.get());
        } else {
            // Unknown actions are only logged; subclasses handle their extra actions before
            // delegating here.
            if (Constants.isDebug) Log.d(TAG, "onFragmentInteraction: no screen for " + action);
        }
    }

    /**
     * Dispatches on exact names or on a prefix followed by its argument, e.g. "makecall9876543210"
     * dials 9876543210 and "survey_result42" opens the result for "42"; other messages are only
     * logged, and message must not be null.
     */
    public void sendMessage(String message) {
        if (Constants.isDebug) Log.d(TAG, "sendMessage: " + message);
        if ("token_expired".equals(message)) {
            // Skipped once the host is finishing, e.g. after the default showLoginScreen has
            // finished it, so several requests failing at once don't log out again.
            if (!isFinishing()) {
                logout();
            }
        } else if (message.startsWith("makecall")) {
            placeCall(message.substring("makecall".length()));
        } else if (message.startsWith("social_media")) {
            // The text after "social_media" goes to the server as is to mark messages seen; the
            // reply is only logged.
            RetroFitClientAccessor.getSWTokenClient()
                    .updateSeenMessageCount(message.substring("social_media".length()))
                    .enqueue(hostCallback("updateSeenMessageCount", response -> {
                        if (Constants.isDebug) Log.d(TAG, "updateSeenMessageCount: " + response);
                    }));
        } else if (message.startsWith("survey_result")) {
            showFragment(SurveyResultDisplayFragment.getInstance(message.substring("survey_result".length())));
        } else if ("transit_back".equals(message)) {
            // Pops asynchronously; with an empty back stack nothing changes.
            getSupportFragmentManager().popBackStack();
        } else if ("UpdateLocationRequest".equals(message)) {
            // Unlike at creation, a missing location permission is requested here.
            startLocationUpdates(true);
        }
    }

    /**
     * Clears the session and the token clients, then shows the login screen.
     */
    protected void logout() {
        // The session is cleared before the token clients are released, and both before the login
        // shows, so the login starts with no stored user.
        clearSession();
        RetroFitClientAccessor.releaseExistingTokenInstaces();
        showLoginScreen();
    }

    protected void clearSession() {
        SessionStorage.getInstance().logoutUser();
    }

    /**
     * The login of the management app is the candidate app's LoginFragment.
     */
    protected void showLoginScreen() {
        // Default used by hosts that don't override it; HomeActivity and EmployeeActivity replace
        // it with a login shown in place.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra(HomeActivity.EXTRA_SHOW_LOGIN, true);
        // CLEAR_TOP with SINGLE_TOP removes the hosts above a running HomeActivity and passes this
        // intent to its onNewIntent, which reads EXTRA_SHOW_LOGIN, instead of creating a second
        // HomeActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // This host finishes, so back can't return to a screen of the logged-out user.
        finish();
    }

    public void onListFragmentInteraction(VoterDataInfo voterDataInfo) {
        showFragment(VoterProfileFragment.getInstance(voterDataInfo));
    }

    /**
     * voterId is the id of the chosen voter in the list.
     */
    public void onListFragmentInteraction(List<VoterDataInfo> voterDataInfoList, int voterId) {
        showFragment(VoterProfileFragment.getInstance(voterDataInfoList, voterId));
    }

    public void onListFragmentInteraction(ChaterDetails chaterDetails) {
        // SingleChatFragment.getInstance takes no argument, so the chater goes through AppProvider
        // and is stored before the screen is built.
        AppProvider.getInstance().setSelectedChater(chaterDetails);
        showFragment(SingleChatFragment.getInstance());
    }

    /**
     * A chat notification (its chater already selected by the list) opens the chat, a social
     * media one the social messages; others open the single notification.
     */
    public void onListFragmentInteraction(NotificationInformation.NotificationRecord record) {
        // The type check ignores case; a chat_messages record with null or empty chatContent falls
        // through to the single notification view.
        if ("chat_messages".equalsIgnoreCase(record.notificationType)
                && record.chatContent != null && !record.chatContent.isEmpty()) {
            showFragment(SingleChatFragment.getInstance());
        } else if ("social_media".equalsIgnoreCase(record.notificationType)) {
            showFragment(SocialMessagesToDoFragment.getInstance());
        } else {
            // Goes through an overridable method, so a host can pick its own notification screen,
            // as HomeActivity does.
            showNotification(record);
        }
    }

    protected void showNotification(NotificationInformation.NotificationRecord record) {
        showFragment(AgentSingleNotificationView.getInstance(record));
    }

    public void showToolbar(boolean required, String title) {
        // GONE also frees the toolbar's space; the title is set whether it is shown or hidden.
        mToolbar.setVisibility(required ? View.VISIBLE : View.GONE);
        // getSupportActionBar is only set once setUpHostView has installed the toolbar.
        getSupportActionBar().setTitle(title);
    }

    /**
     * Checks the drawer item of the screen with this base tag, unchecks the others.
     */
    public void setNavigationItemSelected(String baseTag) {
        // Menu item i belongs to mDrawerTags entry i because addDrawerEntry adds both together;
        // baseTag must not be null.
        Menu menu = mNavigationView.getMenu();
        for (int i = 0; i < mDrawerTags.size(); i++) {
            menu.getItem(i).setChecked(baseTag.equals(mDrawerTags.get(i)));
        }
    }

    @Override
    public void messageInvoker(Object refrenceObject, boolean isRequired, String... message) {
        // message[0] names the command, and refrenceObject carries its value, whose type the
        // command fixes: a String title or tag, or an Integer counter.
        switch (message[0]) {
            case "setNavigationItemSelected":
                setNavigationItemSelected((String) refrenceObject);
                break;
            case "toolbar":
                showToolbar(isRequired, (String) refrenceObject);
                break;
            case "resetNotificationCount":
                // The reference names the count: PUSH_NOTIFICATION or CHAT_NOTIFICATION.
                if ((Integer) refrenceObject == PUSH_NOTIFICATION) {
                    mUnseenPushCount = 0;
                } else if ((Integer) refrenceObject == CHAT_NOTIFICATION) {
                    mUnseenChatCount = 0;
                }
                updateNotificationBadge();
                break;
            default:
                if (Constants.isDebug) Log.d(TAG, "messageInvoker: " + message[0]);
                break;
        }
    }

    /**
     * Only the map's village filter sends this; MapsActivity handles it.
     */
    @Override
    public void messageInvoker(String message) {
        if (Constants.isDebug) Log.d(TAG, "messageInvoker: " + message);
    }

    @Override
    public void resetNotificationCount() {
        // Zeroes both counts, unlike the messageInvoker command, which zeroes only the one named.
        mUnseenPushCount = 0;
        mUnseenChatCount = 0;
        updateNotificationBadge();
    }

    @Override
    public void customViewUpdater(Object reference, boolean flag, String... args) {
        // args[0] names the command; here showToolbar takes its title from args[1], unlike the
        // "toolbar" command of messageInvoker, which takes it from the reference.
        switch (args[0]) {
            case "showToolbar":
                showToolbar(flag, args[1]);
                break;
            case "displayServerIssue":
                // The connection flag in AppProvider is read again before the toast is shown.
                updateConnectionState();
                Toast.makeText(this, R.string.not_able_to_fetch_try_later, Toast.LENGTH_SHORT).show();
                // With no candidate profile loaded yet, the profile is fetched again for the
                // current screen, which must then implement UpdateRecycleViewerInterface for the
                // cast to hold.
                if (AppProvider.getInstance().getCandidateProfile() == null) {
                    CandidateConfig.getInstance().getCandidateProfile((UpdateRecycleViewerInterface) getCurrentFragment());
                }
                break;
            case "resetNotification":
                // Only the push count is reset here; unseen chat messages stay counted.
                mUnseenPushCount = 0;
                updateNotificationBadge();
                break;
            default:
                if (Constants.isDebug) Log.d(TAG, "customViewUpdater: " + args[0]);
                break;
        }
    }

    /**
     * The count of unseen notifications and chat messages is the toolbar's subtitle.
     */
    private void updateNotificationBadge() {
        // E.g. 3 unseen pushes and 2 chat messages give 5 in R.string.new_notifications; at 0 the
        // subtitle is removed by passing null.
        int unseen = mUnseenPushCount + mUnseenChatCount;
        getSupportActionBar().setSubtitle(unseen > 0 ? getString(R.string.new_notifications, unseen) : null);
    }

    /**
     * A push notification: kept with the saved notifications, counted, and the current screen asked
     * to show it.
     */
    public void onNotificationReceived(NotificationInformation.NotificationRecord record) {
        // The record is stored and counted even when the current screen can't show it.
        SessionStorage.getInstance().saveCandidateNotifications(record);
        mUnseenPushCount++;
        updateNotificationBadge();
        Fragment current = getCurrentFragment();
        if (current instanceof AppBaseFragment) {
            ((AppBaseFragment) current).updateNotification();
        } else if (current instanceof AppRoleBase) {
            ((AppRoleBase) current).updateNotification();
        }
    }

    /**
     * A chat message pushed as JSON (ChatMessageBodyResponse), handed to the current screen.
     */
    public void onChatMessageReceived(String chatMessageJson) {
        // Always counted, but only an AppRoleBase screen receives the JSON; on any other screen
        // the message only raises the count.
        mUnseenChatCount++;
        updateNotificationBadge();
        Fragment current = getCurrentFragment();
        if (current instanceof AppRoleBase) {
            ((AppRoleBase) current).chatMessageRecieved(chatMessageJson);
        }
    }

    /**
     * An OTP read from an SMS, handed to the current screen's OTP dialog.
     */
    public void setOtpValue(String otp) {
        // Fragments of other types drop the OTP.
        Fragment current = getCurrentFragment();
        if (current instanceof AppBaseFragment) {
            ((AppBaseFragment) current).setOtpValue(otp);
        } else if (current instanceof AppRoleBase) {
            ((AppRoleBase) current).setOtpValue(otp);
        }
    }

    /**
     * The screens start the camera and the gallery from the activity, so their results arrive
     * here. A gallery result carries the picked Uri; a camera result carries none, the screen keeps
     * the Uri it gave the camera. A cancelled result is passed with no path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment current = getCurrentFragment();
        Uri uri = null;
        Bitmap bitmap = null;
        String path = null;
        // Only an OK result yields a Uri and a bitmap; a cancelled or failed one passes bitmap,
        // uri and path as null together with its requestCode, so the screen can tell which request
        // ended.
        if (resultCode == RESULT_OK) {
            uri = data != null ? data.getData() : null;
            bitmap = readBitmap(data, uri);
        }
        if (current instanceof AppBaseFragment) {
            AppBaseFragment page = (AppBaseFragment) current;
            if (resultCode == RESULT_OK) {
                // For a camera result the Uri is null, and getRealPathFromURI is still called with
                // that null.
                path = page.getRealPathFromURI(uri, null);
            }
            page.updateCapturedImage(bitmap, uri, path, requestCode);
        } else if (current instanceof AppRoleBase) {
            AppRoleBase page = (AppRoleBase) current;
            if (resultCode == RESULT_OK) {
                path = page.getRealPathFromURI(uri, null);
            }
            page.updateCapturedImage(bitmap, uri, path, requestCode);
        }
    }

    /**
     * The picked image, or the camera's thumbnail when it returned one; null otherwise.
     */
    private Bitmap readBitmap(Intent data, Uri uri) {
        // A Uri means a picked image, decoded at full size through the content resolver; a read
        // failure returns null instead of throwing.
        if (uri != null) {
            try {
                return MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (IOException e) {
                if (Constants.isDebug) Log.d(TAG, "readBitmap: " + e.getMessage());
                return null;
            }
        }
        // With no Uri, a camera given no output target returns a small thumbnail in the "data"
        // extra.
        if (data != null && data.getExtras() != null) {
            return (Bitmap) data.getExtras().get("data");
        }
        return null;
    }

    private void placeCall(String number) {
        // Only CALL_PHONE decides here, but READ_PHONE_STATE and RECORD_AUDIO, which the recorder
        // uses, are requested together with it; the number is parked until the answer comes.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            mPendingCallNumber = number;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO}, REQUEST_CALL_PHONE);
            return;
        }
        // Listening starts before ACTION_CALL is sent, so the recorder is in place when the call
        // begins.
        new CallRecorder(this, number).listen();
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }

    /**
     * Keeps the last known and each new location in AppProvider. Without the location permission
     * it asks for it when askPermission is set, else does nothing.
     */
    protected void startLocationUpdates(boolean askPermission) {
        // Only fine location is checked; with askPermission false a missing permission is a silent
        // no-op.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (askPermission) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            }
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Empty Criteria with enabledOnly true gives some enabled provider, or null when all
        // providers are off.
        String provider = locationManager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            if (Constants.isDebug) Log.d(TAG, "startLocationUpdates: no location provider enabled");
            return;
        }
        // The last fix is stored at once, so AppProvider holds a location before the first update
        // arrives.
        Location lastLocation = locationManager.getLastKnownLocation(provider);
        if (lastLocation != null) {
            AppProvider.getInstance().setLocation(lastLocation);
        }
        // Updates come at most every 2000 ms and only after a move of 100 m.
        locationManager.requestLocationUpdates(provider, 2000, 100, mLocationListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; for the call request that is CALL_PHONE, the same
        // permission placeCall tests.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_LOCATION && granted) {
            startLocationUpdates(false);
        } else if (requestCode == REQUEST_CALL_PHONE && granted) {
            // Retries with the parked number; placeCall checks the permission again before
            // dialing.
            placeCall(mPendingCallNumber);
        }
    }

    protected void updateConnectionState() {
        // getActiveNetworkInfo gives null with no network, and either null or a network that is
        // not connected stores false.
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        AppProvider.getInstance().setConnectionAvailable(networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Loads the voter lookup lists (parties, castes, occupations...) into AppProvider.
     */
    protected void loadBasicInfo() {
        // Sent with the static CandidateConfig.mCandidateState; the reply body is stored through
        // AppProvider.saveBasicInfo.
        RetroFitClientAccessor.getSWTokenClient().getVotersProperty(CandidateConfig.mCandidateState)
                .enqueue(hostCallback("getVotersProperty", AppProvider.getInstance()::saveBasicInfo));
    }

    /**
     * Hands a successful body to onData; an error naming an expired or invalid token logs out.
     */
    protected <T> Callback<T> hostCallback(final String request, final Consumer<T> onData) {
        // The request name only labels the debug log lines of this callback.
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A successful reply with an empty body counts as done without calling onData.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        onData.accept(response.body());
                    }
                    return;
                }
                try {
                    // The error body is read as ErrorResponse JSON; a body that doesn't parse
                    // lands in the catch below and is only logged.
                    ErrorResponse error = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                    if (Constants.isDebug) Log.d(TAG, request + " error: " + error);
                    // Either field may carry the token error; the logout goes through sendMessage,
                    // so its isFinishing guard applies.
                    if (error != null && (isTokenError(error.getError()) || isTokenError(error.getErrorMsg()))) {
                        sendMessage("token_expired");
                    }
                } catch (JsonParseException e) {
                    if (Constants.isDebug) Log.d(TAG, request + " error: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network failures never log out; they are only logged.
                if (Constants.isDebug) Log.d(TAG, request + " failure: " + t.getMessage());
            }
        };
    }

    private static boolean isTokenError(String error) {
        // Exact, case-sensitive match on the two token error names.
        return "token_expired".equals(error) || "token_invalid".equals(error);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and pops a screen only when the drawer is closed;
        // mDrawerLayout is null in a host that never called setUpHostView.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
