/*
 * Builds a school-app home screen. After a two-second delayed setup it fills a recent row, a
 * social row and four category grids of module tiles from local data, and maps each tapped tile's
 * app id to a screen, a web page, another installed app or a network lookup. Tile taps from every
 * adapter funnel into openDashboardItem, which also keeps a most-recent list of up to five
 * entries, saved as JSON in preferences. Local database reads come back through onDataLoaded,
 * which merges module visibility and names, refreshes school links, transport urls and user
 * details, and then redraws the sections. Shared fields such as userType, the school link strings
 * and the pickup and drop urls are written by setup and data callbacks and read later by tap
 * handling, so a tap made before data arrives sees their initial values.
 */
package com.belbevo.demo.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.demo.R;
import com.belbevo.demo.activities.AchievementMainActivity;
import com.belbevo.demo.activities.AchievementStaffActivity;
import com.belbevo.demo.activities.AdminAdmissionActivity;
import com.belbevo.demo.activities.AdminFeeActivity;
import com.belbevo.demo.activities.AdminLeaveRecordsActivity;
import com.belbevo.demo.activities.AdminLoginInfoActivity;
import com.belbevo.demo.activities.AdminStaffDetailsFormActivity;
import com.belbevo.demo.activities.AdminStudentAttendanceActivity;
import com.belbevo.demo.activities.AdminStudentDetailsActivity;
import com.belbevo.demo.activities.AdminVisitorActivity;
import com.belbevo.demo.activities.AlumniJobActivity;
import com.belbevo.demo.activities.AlumniProfileActivity;
import com.belbevo.demo.activities.AttendanceActivity;
import com.belbevo.demo.activities.AttenderActivity;
import com.belbevo.demo.activities.BaseNavigationActivity;
import com.belbevo.demo.activities.BirthdayActivity;
import com.belbevo.demo.activities.CalendarActivity;
import com.belbevo.demo.activities.ChangePasswordActivity;
import com.belbevo.demo.activities.CircularNewActivity;
import com.belbevo.demo.activities.CommunicationTabHostActivity;
import com.belbevo.demo.activities.ComplaintActivity;
import com.belbevo.demo.activities.ConsentFormNewActivity;
import com.belbevo.demo.activities.DownloadsActivity;
import com.belbevo.demo.activities.EConnectActivity;
import com.belbevo.demo.activities.EventDataActivity;
import com.belbevo.demo.activities.ExaminationActivity;
import com.belbevo.demo.activities.FeedbackListActivity;
import com.belbevo.demo.activities.HomeworkActivity;
import com.belbevo.demo.activities.HomeworkAdminActivity;
import com.belbevo.demo.activities.HostelManagementActivity;
import com.belbevo.demo.activities.ImageGalleryActivity;
import com.belbevo.demo.activities.ImprestAccountActivity;
import com.belbevo.demo.activities.InfirmaryVisitsActivity;
import com.belbevo.demo.activities.InspectionActivity;
import com.belbevo.demo.activities.InspectionAdminActivity;
import com.belbevo.demo.activities.LibraryInfoActivity;
import com.belbevo.demo.activities.MainActivity;
import com.belbevo.demo.activities.MealMenuActivity;
import com.belbevo.demo.activities.MeetingRemarkActivity;
import com.belbevo.demo.activities.MyAttendanceActivity;
import com.belbevo.demo.activities.MyBatchmatesActivity;
import com.belbevo.demo.activities.MyDayActivity;
import com.belbevo.demo.activities.MyStudentActivity;
import com.belbevo.demo.activities.NewsNewActivity;
import com.belbevo.demo.activities.OnlineFeePaymentActivity;
import com.belbevo.demo.activities.OtherReportsActivity;
import com.belbevo.demo.activities.PerformanceActivity;
import com.belbevo.demo.activities.ProfileActivity;
import com.belbevo.demo.activities.QuizResultActivity;
import com.belbevo.demo.activities.RFIDAttendanceActivity;
import com.belbevo.demo.activities.RemarkActivity;
import com.belbevo.demo.activities.ResultActivity;
import com.belbevo.demo.activities.SalesItemActivity;
import com.belbevo.demo.activities.SchoolMailsActivity;
import com.belbevo.demo.activities.StaffAttendanceActivity;
import com.belbevo.demo.activities.StudentFeeActivity;
import com.belbevo.demo.activities.StudentInfoActivity;
import com.belbevo.demo.activities.StudentLeaveActivity;
import com.belbevo.demo.activities.StudentProfileActivity;
import com.belbevo.demo.activities.StudentTimeTableNewActivity;
import com.belbevo.demo.activities.SyllabusNewActivity;
import com.belbevo.demo.activities.TaskActivity;
import com.belbevo.demo.activities.TeacherAndStudentLeaveActivity;
import com.belbevo.demo.activities.TeacherLeaveActivity;
import com.belbevo.demo.activities.TransportDetailActivity;
import com.belbevo.demo.activities.VehicleTrackingActivity;
import com.belbevo.demo.activities.ViewImagesActivity;
import com.belbevo.demo.activities.WebViewActivity;
import com.belbevo.demo.adapters.DashboardAdapterRecentModule;
import com.belbevo.demo.adapters.DashboardAdapterSocialModule;
import com.belbevo.demo.adapters.DashboardMoreModulesAdapter;
import com.belbevo.demo.database.DatabaseOperations;
import com.belbevo.demo.databinding.FragmentDashboardNewBinding;
import com.belbevo.demo.discussion_module.activities.DiscussionActivity;
import com.belbevo.demo.domains.ImageGalleryGridDomain;
import com.belbevo.demo.domains.ImageViewPagerModel;
import com.belbevo.demo.domains.SchoolDetail;
import com.belbevo.demo.domains.StudentLogin;
import com.belbevo.demo.domains.VehicleTracking;
import com.belbevo.demo.domains.tables.DashboardItem;
import com.belbevo.demo.domains.tables.Domain;
import com.belbevo.demo.domains.tables.ImageGalleryGroup;
import com.belbevo.demo.domains.tables.Transport;
import com.belbevo.demo.domains.tables.User;
import com.belbevo.demo.elearning_module.activites.EContentTeacherClassActivity;
import com.belbevo.demo.elearning_module.activites.ELearningSubjectsActivity;
import com.belbevo.demo.elearning_module.activites.ELearningTeacherClassActivity;
import com.belbevo.demo.elearning_module.activites.QuizSubjectsActivity;
import com.belbevo.demo.elearning_module.activites.QuizTeacherActivity;
import com.belbevo.demo.gps.FusedLocationProviderNew;
import com.belbevo.demo.gps.GPSTracker;
import com.belbevo.demo.services.ImageGalleryService;
import com.belbevo.demo.services.OtherService;
import com.belbevo.demo.services.VehicleTrackingService;
import com.belbevo.demo.utils.AppUtil;
import com.belbevo.demo.utils.Listeners;
import com.belbevo.demo.utils.LogUtils;
import com.belbevo.demo.utils.PreferenceService;
import com.belbevo.demo.utils.ServerData;
import com.belbevo.demo.utils.VersionChecker;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dashboard fragment.
 * <p>
 * Displays the recent, social and grouped dashboard modules and opens the selected one.
 */
public class DashboardFragment extends BaseFragment implements
        View.OnClickListener, DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {

    /**
     * Tag passed to AppUtil.registerUser from onResume and onDataLoaded once a user id is known.
     */
    private static final String logTag = "DashboardFragment";
    private final String placeholderFirst = "";
    private final String placeholderSecond = "";
    private final String placeholderThird = "";
    private final String placeholderFourth = "";
    public static String defaultValue = "";

    /**
     * Always false; sent as the isHidden extra when the transport screen opens.
     */
    private final Boolean hiddenFlag = false;

    /**
     * Most-recent tiles, newest first, trimmed to five by openDashboardItem. The recent adapter
     * shows this same list object, so after onCreate it is only changed in place and never
     * reassigned.
     */
    private List<DashboardItem> recentItems = new ArrayList<>();
    /**
     * Tiles from AppUtil.getMoreItems; pruneMoreItems removes the ones the dashboard configuration
     * marks hidden.
     */
    private List<DashboardItem> moreItems = new ArrayList<>();
    /**
     * Social link tiles shown by the social adapter; pruneSocialItems removes hidden ones in
     * place.
     */
    private List<DashboardItem> socialItems = new ArrayList<>();

    /**
     * Set in onCreateView. Every view access below goes through it, so any method that touches
     * views must run after the view has been created.
     */
    FragmentDashboardNewBinding binding;
    /**
     * Host context saved in onAttach. Several casts below assume it is an Activity, and
     * refreshDashboard assumes a BaseNavigationActivity.
     */
    private Context context;
    /**
     * School domain parsed from the SelectedDomain preference in onCreateView; its SchoolDetail
     * supplies the link fields below.
     */
    private Domain selectedDomain;
    /**
     * Alumni gallery images from the last successful loadAlumniGallery response; they are turned
     * into imageSlides before the viewer opens.
     */
    private ArrayList<ImageGalleryGridDomain> galleryImages;
    private ArrayList<ImageViewPagerModel> imageSlides;
    /**
     * Link and identity strings shared by setup, data callbacks and tap handling. They stay null
     * until onCreateView or onDataLoaded fills them. The last three start empty, so
     * loadUserProfileData can still compare and pass them when the server reply omits a key.
     */
    private String feeUrl, userType, facebookUrl, instagramUrl, twitterUrl, youtubeUrl,
            webUrl, onlinePayUrl, playStorePackage, playStoreBaseUrl, locationUrl,
            destinationLatitude, destinationLongitude, screenName, studentSection, studentClass, assignedClassId, longitude, latitude,
            britannicaUrl, userIdentifier, authToken = "", organizationCode = "", userRole = "";
    /**
     * Entered school code, reloaded in onCreateView; the PYP and IB cases compare against it.
     */
    String schoolCode = "";
    String statusFlag = "1";
    /**
     * Holds the payment screen intent once the positive button of the pending-fee dialog is
     * pressed.
     */
    Intent pendingIntent;
    private DashboardAdapterRecentModule recentAdapter;
    private DashboardAdapterSocialModule socialAdapter;
    /**
     * Tracking pages for the pickup and drop trips. An empty value means there is no page, which
     * steers openTrackingUrl to its other choices.
     */
    private String pickUpUrl = "", dropUrl = "";
    /**
     * Current location source for shareCurrentLocation. At most one is kept, and
     * stopLocationUpdates stops and clears it.
     */
    private FusedLocationProviderNew locationProvider;
    /**
     * Set by the first fix of a request so that later callbacks from the same provider are
     * ignored.
     */
    private boolean locationFetched = false;
    /**
     * Dismissed, when present, before a tile opens its screen.
     */
    private Dialog activeDialog;
    /**
     * Background version check started in onCreateView and polled once, without waiting, in
     * setupAdapters.
     */
    private AsyncTask<String, Void, String> versionCheck;

    /**
     * Annotated for resource injection; applyPendingFeeState overwrites it with the stored
     * pendingFeeMsg preference or with a fallback resource.
     */
    @BindString(R.string.pending_fees_warning_message_st)
    public String pending_fee_message;
    /**
     * Module configuration from the local database. It is created in onCreate, grown by
     * onDataLoaded and read by every filter and prune step.
     */
    private List<DashboardItem> dashboardItems;


    /**
     * Opens the screen of the selected dashboard item and keeps the recent list up to date.
     */
    private void openDashboardItem(DashboardItem item, String type) {
        // A dialog left open would sit over the screen started below, so it is closed first.
        if (activeDialog != null) {
            activeDialog.dismiss();
        }
        // Only taps from the recent list or the category grids update the recent list; any other
        // list type string goes straight to the switch.
        if (type.equalsIgnoreCase("FOR_RECENT_LIST") || type.equalsIgnoreCase("FOR_MORE_OPTIONS_LIST")) {
            boolean containsFlag = false;
            boolean isOnTop = false;
            // Finds the first entry with the same app id, compared without case, and notes whether
            // it is already at index 0.
            if (recentItems.size() > 0) {
                for (int i = 0; i < recentItems.size(); i++) {
                    if (recentItems.get(i) != null && recentItems.get(i).getAppId().equalsIgnoreCase(item.getAppId())) {
                        containsFlag = true;
                        if (i == 0) {
                            isOnTop = true;
                        }
                        break;
                    }
                }
            }
            // Moves an existing entry to the front. Example: with [A,B,C,D,E], a tap on C gives
            // [C,A,B,D,E], while a tap on A, already on top, leaves the order as it is.
            if (containsFlag && !isOnTop) {
                // Removes every entry with this id, not only the first, so duplicates collapse
                // into the single copy added at the front.
                Iterator<DashboardItem> itr = recentItems.iterator();
                while (itr.hasNext()) {
                    if (itr.next().getAppId().equalsIgnoreCase(item.getAppId())) {
                        itr.remove();
                    }
                }
                recentItems.add(0, item);

            } else if (!containsFlag) {
                // A new entry goes in front. Example: [A,B,C,D,E] plus F gives six entries, which
                // the trim below cuts to [F,A,B,C,D].
                recentItems.add(0, item);
            }

            // The list is saved here even when nothing changed. It is saved again below if
            // trimming shortened it, so the stored JSON ends up matching what the adapter shows.
            PreferenceService.getInstance().putString("RECENT_ITEM_LIST", new Gson().toJson(recentItems));
            // Keeps only the first five entries by copying them out and refilling the same list
            // object, because the recent adapter holds that object.
            if (recentItems.size() > 5) {
                List<DashboardItem> newList = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    newList.add(recentItems.get(i));
                }
                recentItems.clear();
                recentItems.addAll(newList);
                PreferenceService.getInstance().putString("RECENT_ITEM_LIST", new Gson().toJson(recentItems));
            }
            // Redraws the recent row from the updated shared list.
            recentAdapter.refreshItems();
        }
        // Cases that set intent and break share the start at the end, which adds the tile name as
        // the screen extra. Cases that return start their own screen or open nothing.
        Intent intent;
        switch (item.getAppId()) {
            case "circulars":
            case "teacher_circulars":
            case "admin_circular":
                intent = new Intent(getActivity(), CircularNewActivity.class);
                break;
            case "homework":
            case "teacher_homework":
                intent = new Intent(getActivity(), HomeworkActivity.class);
                break;
            case "admin_homeworks":
                intent = new Intent(getActivity(), HomeworkAdminActivity.class);
                break;
            case "admin_admission":
                intent = new Intent(getActivity(), AdminAdmissionActivity.class);
                break;
            case "tch_mystudent":
                // assignedClassId comes from the teacher's User record in onDataLoaded. A null or
                // empty value, or the text 0, means no class, so a message is shown instead of the
                // student list.
                if (assignedClassId != null && !assignedClassId.isEmpty() && !assignedClassId.equalsIgnoreCase("0")) {
                    intent = new Intent(getActivity(), MyStudentActivity.class);
                } else {
                    String alertText = "It seems you have been not assigned any class or there are no student in your class.";
                    showMessage(alertText);
                    return;
                }
                break;
            case "attendance":
            case "teacherself_attendance":
            case "adminself_attendance":
                // screenName is filled from the User record in onDataLoaded; until that record
                // arrives, this extra is null.
                startActivity(new Intent(getActivity(), MyAttendanceActivity.class).putExtra(getString(R.string.screen), screenName));
                return;
            case "remarks":
            case "teacher_remarks":
            case "admin_remarks":
                intent = new Intent(getActivity(), RemarkActivity.class);
                break;
            case "admin_communication":
            case "teacher_communicate":
            case "communication":
                startActivity(new Intent(getActivity(), CommunicationTabHostActivity.class).putExtra(getString(R.string.screen), item.getName()));
                // Stores the screen resource string itself under adminType, not the tile name.
                PreferenceService.getInstance().putString("adminType", getString(R.string.screen));
                return;
            case "transport":
            case "teacher_transport":
                // Passes the school's store package and store base url along with the tile name,
                // so the transport screen receives the tracking app details.
                Bundle transportBundle = new Bundle();
                transportBundle.putString("playStorePckg", playStorePackage);
                transportBundle.putString("playStoreUrl", playStoreBaseUrl);
                transportBundle.putString(getString(R.string.screen), item.getName());
                transportBundle.putBoolean("isHidden", hiddenFlag);
                startActivity(new Intent(getActivity(), TransportDetailActivity.class).putExtras(transportBundle));
                return;
            case "event_calender":
            case "teacher_calendar":
            case "admin_calendar":
                intent = new Intent(getActivity(), CalendarActivity.class);
                break;
            case "syllabus":
            case "teacher_syllabus":
                intent = new Intent(getActivity(), SyllabusNewActivity.class);
                break;
            case "downloads":
            case "teacher_downloads":
                intent = new Intent(getActivity(), DownloadsActivity.class);
                break;
            case "student_leaves":
                intent = new Intent(getActivity(), StudentLeaveActivity.class);
                break;
            case "teacherself_leaves":
                intent = new Intent(getActivity(), TeacherLeaveActivity.class);
                break;
            case "school_news":
            case "teacher_news":
            case "admin_school_news":
                intent = new Intent(getActivity(), NewsNewActivity.class);
                break;
            case "results":
                intent = new Intent(getActivity(), ResultActivity.class);
                break;
            case "achievements":
                intent = new Intent(getActivity(), AchievementMainActivity.class);
                break;
            case "staff_achievements":
                intent = new Intent(getActivity(), AchievementStaffActivity.class);
                break;
            case "image_gallary":
            case "teacher_image_gallary":
            case "admin_image_gallary":
                // Alumni get a gallery fetched over the network and shown in the image viewer
                // instead of the gallery screen.
                if (userType.equalsIgnoreCase("alumni")) {
                    loadAlumniGallery();
                    return;
                }
                intent = new Intent(getActivity(), ImageGalleryActivity.class);
                break;
            case "fee":
                intent = new Intent(getActivity(), StudentFeeActivity.class);
                break;
            case "admin_fee":
                intent = new Intent(getActivity(), AdminFeeActivity.class);
                break;
            case "library":
            case "teacher_library":
            case "admin_libary":
                intent = new Intent(getActivity(), LibraryInfoActivity.class);
                break;
            case "teachr_profile":
            case "my_profile":
                // Alumni get their own profile screen; every other user type gets the general one.
                if (userType.equalsIgnoreCase("alumni"))
                    intent = new Intent(getActivity(), AlumniProfileActivity.class);
                else
                    intent = new Intent(getActivity(), ProfileActivity.class);
                break;
            case "attender":
                intent = new Intent(getActivity(), AttenderActivity.class);
                break;
            case "meal_menu":
            case "staff_meal_menu":
                intent = new Intent(getActivity(), MealMenuActivity.class);
                break;
            case "timetable":
                intent = new Intent(getActivity(), StudentTimeTableNewActivity.class);
                break;
            case "location":
                // Without a school location url, directions are built from the device's current
                // fix, but only when location permission is already granted; otherwise the tap
                // does nothing further.
                if (TextUtils.isEmpty(locationUrl)) {
                    if (AppUtil.checkLocationPermission(context)) {
                        shareCurrentLocation();
                    }
                    return;
                } else {
                    Uri source = Uri.parse(locationUrl);
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, source);
                    startActivity(viewIntent);
                    return;
                }
            case "youtube_url":
                // A fixed fallback video page opens when the school has no url of its own.
                Uri youtubePage = Uri.parse(TextUtils.isEmpty(youtubeUrl) ? "https://www.youtube.com/watch?v=apqQHv5Zz1s" : youtubeUrl);
                Intent youTubeIntent = new Intent(Intent.ACTION_VIEW, youtubePage);
                startActivity(youTubeIntent);
                return;
            case "web":
                // Null and empty school web urls both give the not-available message: through
                // AppUtil when null, and as a long toast when empty.
                if (webUrl != null) {
                    if (TextUtils.isEmpty(webUrl)) {
                        Toast.makeText(getActivity(), R.string.webpage_not_avail, Toast.LENGTH_LONG).show();
                    } else {
                        Uri webPage = Uri.parse(webUrl);
                        Intent webInent = new Intent(Intent.ACTION_VIEW, webPage);
                        startActivity(webInent);
                    }
                } else {
                    AppUtil.showMessage(context, getString(R.string.webpage_not_avail));
                }
                return;
            case "bustraking1":
                // Reads the student profile id as an int preference and sends it as text, to fetch
                // the pickup and drop urls before tracking opens.
                fetchTrackingUrls(String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId")));
                return;
            case "admin_studentsdetail":
            case "teacher_studentsdetail":
                // One details screen serves three kinds of tile. The TYPE extra picks student
                // details here, and location update or document update in the later cases.
                startActivity(new Intent(getActivity(), AdminStudentDetailsActivity.class).putExtra(getString(R.string.screen),
                        item.getName()).putExtra("TYPE", "FOR_STUDENT_DETAILS"));
                return;
            case "teacher_bustraking":
            case "lattitude_langtitude":
                // Checks permission and then picks a tracking url, app or route from the urls
                // already held.
                onTrackingRequested();
                return;
            case "twitter":
                // Each social tile falls back to the service's home page when the school url is
                // null or empty.
                Uri twitterPage = Uri.parse("https://twitter.com");
                if (twitterUrl != null && !TextUtils.isEmpty(twitterUrl)) {
                    twitterPage = Uri.parse(twitterUrl);
                }
                Intent twitterIntent = new Intent(Intent.ACTION_VIEW, twitterPage);
                startActivity(twitterIntent);
                return;
            case "facebook":
                Uri facebookPage = Uri.parse("https://www.facebook.com/");
                if (facebookUrl != null && !TextUtils.isEmpty(facebookUrl)) {
                    facebookPage = Uri.parse(facebookUrl);
                }
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW, facebookPage);
                startActivity(facebookIntent);
                return;
            case "instagram":
                Uri instgramPage = Uri.parse("https://www.instagram.com/");
                if (instagramUrl != null && !TextUtils.isEmpty(instagramUrl)) {
                    instgramPage = Uri.parse(instagramUrl);
                }
                Intent instgramIntent = new Intent(Intent.ACTION_VIEW, instgramPage);
                startActivity(instgramIntent);
                return;
            case "ict360":
                // The url comes from the mbxict_url preference; without one, a not-available
                // message appears instead of a viewer.
                String ictUrl = PreferenceService.getInstance().getString("mbxict_url");
                Uri ict360uri = null;
                if (ictUrl != null && !ictUrl.isEmpty()) {
                    ict360uri = Uri.parse(ictUrl);
                }
                Intent ictIntent = new Intent(Intent.ACTION_VIEW, ict360uri);
                if (ict360uri != null) {
                    startActivity(ictIntent);
                } else {
                    showMessage(getString(R.string.webpage_not_avail));
                }
                return;
            case "teacher_birthday":
            case "admin_birthday":
                // Both birthday tiles open one screen; TYPE_OF_BIRTHDAY set to BIRTHDAY or
                // STAFF_BIRTHDAY selects which list it shows.
                startActivity(new Intent(getActivity(), BirthdayActivity.class).putExtra("TYPE_OF_BIRTHDAY", "BIRTHDAY"));
                return;
            case "teacher_staff_birthday":
            case "admin_staff_birthday":
                startActivity(new Intent(getActivity(), BirthdayActivity.class).putExtra("TYPE_OF_BIRTHDAY", "STAFF_BIRTHDAY"));
                return;
            case "teacher_leaves":
                intent = new Intent(getActivity(), TeacherAndStudentLeaveActivity.class);
                break;

            case "leave_records":
                intent = new Intent(getActivity(), AdminLeaveRecordsActivity.class);
                break;
            case "teacher_meeting_remark":
            case "admin_meeting_remark":
                intent = new Intent(getActivity(), MeetingRemarkActivity.class);
                break;
            case "teacher_mytask":
            case "admin_mytask":
                // One task screen shows either the user's own tasks or the tasks they assigned,
                // depending on task_type.
                intent = new Intent(getActivity(), TaskActivity.class).putExtra("task_type", "MY_TASK");
                break;
            case "teacher_assignedtask":
            case "admin_assignedtask":
                intent = new Intent(getActivity(), TaskActivity.class).putExtra("task_type", "ASSIGN_TASK");
                break;
            case "start_my_day":
                intent = new Intent(getActivity(), MyDayActivity.class);
                break;
            case "inspection":
                intent = new Intent(getActivity(), InspectionActivity.class);
                break;
            case "admin_inspection":
                intent = new Intent(getActivity(), InspectionAdminActivity.class);
                break;
            case "admin_attendance":
                intent = new Intent(getActivity(), AttendanceActivity.class);
                break;
            case "admin_student_att_detail":
                intent = new Intent(getActivity(), AdminStudentAttendanceActivity.class);
                break;
            case "admin_hostel_attendance":
                intent = new Intent(getActivity(), HostelManagementActivity.class);
                break;
            case "admin_updatestudentlocation":
            case "teacher_updatestudentlocation":
                startActivity(new Intent(getActivity(), AdminStudentDetailsActivity.class).putExtra(getString(R.string.screen),
                        item.getName()).putExtra("TYPE", "FOR_STUDENT_LOCATION_UPDATE"));
                return;
            case "admin_studentdocumentupdate":
                startActivity(new Intent(getActivity(), AdminStudentDetailsActivity.class).putExtra(getString(R.string.screen),
                        item.getName()).putExtra("TYPE", "FOR_STUDENT_DOCUMENT_UPDATE"));
                return;
            case "admin_schoolmailbox":
                intent = new Intent(getActivity(), SchoolMailsActivity.class);
                break;
            case "onlinereport":
                intent = new Intent(getActivity(), OtherReportsActivity.class);
                break;
            case "admin_staff":
                intent = new Intent(getActivity(), AdminStaffDetailsFormActivity.class);
                break;
            case "admin_studentinfo":
                intent = new Intent(getActivity(), StudentInfoActivity.class);
                break;
            case "admin_visitors":
                intent = new Intent(getActivity(), AdminVisitorActivity.class);
                break;
            case "admin_userlogininfo":
                intent = new Intent(getActivity(), AdminLoginInfoActivity.class);
                break;
            case "student_feedback":
                intent = new Intent(getActivity(), FeedbackListActivity.class);
                break;
            case "student_salesItem":
                intent = new Intent(getActivity(), SalesItemActivity.class);
                break;
            case "infirmary_visits":
                intent = new Intent(getActivity(), InfirmaryVisitsActivity.class);
                break;
            case "britannica":
                // A null or empty school url in this case falls back to the same fixed site; only
                // a non-empty url replaces it.
                if (britannicaUrl != null) {
                    if (TextUtils.isEmpty(britannicaUrl)) {
                        Uri uriBritt = Uri.parse("https://school.ebonline.in");
                        Intent webInent = new Intent(Intent.ACTION_VIEW, uriBritt);
                        startActivity(webInent);
                    } else {
                        Uri uriBritt = Uri.parse(britannicaUrl);
                        Intent webInent = new Intent(Intent.ACTION_VIEW, uriBritt);
                        startActivity(webInent);
                    }
                } else {
                    Uri uriBritt = Uri.parse("https://school.ebonline.in");
                    Intent webInent = new Intent(Intent.ACTION_VIEW, uriBritt);
                    startActivity(webInent);
                }
                return;
            case "imprest_account":
                intent = new Intent(getActivity(), ImprestAccountActivity.class);
                break;
            case "PYP":
                // Launch the installed app, otherwise open its store page
                if ((schoolCode != null && schoolCode.equalsIgnoreCase("krmgk1")) ||
                        ServerData.getServerId() == 216) {
                    // The package is chosen first by one specific school code or server id, and
                    // otherwise by whether the user is a student or parent. The package manager
                    // returns null when that app is not installed, and its store page opens
                    // instead.
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.toddle.student");
                    if (intent == null) {
                        Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.toddle.student");
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, storeUri);
                        startActivity(viewIntent);
                        return;
                    }
                } else if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.toddle.family");
                    if (intent == null) {
                        Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.toddle.family");
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, storeUri);
                        startActivity(viewIntent);
                        return;
                    }
                } else {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.toddle.teacher");
                    if (intent == null) {
                        Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.toddle.teacher");
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, storeUri);
                        startActivity(viewIntent);
                        return;
                    }
                }
                // Reached only when one of the three launch intents was found.
                startActivity(intent);
                return;
            case "IB":
                Uri ibo;
                // The school code genesis or server id 165 selects the second login page; any
                // other combination gets the first.
                if (!"genesis".equalsIgnoreCase(schoolCode) && ServerData.getServerId() != 165) {
                    ibo = Uri.parse("https://ib-school.example/login");
                } else {
                    ibo = Uri.parse("https://ib-academy.example/login");
                }
                Intent intentBrowser = new Intent(Intent.ACTION_VIEW, ibo);
                startActivity(intentBrowser);
                return;
            case "consent_form":
                // Started with the saved context instead of getActivity(), and with no screen
                // extra.
                startActivity(new Intent(context, ConsentFormNewActivity.class));
                return;
            case "examination_graph":
                // These screens get a fixed title as the screen extra instead of the tile name.
                startActivity(new Intent(getActivity(), ExaminationActivity.class).putExtra(getString(R.string.screen), "Examination Graph"));
                return;
            case "student_performance":
                intent = new Intent(getActivity(), PerformanceActivity.class);
                break;
            case "discussion":
                startActivity(new Intent(getActivity(), DiscussionActivity.class).putExtra(getString(R.string.screen), "Discussion"));
                return;
            case "quiz_result":
                startActivity(new Intent(getActivity(), QuizResultActivity.class).putExtra(getString(R.string.screen), "Quiz Result"));
                return;
            case "quiz":
                startActivity(new Intent(getActivity(), QuizSubjectsActivity.class).putExtra(getString(R.string.screen), "Quiz"));
                return;
            case "quiz_teacher":
                startActivity(new Intent(getActivity(), QuizTeacherActivity.class).putExtra(getString(R.string.screen), "Quiz"));
                return;
            case "staff_attendance":
                intent = new Intent(getActivity(), StaffAttendanceActivity.class);
                break;
            case "rfid_attendance":
                intent = new Intent(getActivity(), RFIDAttendanceActivity.class);
                break;
            case "jobs":
                intent = new Intent(getActivity(), AlumniJobActivity.class);
                break;
            case "my_batchmates":
                startActivity(new Intent(getActivity(), MyBatchmatesActivity.class));
                return;
            case "complaint":
            case "teacher_complaint":
            case "admin_complaint":
                intent = new Intent(getActivity(), ComplaintActivity.class);
                break;
            case "event_registration":
                intent = new Intent(getActivity(), EventDataActivity.class);
                break;
            case "elearning":
                intent = new Intent(getActivity(), ELearningSubjectsActivity.class);
                break;
            case "teacher_elearning":
                intent = new Intent(getActivity(), ELearningTeacherClassActivity.class);
                break;
            case "teacher_econtent":
                intent = new Intent(getActivity(), EContentTeacherClassActivity.class);
                break;
            case "econnect":
            case "teacher_econnect":
                intent = new Intent(getActivity(), EConnectActivity.class);
                break;
            case "student_zoom":
                // Opens a fixed meeting page in the browser for every user type.
                Uri zoomPage = Uri.parse("https://school-meetings.example/");
                Intent intentBr = new Intent(Intent.ACTION_VIEW, zoomPage);
                startActivity(intentBr);
                return;
            case "visit_request":
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra(getString(R.string.screen), "Visit Request"));
                return;
            case "oa":
                // Looks up external login details and hands the token to the matching installed
                // app.
                loadUserProfileData();
                return;
            // Unknown app ids open nothing, although the recent-list update above has already run
            // for them.
            default:
                return;
        }
        // Every case that breaks ends here, with the tile's display name as the screen extra.
        startActivity(intent.putExtra(getString(R.string.screen), item.getName()));

    }

    /**
     * Gets one location fix and opens directions from it to the school's coordinates; with GPS off
     * it shows the settings prompt and stops. A provider left from an earlier request is stopped
     * first, so only one feeds this callback, and the flag is reset so the first new fix is
     * handled.
     */
    private void shareCurrentLocation() {
        if (AppUtil.isGpsEnabled(context)) {
            locationFetched = false;
            stopLocationUpdates();
            locationProvider = new FusedLocationProviderNew((Activity) context, new FusedLocationProviderNew.NotifyCallback() {
                @Override
                public void onGettingLocation(Object object) {
                    // The provider delivers a Location as a plain Object, so it is cast here.
                    Location locationNow = (Location) object;
                    // Only the first fix is used; deliveries that arrive before the provider stops
                    // are ignored.
                    if (!locationFetched) {
                        locationFetched = true;
                        final String currentLatitude = String.valueOf(locationNow.getLatitude());
                        final String currentLongitude = String.valueOf(locationNow.getLongitude());
                        float accuracyDistance = locationNow.getAccuracy();
                        // Location.getAccuracy is in meters. A fix less precise than 50 m asks the
                        // user before the coordinates are stored in the fields and directions open.
                        if (accuracyDistance > 50) {
                            // Example: an accuracy of 120 m asks first, while 20 m opens
                            // directions at once. The second button only closes the dialog;
                            // because the provider is stopped below either way, trying again needs
                            // another tap on the tile.
                            AppUtil.showChoiceDialog(context, new Listeners.DialogListener() {
                                @Override
                                public void onPositiveClick(DialogInterface dialog) {
                                    longitude = currentLongitude;
                                    latitude = currentLatitude;
                                    openDirections();
                                }

                                @Override
                                public void onNegativeClick(DialogInterface dialog) {

                                }
                            }, getString(R.string.gps_alert_of_50_meter), true, "Continue", "Try Again.");
                        } else {
                            longitude = currentLongitude;
                            latitude = currentLatitude;
                            openDirections();
                        }
                        // Stopped right after the first fix, so each tap yields at most one
                        // directions request.
                        stopLocationUpdates();
                    }
                }
            });
        } else {
            GPSTracker.showSettingsAlert(context);
        }
    }

    /**
     * Builds a maps url from the stored current position to the school coordinates. Example:
     * latitude 12.9, longitude 77.6 and destination 13.0, 77.5 give a query of
     * saddr=12.9,77.6&daddr=13.0,77.5. A destination missing from the school details is written as
     * the text null.
     */
    private void openDirections() {
        // create uri for intent
        String source = "http://maps.google.com/?saddr=" + latitude + "," + longitude
                + "&daddr=" + destinationLatitude + "," + destinationLongitude;
        Uri sourceUri = Uri.parse(source);
        Intent directionsIntent = new Intent(Intent.ACTION_VIEW, sourceUri);
        startActivity(directionsIntent);
    }

    /**
     * Stops and forgets the provider; with no provider it does nothing, so repeated calls are
     * harmless. It is called before a new request, after the first fix and in onDestroy.
     */
    private void stopLocationUpdates() {
        if (null != locationProvider) {
            locationProvider.stop();
            locationProvider = null;
        }
    }

    /**
     * Fetches the external login for the stored username as a raw string, reads role, token and
     * school code from its JSON, and opens the app for that role. Keys missing from the reply
     * leave the previous values in place. With no network the no-internet message appears; a
     * failed call only closes the progress dialog.
     */
    private void loadUserProfileData() {
        String username = PreferenceService.getInstance().getString("username");
        if (isConnected(context)) {
            showProgressDialog(context, "Getting data");
            Call<String> call = OtherService.getStringApi().getExternalLogin(username);
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    hideProgressDialog();
                }

                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    hideProgressDialog();
                    String resp = response.body();
                    if (resp != null) {
                        try {
                            JSONObject detailsObj = new JSONObject(resp);
                            // Each key is optional. A missing role keeps the previous role, which
                            // starts empty and matches no branch below.
                            if (detailsObj.has("role")) {
                                userRole = detailsObj.getString("role");
                            }
                            if (detailsObj.has("token")) {
                                authToken = detailsObj.getString("token");
                            }
                            if (detailsObj.has("schoolCode")) {
                                organizationCode = detailsObj.getString("schoolCode");
                            }

                            // Roles other than student, parent and teacher open nothing.
                            if (userRole.equalsIgnoreCase("student")) {
                                openStudentApp();
                            } else if (userRole.equalsIgnoreCase("parent")) {
                                openParentApp();
                            } else if (userRole.equalsIgnoreCase("teacher")) {
                                openTeacherApp();
                            }

                        } catch (JSONException e) {
                            // A reply that is not a JSON object is only logged.
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            showErrorMessage(getString(R.string.noInternet));
        }
    }

    /**
     * Launches the student app with the token and organisation code as extras; NEW_TASK with
     * CLEAR_TASK clears any existing task of that app before it starts. If the package is not
     * installed, its store page opens without the credentials.
     */
    private void openStudentApp() {
        Intent sharedIntent = context.getPackageManager().getLaunchIntentForPackage("com.excelSoft.oupi.myBag");
        if (sharedIntent != null) {
            sharedIntent.putExtra("TokenID", authToken);
            sharedIntent.putExtra("OrgCode", organizationCode);
            sharedIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.excelSoft.oupi.myBag");
            sharedIntent = new Intent(Intent.ACTION_VIEW, uri);
        }
        startActivity(sharedIntent);
    }

    /**
     * Works like openStudentApp, for the teacher package.
     */
    private void openTeacherApp() {
        Intent sharedIntent = context.getPackageManager().getLaunchIntentForPackage("com.excel.oupi.myClass");
        if (sharedIntent != null) {
            sharedIntent.putExtra("TokenID", authToken);
            sharedIntent.putExtra("OrgCode", organizationCode);
            sharedIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.excel.oupi.myClass");
            sharedIntent = new Intent(Intent.ACTION_VIEW, uri);
        }
        startActivity(sharedIntent);
    }

    /**
     * Works like openStudentApp, for the parent package.
     */
    private void openParentApp() {
        Intent sharedIntent = context.getPackageManager().getLaunchIntentForPackage("com.excel.oupi.parentapp");
        if (sharedIntent != null) {
            sharedIntent.putExtra("TokenID", authToken);
            sharedIntent.putExtra("OrgCode", organizationCode);
            sharedIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.excel.oupi.parentapp");
            sharedIntent = new Intent(Intent.ACTION_VIEW, uri);
        }
        startActivity(sharedIntent);
    }

    /**
     * Filter Dashboard ItemList
     */
    private void filterDashboardItems() {
        // Which modules stay depends on the server id and the entered school code; removal happens
        // in dashboardItems itself.
        String enteredCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        Iterator<DashboardItem> itr = dashboardItems.iterator();
        while (itr.hasNext()) {
            DashboardItem item = itr.next();
            if (item != null && context != null) {
                // On server 1, each of three modules is removed unless the entered code is on that
                // module's short list; with no entered code, nothing is removed here. Example: the
                // code vchf keeps the imprest module but drops the website-management one.
                if (ServerData.getServerId() == 1) {
                    if ((enteredCode != null && ((item.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_admin_manage_website)) &&
                            !enteredCode.equalsIgnoreCase("15001") && !enteredCode.equalsIgnoreCase("v2") && !enteredCode.equalsIgnoreCase("V2")) ||
                            (item.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_imprest_account)) &&
                                    !enteredCode.equalsIgnoreCase("vchf") && !enteredCode.equalsIgnoreCase("tvis")) ||
                            (item.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_britannica)) &&
                                    !enteredCode.equalsIgnoreCase("wbs") && !enteredCode.equalsIgnoreCase("kmgi"))))) {
                        itr.remove();
                    }
                } else if ((item.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_admin_manage_website)) ||
                        (item.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_imprest_account)) && ServerData.getServerId() != 67 && ServerData.getServerId() != 92) ||
                        (item.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_britannica)) && ServerData.getServerId() != 162) ||
                        (item.getAppId().equalsIgnoreCase(context.getString(R.string.app_id_fee_url)) && !TextUtils.isEmpty(feeUrl)))) {
                    // On any other server, the website-management module is always removed.
                    // Imprest stays only on servers 67 and 92, and the third listed module only on
                    // 162. The fee url module is dropped whenever a FEE_URL preference is set.
                    itr.remove();
                }
            }
        }

        // The three display lists are then trimmed against the filtered configuration. The recent
        // and social steps also redraw their rows, so both adapters must exist by this point.
        pruneMoreItems();
        syncRecentItems();
        pruneSocialItems();
    }

    /**
     * Remove hidden social modules from dashboard.
     */
    private void pruneSocialItems() {
        // Drops a social tile when a configuration entry with the same id is hidden; ids missing
        // from the configuration stay.
        Iterator<DashboardItem> itrSocial = socialItems.iterator();
        while (itrSocial.hasNext()) {
            DashboardItem socialItem = itrSocial.next();
            for (DashboardItem item : dashboardItems) {
                if (socialItem.getAppId().equalsIgnoreCase(item.getAppId())) {
                    if (item.isHidden()) {
                        itrSocial.remove();
                    }
                }
            }
        }
        socialAdapter.refreshItems();
    }

    /**
     * Refresh the module status and hide it where needed.
     */
    private void syncRecentItems() {
        // Drops recent tiles whose configuration entry is hidden and renames the rest to the
        // configured name. These changes are not written to RECENT_ITEM_LIST here; the next tap
        // from the recent or category lists saves them.
        Iterator<DashboardItem> itrRecent = recentItems.iterator();
        while (itrRecent.hasNext()) {
            DashboardItem recentItem = itrRecent.next();
            for (DashboardItem item : dashboardItems) {
                if (recentItem.getAppId().equalsIgnoreCase(item.getAppId())) {
                    if (item.isHidden()) {
                        itrRecent.remove();
                    }
                    if (!(recentItem.getName().equalsIgnoreCase(item.getName()))) {
                        recentItem.setName(item.getName());
                    }
                }
            }
        }
        recentAdapter.refreshItems();
    }

    /**
     * Remove hidden features from the more options list.
     */
    private void pruneMoreItems() {
        // Applies the same hidden-entry rule as the social list, to moreItems; no adapter is
        // redrawn here.
        Iterator<DashboardItem> itrMore = moreItems.iterator();
        while (itrMore.hasNext()) {
            DashboardItem moreItem = itrMore.next();
            for (DashboardItem item : dashboardItems) {
                if (moreItem.getAppId().equalsIgnoreCase(item.getAppId())) {
                    if (item.isHidden()) {
                        itrMore.remove();
                    }
                }
            }
        }
    }

    /**
     * Chooses how to show the vehicle. The order is: the pickup page in the browser when
     * tracking_app_open_new_tab is true, then the school's tracking app or its store page, then a
     * choice between pickup and drop pages, then whichever single page exists, and last a route
     * fetched from the server.
     */
    private void openTrackingUrl() {
        String openNewTab = PreferenceService.getInstance().getString("tracking_app_open_new_tab");
        if (openNewTab != null && openNewTab.equalsIgnoreCase("true")) {
            if (pickUpUrl != null && !pickUpUrl.isEmpty()) {
                Uri source = Uri.parse(pickUpUrl);
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, source);
                startActivity(viewIntent);
                return;
            }
        }
        // A configured package takes priority over the urls; the store link is the base url with
        // the package name appended.
        if (playStorePackage != null && !playStorePackage.isEmpty()) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(playStorePackage);
            if (launchIntent != null) {
                startActivity(launchIntent);//null pointer check in case package name was not found
            } else {
                try {
                    Uri source = Uri.parse(playStoreBaseUrl + playStorePackage);
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, source);
                    startActivity(viewIntent);
                } catch (Exception e) {
                    // Any exception while opening the store link shows a generic message.
                    showMessage("Invalid Url");
                }
            }
        } else if (pickUpUrl != null && dropUrl != null && !dropUrl.isEmpty() && !pickUpUrl.isEmpty()) {
            // With both pages present, the user picks one.
            showUrlSelectionDialog();
        } else if (dropUrl != null && !dropUrl.isEmpty()) {
            openTrackingPage(dropUrl);
        } else if (pickUpUrl != null && !pickUpUrl.isEmpty()) {
            openTrackingPage(pickUpUrl);
        } else {
            showVehicleRoute();
        }
    }

    /**
     * Shows a cancelable dialog with pickup and drop options; each one closes the dialog and opens
     * its page in the tracking screen.
     */
    private void showUrlSelectionDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_select_url);
        TextView tvSelectType, tvPickUpUrl, tvDropUrl;
        tvSelectType = dialog.findViewById(R.id.tvSelectType);
        tvPickUpUrl = dialog.findViewById(R.id.tvPickUpUrl);
        tvDropUrl = dialog.findViewById(R.id.tvDropUrl);
        tvSelectType.setTypeface(AppUtil.getTitleTypeface(context));
        tvPickUpUrl.setTypeface(AppUtil.getOptionTypeface(context));
        tvDropUrl.setTypeface(AppUtil.getOptionTypeface(context));
        tvPickUpUrl.setOnClickListener(new View.OnClickListener() {
            @RequiresApi
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openTrackingPage(pickUpUrl);
            }
        });

        tvDropUrl.setOnClickListener(new View.OnClickListener() {
            @RequiresApi
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openTrackingPage(dropUrl);

            }
        });
        dialog.show();
    }

    /**
     * Fetches route points for a student or parent and opens the tracking screen with them as
     * parcelables; without network it returns silently. Other user types make no request and get
     * the no-data message. A reply without a body closes the dialog and shows nothing.
     */
    private void showVehicleRoute() {
        if (!AppUtil.isNetworkAvailable(context)) {
            return;
        }
        int studentId = PreferenceService.getInstance().getInt("StudentProfileId");
        Map<String, Object> map = new HashMap<>();
        Call<VehicleTracking> trackingCall = null;
        showProgressDialog(context);
        if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
            map.put("studentprofileid", studentId);
            trackingCall = VehicleTrackingService.getApi().getVehicleRoute(map);
        }

        if (trackingCall != null) {
            trackingCall.enqueue(new Callback<VehicleTracking>() {
                @Override
                public void onFailure(Call<VehicleTracking> call, Throwable t) {
                    hideProgressDialog();
                    // A failure whose message is exactly timeout, ignoring case, gets the time-out
                    // text; every other failure, including one with no message, gets the general
                    // error.
                    showMessage(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<VehicleTracking> call, Response<VehicleTracking> response) {
                    hideProgressDialog();
                    if (response != null) {
                        if (response.body() != null) {
                            VehicleTracking vehicleTracking = response.body();
                            // A raw list, so it can be passed as a parcelable array list extra.
                            ArrayList routePoints = new ArrayList<>();

                            if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                                routePoints.addAll(vehicleTracking.getLatLongList());
                            }

                            // An empty route shows the no-data message instead of an empty map.
                            if (routePoints.size() > 0) {
                                Intent intent = new Intent(context, VehicleTrackingActivity.class);
                                intent.putParcelableArrayListExtra("LAT_LONG_DATA", routePoints);
                                intent.putExtra("ACTION_TYPE", "VEHICLE_ROUTE_BY_LAT_LANG");
                                startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.push_left_in, 0);
                            } else {
                                showMessage(getString(R.string.no_data_available));

                            }
                        }
                    }
                }
            });
        } else {
            // No route request was made (a teacher, say): nothing to wait for, and no route.
            hideProgressDialog();
            showMessage(getString(R.string.no_data_available));
        }

    }

    /**
     * Fetches gallery images for the stored alumni profile id and opens them in the image viewer.
     * An empty list shows the not-available message; a failure with no message shows nothing.
     */
    private void loadAlumniGallery() {
        String profileId = PreferenceService.getInstance().getString("ALUMNI_PROFILEID");
        if (AppUtil.isNetworkAvailable(context)) {
            showProgressDialog(context, "Getting Data");
            ImageGalleryService.getApi().getAlumniGallery(profileId).enqueue(new Callback<ImageGalleryGroup.ImageGalleryGroupData>() {
                @Override
                public void onFailure(Call<ImageGalleryGroup.ImageGalleryGroupData> call, Throwable
                        t) {
                    hideProgressDialog();
                    if (t.getMessage() != null) {
                        showMessage(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
                    }
                }

                @Override
                public void onResponse(Call<ImageGalleryGroup.ImageGalleryGroupData> call, final Response<ImageGalleryGroup.ImageGalleryGroupData> response) {
                    hideProgressDialog();
                    if (response != null) {
                        if (response.body() != null) {
                            ImageGalleryGroup.ImageGalleryGroupData data = response.body();
                            galleryImages = data.getImages();
                            // galleryImages keeps the last response, so openImageViewer can
                            // rebuild the slides from it.
                            if (galleryImages.size() > 0) {
                                buildImageSlides();
                                openImageViewer();
                            } else {
                                showMessage(getString(R.string.datanotavail));
                            }
                        }
                    }
                }
            });
        } else {
            showErrorMessage(getString(R.string.noInternet));
        }
    }

    /**
     * Replaces imageSlides with one slide per gallery image, copying the url and title in order.
     */
    private void buildImageSlides() {
        imageSlides = new ArrayList<>();
        for (ImageGalleryGridDomain domain : galleryImages) {
            ImageViewPagerModel model = new ImageViewPagerModel();
            model.setImageUrl(domain.getImageUrl());
            model.setTitle(domain.getTitle());
            imageSlides.add(model);
        }
    }

    /**
     * Rebuilds the slides from galleryImages when none exist, then passes the list as the
     * IMAGE_SLIDES extra.
     */
    private void openImageViewer() {
        if (imageSlides == null || imageSlides.size() == 0) {
            buildImageSlides();
        }
        Intent intent = new Intent(context, ViewImagesActivity.class).putExtra("IMAGE_SLIDES", imageSlides);
        startActivity(intent);
    }

    /**
     * Asks the host navigation activity to reload with REFRESH, and stops the pull-to-refresh
     * spinner at once instead of waiting for the reload.
     */
    private void refreshDashboard() {
        ((BaseNavigationActivity) context).refresh("", "REFRESH");
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * requireNonNull throws immediately if a quick action view is missing from the bound layout,
     * instead of failing on a later tap.
     */
    private void setClickListeners() {
        Objects.requireNonNull(binding.quickActionFirst).setOnClickListener(this);
        Objects.requireNonNull(binding.quickActionThird).setOnClickListener(this);
        Objects.requireNonNull(binding.quickActionSecond).setOnClickListener(this);
        Objects.requireNonNull(binding.quickActionFourth).setOnClickListener(this);

        // Pulling down asks the host activity to reload.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> refreshDashboard());
    }

    /**
     * Builds the recent and social rows. It must run once per fragment and before
     * loadDashboardItems, because filtering later redraws both adapters.
     */
    private void setupAdapters() {

        // Adds to the lists made in onCreate(); running this twice would duplicate the entries.
        moreItems.addAll(AppUtil.getMoreItems(context));
        socialItems.addAll(AppUtil.getSocialItems(context));
        String latestVersionData = null;

        try {
            // The check started with the view; one that has not answered by now is not waited
            // for. It, an interrupt or a failure leaves the result null, which leads to the
            // default recent list.
            latestVersionData = versionCheck.get(0, TimeUnit.MILLISECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }

        String jsonPreferences;
        // The saved recent list is used only when the version check returned an empty string and a
        // saved list exists. A null result, any other text, or no saved list loads the default
        // recent tiles.
        if ("".equalsIgnoreCase(latestVersionData)
                && (jsonPreferences = PreferenceService.getInstance().getString("RECENT_ITEM_LIST")) != null) {
            Type type = new TypeToken<List<DashboardItem>>() {
            }.getType();
            // Decodes the saved JSON back into DashboardItem objects through a generic type token.
            recentItems.addAll(new Gson().fromJson(jsonPreferences, type));
        } else {
            recentItems.addAll(AppUtil.getDefaultRecentItems(context));
        }

        // Both adapters get this fragment as their click listener, so their taps arrive in
        // onItemClick.
        recentAdapter = new DashboardAdapterRecentModule(recentItems, context);
        recentAdapter.setItemClickListener(this);
        // The recent and social rows scroll horizontally.
        binding.rvRecentModules.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rvRecentModules.setAdapter(recentAdapter);
        socialAdapter = new DashboardAdapterSocialModule(socialItems, context);
        socialAdapter.setItemClickListener(this);
        binding.rvSocialModules.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rvSocialModules.setAdapter(socialAdapter);
    }

    /**
     * Fills in the name, admission number and photo from preferences, and sets userType, which
     * later steps such as applyPendingFeeState read; the UserType preference must already be
     * stored when this runs.
     */
    private void bindProfileHeader() {
        String Name, admisnNo, profileImage, displayedAdmission, enteredCode;

        userType = PreferenceService.getInstance().getString("UserType");
        admisnNo = PreferenceService.getInstance().getString("admisnNo");
        enteredCode = PreferenceService.getInstance().getString("EnteredSchoolCode");

        // The admission line is hidden for two school codes and for server 130.
        if (enteredCode != null && (enteredCode.equalsIgnoreCase("sks137") || enteredCode.equalsIgnoreCase("sksws")) || (ServerData.getServerId() == 130)) {
            binding.tvAdmissionNo.setVisibility(View.GONE);
        }
        // A missing admission number shows the label alone.
        displayedAdmission = "Admission No: " + (admisnNo == null ? "" : admisnNo);
        Name = PreferenceService.getInstance().getString("Name");
        profileImage = PreferenceService.getInstance().getString("profile_image");

        binding.tvName.setText(AppUtil.formatText(Name == null ? "" : Name));
        binding.tvName.setTypeface(AppUtil.getNameTypeface(context));
        binding.tvAdmissionNo.setTypeface(AppUtil.getSubtitleTypeface(context));
        binding.tvAdmissionNo.setText(AppUtil.formatText(displayedAdmission));

        // For teacher and transport_incharge users the stored image is JSON, and its servingUrl is
        // used. optString returns an empty string when that key is absent, which leads to the
        // placeholder branch.
        if (userType.equalsIgnoreCase("teacher")
                || userType.equalsIgnoreCase("transport_incharge")) {
            if (profileImage != null) {
                try {
                    if (profileImage.length() > 0) {
                        profileImage = new JSONObject(profileImage).optString("servingUrl");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        int placeHolder;
        // Server 158 uses a different placeholder image.
        if (ServerData.getServerId() == 158) {
            placeHolder = R.drawable.desktop_icon;
        } else {
            placeHolder = R.drawable.blank_user;
        }
        // Glide.with(this) needs the fragment to be attached, so nothing loads once it has been
        // detached.
        if (isAdded()) {
            RequestBuilder<Drawable> load;
            if (profileImage != null &&
                    profileImage.length() > 0) {
                // A bare file key is turned into a full url
                if (!(profileImage.contains("/file?key=") || profileImage.startsWith("http"))) {
                    // Example: abc123 becomes AppUtil.getFullUrl("/file?key=abc123"); a value
                    // starting with http, or already containing /file?key=, is used as is.
                    profileImage = AppUtil.getFullUrl("/file?key=" + profileImage);
                }
                binding.ivProfile.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null));
                load = Glide.with(context)
                        .applyDefaultRequestOptions(options)
                        .load(profileImage);

            } else {
                // With no photo, the placeholder drawable itself is loaded, and the same image
                // serves as placeholder and error image.
                RequestOptions options = new RequestOptions()
                        .centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(placeHolder).error(placeHolder)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
                load = Glide.with(this)
                        .setDefaultRequestOptions(options)
                        .load(ResourcesCompat.getDrawable(getResources(), placeHolder, null));
            }
            load.into(binding.ivProfile);
            // Tapping the photo opens the student profile for some user types.
            binding.ivProfile.setOnClickListener(this::openStudentProfile);
        }
    }

    /**
     * Builds one category's tiles from AppUtil, drops those the configuration hides, and applies
     * the configured names. It also removes ids in hiddenItemSet that have no configuration entry.
     * Example: if dashboardItems has no ict360 entry, ict360 is removed from the returned list;
     * with a visible entry it stays, under the configured name. An unknown mode returns an empty
     * list.
     */
    private List<DashboardItem> getOptionItems(final String optionMode) {
        List<DashboardItem> listItems = new ArrayList<>();
        switch (optionMode) {
            case "ACADEMIC_OPTION":
                listItems.addAll(AppUtil.getAcademicItems(context));
                break;
            case "DIGITAL_LEARNING_OPTION":
                listItems.addAll(AppUtil.getDigitalLearningItems(context));
                break;
            case "COMMUNICATION_OPTION":
                listItems.addAll(AppUtil.getCommunicationItems(context));
                break;
            case "OTHER_OPTION":
                listItems.addAll(AppUtil.getOtherItems(context));
                break;
            case "TRANSACTION_OPTION":
                listItems.addAll(AppUtil.getTransactionItems(context));
                break;
            default:
                break;
        }
        // Items that stay hidden unless the dashboard configuration contains them
        HashSet<String> hiddenItemSet = new HashSet<>();
        hiddenItemSet.add("ict360");

        Iterator<DashboardItem> itrMore = listItems.iterator();
        while (itrMore.hasNext()) {
            DashboardItem moreItem = itrMore.next();
            // An id found in the configuration is removed from the set even when that entry is
            // hidden, because the hidden check below already drops such tiles.
            for (DashboardItem item : dashboardItems) {
                if (moreItem.getAppId().equalsIgnoreCase(item.getAppId())) {
                    hiddenItemSet.remove(moreItem.getAppId());
                    if (item.isHidden()) {
                        itrMore.remove();
                    }
                    if (!(moreItem.getName().equalsIgnoreCase(item.getName()))) {
                        moreItem.setName(item.getName());
                    }
                }
            }
        }

        // Ids still in the set had no configuration entry, so their tiles are removed.
        if (hiddenItemSet.size() > 0) {
            for (String appId : hiddenItemSet) {
                Iterator<DashboardItem> itrItem = listItems.iterator();
                while (itrItem.hasNext()) {
                    DashboardItem moreItem = itrItem.next();
                    if (moreItem.getAppId().equalsIgnoreCase(appId)) {
                        itrItem.remove();
                    }
                }
            }
        }

        return listItems;
    }

    /**
     * Creates the fragment with no arguments; all of its state comes from preferences and the
     * local database.
     */
    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemAction(Object type, Object data) {

    }

    /**
     * Only teachers, students and parents get the profile screen; a tap by any other type does
     * nothing.
     */
    private void openStudentProfile(View view) {
        if (userType.equalsIgnoreCase("teacher") ||
                userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
            startActivity(new Intent(getActivity(), StudentProfileActivity.class).putExtra(getString(R.string.screen), getString(R.string.app_name_my_profile)));
        }
    }

    @Override
    public void onItemClick(Object item, Object listType) {
        // The list type is the string that openDashboardItem checks.
        openDashboardItem((DashboardItem) item, (String) listType);
    }


    /**
     * Loads student details for the given profile id, stores the transport pickup and drop urls,
     * then calls onTrackingRequested again so that openTrackingUrl sees them. A missing body ends
     * silently; failures go to handleFailure.
     */
    private void fetchTrackingUrls(String profileToken) {
        if (isConnected(context)) {
            showProgressDialog(context, "Getting Vehicle Data");
            Call<StudentLogin> loginCall = OtherService.getApi().getStudentDetails(profileToken);
            loginCall.enqueue(new Callback<StudentLogin>() {
                @Override
                public void onFailure(@NonNull Call<StudentLogin> call, @NonNull Throwable t) {
                    hideProgressDialog();
                    handleFailure(t);
                }

                @Override
                public void onResponse(@NonNull Call<StudentLogin> call, @NonNull Response<StudentLogin> response) {
                    hideProgressDialog();
                    StudentLogin login = response.body();
                    if (login != null) {
                        // These replace whatever the local Transport record set, even with null.
                        pickUpUrl = login.getTransport().getPickUpUrl();
                        dropUrl = login.getTransport().getDropUrl();
                        onTrackingRequested();
                    }
                }
            });
        } else {
            showErrorMessage(getString(R.string.noInternet));
        }
    }

    /**
     * Opens the tracking screen in url mode; showVehicleRoute uses the same screen in point-list
     * mode.
     */
    @RequiresApi
    private void openTrackingPage(String urlToUse) {
        Intent intent = new Intent(context, VehicleTrackingActivity.class);
        intent.putExtra("URL_TO_USE", urlToUse);
        intent.putExtra("ACTION_TYPE", "VEHICLE_ROUTE_BY_URL");
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers the user again on each return to the screen, once onDataLoaded has supplied a
        // user id; resumes before that skip it.
        if (!TextUtils.isEmpty(userIdentifier)) {
            AppUtil.registerUser(context, userIdentifier, logTag);
        }
    }


    /**
     * Inflates the layout, copies the school links from the stored domain, starts the version
     * check, and schedules the rest of setup for two seconds later behind a progress dialog. If
     * the stored domain JSON cannot be parsed, control jumps to the catch before the check and the
     * scheduled setup start, and the inflated view is returned without them.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_new, container, false);
            String jsonSelectedDomain = PreferenceService.getInstance().getString("SelectedDomain");
            feeUrl = PreferenceService.getInstance().getString("FEE_URL");
            schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");


            // A null SelectedDomain preference leaves every link field null until a Domain list
            // reaches onDataLoaded.
            if (jsonSelectedDomain != null) {
                selectedDomain = new Gson().fromJson(jsonSelectedDomain, Domain.class);
                if (selectedDomain != null) {
                    SchoolDetail schoolDetail = selectedDomain.getSchoolDetail();
                    facebookUrl = schoolDetail.getFacebookUrl();
                    instagramUrl = schoolDetail.getInstagramUrl();
                    playStorePackage = schoolDetail.getPlayStorePackage();
                    playStoreBaseUrl = schoolDetail.getPlayStoreUrl();
                    twitterUrl = schoolDetail.getTwitterUrl();
                    webUrl = schoolDetail.getWebUrl();
                    youtubeUrl = schoolDetail.getYoutubeUrl();
                    locationUrl = schoolDetail.getLocationUrl();
                    destinationLatitude = schoolDetail.getLatitude();
                    destinationLongitude = schoolDetail.getLongitude();
                    britannicaUrl = schoolDetail.getBritannicaUrl();
                    LogUtils.log("", ":::: Facebook URL: " + facebookUrl);
                    // Stored only when present, so an earlier saved url is not cleared.
                    if (schoolDetail.getOnlinePayTncUrl() != null && !schoolDetail.getOnlinePayTncUrl().isEmpty()) {
                        PreferenceService.getInstance().putString("onlinepayTncUrl", schoolDetail.getOnlinePayTncUrl());
                    }
                }
            }

            // The version check runs during the delay below; setupAdapters reads its answer.
            versionCheck = new VersionChecker().execute();
            showProgressDialog(context, "Loading...");
            // The handler is created on the main thread here, so the runnable also runs on it.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                public void run() {
                    // The fragment may be detached during the delay. In that case setup is
                    // skipped, but the dialog still closes and the host is still notified when
                    // present.
                    if (isAdded()) {
                        // The order matters: the adapters must exist before loading data whose
                        // filtering redraws them, and bindProfileHeader sets userType before
                        // applyPendingFeeState reads it.
                        setupAdapters();
                        bindProfileHeader();
                        AppUtil.initDashboard(context);
                        applyPendingFeeState();
                        setClickListeners();
                        loadDashboardItems();
                    }
                    hideProgressDialog();
                    // The host must be a MainActivity for this cast to succeed.
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).onDashboardReady();
                    }
                }
            };
            handler.postDelayed(runnable, 2000);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Stops any running location request so its callback cannot reach a destroyed fragment.
        stopLocationUpdates();
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved before onCreateView runs, which uses it for the progress dialog.
        this.context = context;
    }

    /**
     * Receives local database results and dispatches on the class of the first element:
     * DashboardItem, Domain, Transport or User. Null or empty lists are ignored.
     */
    @Override
    public void onDataLoaded(List<?> itemsList, Object apiCode) {
        if (itemsList != null && itemsList.size() > 0) {
            if (itemsList.get(0).getClass() == DashboardItem.class) {
                ArrayList<DashboardItem> updatedItems = (ArrayList<DashboardItem>) itemsList;
                // For each incoming item, the first existing entry with the same id is removed
                // when the new item is hidden; otherwise matching entries take the new name.
                for (DashboardItem newItem : updatedItems) {
                    Iterator<DashboardItem> itrItem = dashboardItems.iterator();
                    while (itrItem.hasNext()) {
                        DashboardItem oldItem = itrItem.next();
                        if (oldItem.getAppId().equalsIgnoreCase(newItem.getAppId())) {
                            if (newItem.isHidden()) {
                                itrItem.remove();
                                break;
                            }
                            oldItem.setName(newItem.getName());
                        }
                    }
                }

                // All incoming items are then appended, hidden ones included, so the pruning steps
                // can read their hidden flag.
                dashboardItems.addAll(updatedItems);
                // Filtering redraws the recent and social rows; the four category grids are then
                // rebuilt with new adapters from the merged configuration.
                filterDashboardItems();

                setupAcademicSection();
                setupDigitalLearningSection();
                setupCommunicationSection();
                setupOtherSection();

                binding.tvModulesHeader.setTypeface(AppUtil.getHeaderTypeface(context));

                // A stored IS_PASSWORD_CHANGE flag prompts the user. Accepting opens the password
                // screen and finishes the host activity; declining only closes the dialog.
                boolean isPasswordChange = PreferenceService.getInstance().getBoolean("IS_PASSWORD_CHANGE");
                if (isPasswordChange) {
                    AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            dialog.dismiss();
                            startActivity(new Intent(context, ChangePasswordActivity.class));
                            Objects.requireNonNull(getActivity()).finish();
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    }, "For Security reason you are requested to change your password", false);
                }
            } else if (itemsList.get(0).getClass() == Domain.class) {
                LogUtils.log("", ":::: Domain Item ");
                // Only the first Domain in the list is read; null school details leave the current
                // links in place.
                Domain domain = ((ArrayList<Domain>) itemsList).get(0);
                if (domain != null && domain.getSchoolDetail() != null) {
                    SchoolDetail schoolDetail = domain.getSchoolDetail();
                    facebookUrl = schoolDetail.getFacebookUrl();
                    instagramUrl = schoolDetail.getInstagramUrl();
                    playStorePackage = schoolDetail.getPlayStorePackage();
                    playStoreBaseUrl = schoolDetail.getPlayStoreUrl();
                    twitterUrl = schoolDetail.getTwitterUrl();
                    webUrl = schoolDetail.getWebUrl();
                    youtubeUrl = schoolDetail.getYoutubeUrl();
                    locationUrl = schoolDetail.getLocationUrl();
                    destinationLatitude = schoolDetail.getLatitude();
                    destinationLongitude = schoolDetail.getLongitude();
                    britannicaUrl = schoolDetail.getBritannicaUrl();
                }
            } else if (itemsList.get(0).getClass() == Transport.class) {
                Transport transport = ((ArrayList<Transport>) itemsList).get(0);
                if (transport != null) {
                    // Null urls keep the previous values, which start out empty.
                    if (transport.getPickUpUrl() != null) {
                        pickUpUrl = transport.getPickUpUrl();
                    }
                    if (transport.getDropUrl() != null) {
                        dropUrl = transport.getDropUrl();
                    }
                }
            } else if (itemsList.get(0).getClass() == User.class) {
                // Student and parent records supply the screen name, class, section and user id;
                // teacher records supply the staff screen name, assigned class and user id. Admin
                // records supply only the staff screen name and return before registration, as do
                // all other types.
                if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                    screenName = ((User) itemsList.get(0)).getStudentScreenName();
                    studentClass = String.valueOf(((User) itemsList.get(0)).getClassname());
                    studentSection = String.valueOf(((User) itemsList.get(0)).getSectionname());
                    userIdentifier = String.valueOf(((User) itemsList.get(0)).getUserid());

                } else if (userType.equalsIgnoreCase("admin")) {
                    screenName = ((User) itemsList.get(0)).getStaffScreenName();
                    return;

                } else if (userType.equalsIgnoreCase("teacher")) {
                    screenName = ((User) itemsList.get(0)).getStaffScreenName();
                    assignedClassId = String.valueOf(((User) itemsList.get(0)).getAssignedClassId());
                    userIdentifier = String.valueOf(((User) itemsList.get(0)).getUserid());
                } else {
                    return;
                }
                // Registers the user id with AppUtil under this fragment's log tag.
                if (!TextUtils.isEmpty(userIdentifier)) {
                    AppUtil.registerUser(context, userIdentifier, logTag);
                }
            }

        }
    }

    /**
     * Creates new lists for each fragment. dashboardItems exists only from this point, so
     * onDataLoaded must not run before onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("Inside Dashboard Fragmenrt");
        recentItems = new ArrayList<>();
        moreItems = new ArrayList<>();
        socialItems = new ArrayList<>();
        dashboardItems = new ArrayList<>();
    }


    /**
     * On M and later, runtime permissions apply, so tracking opens only when
     * AppUtil.checkPermissions returns true; older versions go straight on.
     */
    @RequiresApi
    public void onTrackingRequested() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (AppUtil.checkPermissions(context)) {
                openTrackingUrl();
            }
        } else {
            openTrackingUrl();
        }
    }

    /**
     * For students and parents, a pendingFee preference of true hides seven dashboard sections and
     * asks the user to pay online; otherwise the photo is enabled and the first six sections are
     * made visible. Other user types leave the sections untouched.
     */
    public void applyPendingFeeState() {
        if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
            String pendingFee = PreferenceService.getInstance().getString("pendingFee");
            pending_fee_message = PreferenceService.getInstance().getString("pendingFeeMsg");
            if (!TextUtils.isEmpty(pendingFee) && pendingFee.equalsIgnoreCase("true")) {
                binding.restrictedSectionFifth.setVisibility(View.GONE);
                binding.restrictedSectionSixth.setVisibility(View.GONE);
                binding.restrictedSectionFirst.setVisibility(View.GONE);
                binding.restrictedSectionThird.setVisibility(View.GONE);
                binding.restrictedSectionSecond.setVisibility(View.GONE);
                binding.restrictedSectionFourth.setVisibility(View.GONE);
                binding.restrictedSectionSeventh.setVisibility(View.GONE);

                String enteredCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
                if (TextUtils.isEmpty(pending_fee_message)) {
                    // Server 1 with the school code sfsi, or server 185, gets the pending-fees
                    // text as fallback; all others get the other fees text.
                    pending_fee_message = getString((ServerData.getServerId() == 1 && "sfsi".equalsIgnoreCase(enteredCode)) || ServerData.getServerId() == 185 ? R.string.pending_fees_warning_message_st : R.string.kindly_fees_warning_message_st);
                }
                // The dialog is shown only while the fragment is attached, because its positive
                // button starts an activity.
                if (isAdded()) {
                    AppUtil.showConfirmDialog(context, new Listeners.DialogListener() {
                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            pendingIntent = new Intent(context, OnlineFeePaymentActivity.class);
                            startActivity(pendingIntent);
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    }, pending_fee_message, false);
                }

            } else {
                binding.ivProfile.setEnabled(true);
                binding.restrictedSectionFifth.setVisibility(View.VISIBLE);
                binding.restrictedSectionSixth.setVisibility(View.VISIBLE);
                binding.restrictedSectionFirst.setVisibility(View.VISIBLE);
                binding.restrictedSectionThird.setVisibility(View.VISIBLE);
                binding.restrictedSectionSecond.setVisibility(View.VISIBLE);
                binding.restrictedSectionFourth.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Requests the user record, then the dashboard configuration with a key chosen by user type,
     * passing this fragment, whose onDataLoaded handles User and DashboardItem lists. Admins, and
     * users with no Admin_Or_Teacher value who are not transport staff, students or parents, read
     * with DASHBOARD. Students and parents read with an empty key, and transport staff read
     * nothing more. A null UserType stops after the user request.
     */
    public void loadDashboardItems() {
        String item;
        int readItemTask;
        DatabaseOperations.performOperation(this, R.string.getUser, "");

        userType = PreferenceService.getInstance().getString("UserType");
        String adminOrTeacher = PreferenceService.getInstance().getString("Admin_Or_Teacher");

        if (userType != null) {
            if (adminOrTeacher != null && adminOrTeacher.length() > 0) {
                if (!adminOrTeacher.equalsIgnoreCase("admin")) {
                    // A non-admin Admin_Or_Teacher value only filters whatever configuration is
                    // already held and redraws the rows, without reading the database.
                    filterDashboardItems();
                    return;
                }
                readItemTask = R.string.getDashboardItems;
                item = "DASHBOARD";
            } else if (userType.equalsIgnoreCase("transport_incharge") || userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                if (!userType.equalsIgnoreCase("student") && !userType.equalsIgnoreCase("parent")) {
                    return;
                }
                readItemTask = R.string.getDashboardItems;
                item = "";
            } else {
                readItemTask = R.string.getDashboardItems;
                item = "DASHBOARD";
            }
            DatabaseOperations.performOperation(this, readItemTask, item);
        }
    }

    /**
     * Rebuilt on each configuration load from getOptionItems, as a three-column grid. This
     * fragment is the click listener here, while the other sections forward taps to
     * openDashboardItem through anonymous listeners.
     */
    void setupAcademicSection() {
        binding.tvAcademicTitle.setTypeface(AppUtil.getHeaderTypeface(context));
        binding.tvAcademicTitle.setText(getString(R.string.academic));
        DashboardMoreModulesAdapter moreAdapter = new DashboardMoreModulesAdapter(getOptionItems("ACADEMIC_OPTION"), context);
        moreAdapter.setItemClickListener(this);
        GridLayoutManager moreLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.rvAcademic.setNestedScrollingEnabled(false);
        binding.rvAcademic.setLayoutManager(moreLayoutManager);
        binding.rvAcademic.setAdapter(moreAdapter);
    }

    /**
     * Same layout as the academic grid, for the digital learning tiles.
     */
    void setupDigitalLearningSection() {
        binding.tvDigitalLearningTitle.setTypeface(AppUtil.getHeaderTypeface(context));
        binding.tvDigitalLearningTitle.setText(getString(R.string.digital_learning));
        DashboardMoreModulesAdapter moreAdapter = new DashboardMoreModulesAdapter(getOptionItems("DIGITAL_LEARNING_OPTION"), context);
        // Forwards taps with the adapter's list type, exactly as onItemClick does.
        moreAdapter.setItemClickListener(new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object item, Object listType) {
                openDashboardItem((DashboardItem) item, (String) listType);
            }

            @Override
            public void onItemAction(Object type, Object data) {

            }
        });
        GridLayoutManager moreLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.rvDigitalLearning.setNestedScrollingEnabled(false);
        binding.rvDigitalLearning.setLayoutManager(moreLayoutManager);
        binding.rvDigitalLearning.setAdapter(moreAdapter);
    }

    /**
     * Same layout as the academic grid, for the communication tiles.
     */
    void setupCommunicationSection() {
        binding.tvCommunicationTitle.setTypeface(AppUtil.getHeaderTypeface(context));
        binding.tvCommunicationTitle.setText(getString(R.string.communication));
        DashboardMoreModulesAdapter moreAdapter = new DashboardMoreModulesAdapter(getOptionItems("COMMUNICATION_OPTION"), context);
        moreAdapter.setItemClickListener(new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object item, Object listType) {
                openDashboardItem((DashboardItem) item, (String) listType);
            }

            @Override
            public void onItemAction(Object type, Object data) {

            }
        });
        GridLayoutManager moreLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.rvCommunication.setNestedScrollingEnabled(false);
        binding.rvCommunication.setLayoutManager(moreLayoutManager);
        binding.rvCommunication.setAdapter(moreAdapter);
    }

    /**
     * Same layout as the academic grid, for the OTHER_OPTION tiles.
     */
    void setupOtherSection() {
        binding.tvOtherTitle.setTypeface(AppUtil.getHeaderTypeface(context));
        binding.tvOtherTitle.setText(getString(R.string.other));
        DashboardMoreModulesAdapter moreAdapter = new DashboardMoreModulesAdapter(getOptionItems("OTHER_OPTION"), context);
        moreAdapter.setItemClickListener(new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object item, Object listType) {
                openDashboardItem((DashboardItem) item, (String) listType);
            }

            @Override
            public void onItemAction(Object type, Object data) {

            }
        });
        GridLayoutManager moreLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.rvOther.setNestedScrollingEnabled(false);
        binding.rvOther.setLayoutManager(moreLayoutManager);
        binding.rvOther.setAdapter(moreAdapter);
    }
}
