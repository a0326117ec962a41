/*
 * Static helpers shared by the screens. The dashboard getters pick one row of each section table
 * by the user's role, read from the UserType setting on every call, and turn its flat id and name
 * pairs into fresh DashboardItem lists that getMoreItems and getDefaultRecentItems then combine.
 * The rest formats text, builds toasts and dialogs, checks network, GPS and location permission,
 * registers the user for notifications through OtherService, and copies the stored user record
 * into the settings. Role lookup, getFullUrl and initDashboard all need PreferenceService to have
 * been initialised first.
 */
package com.belbevo.demo.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.belbevo.demo.database.AppDatabase;
import com.belbevo.demo.domains.tables.DashboardItem;
import com.belbevo.demo.domains.tables.User;
import com.belbevo.demo.services.OtherService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * App-wide helpers: the module catalogue of the dashboard, typefaces, dialogs, text formats,
 * permission and network checks, and the server's addresses.
 */
public class AppUtil {

    /**
     * Request code handed to requestPermissions in checkPermissions; the activity's
     * onRequestPermissionsResult receives the same 101 and can tell this request from others.
     */
    public static final int LOCATION_PERMISSION_REQUEST = 101;

    // The module catalogue: app id and name pairs of each section, one row a role (student and
    // parent, teacher and transport in-charge, admin, alumni). The app ids are the ones
    // DashboardFragment.openDashboardItem opens.
    private static final String[][] ACADEMIC = {
            {"homework", "Homework", "attendance", "Attendance", "timetable", "Time Table", "syllabus", "Syllabus",
                    "results", "Results", "examination_graph", "Examination Graph", "student_performance", "Performance",
                    "remarks", "Remarks", "student_leaves", "Leaves", "downloads", "Downloads",
                    "achievements", "Achievements", "library", "Library"},
            {"teacher_homework", "Homework", "teacherself_attendance", "My Attendance", "tch_mystudent", "My Students",
                    "teacher_remarks", "Remarks", "teacher_syllabus", "Syllabus", "teacher_downloads", "Downloads",
                    "teacherself_leaves", "My Leaves", "teacher_leaves", "Student Leaves",
                    "teacher_studentsdetail", "Student Details", "staff_achievements", "Achievements",
                    "teacher_library", "Library", "teacher_meeting_remark", "Meeting Remarks"},
            {"admin_homeworks", "Homework", "adminself_attendance", "My Attendance", "admin_attendance", "Attendance",
                    "admin_student_att_detail", "Student Attendance", "admin_hostel_attendance", "Hostel",
                    "leave_records", "Leave Records", "admin_studentsdetail", "Student Details",
                    "admin_studentinfo", "Student Info", "admin_staff", "Staff", "admin_admission", "Admission",
                    "staff_attendance", "Staff Attendance", "rfid_attendance", "RFID Attendance",
                    "onlinereport", "Reports", "admin_remarks", "Remarks", "admin_libary", "Library"},
            {"jobs", "Jobs", "my_batchmates", "My Batchmates"}};
    /**
     * Alumni (row 3) get no digital learning modules: the empty row yields an empty list.
     */
    private static final String[][] DIGITAL_LEARNING = {
            {"elearning", "E-Learning", "quiz", "Quiz", "quiz_result", "Quiz Result", "econnect", "E-Connect",
                    "student_zoom", "Live Class", "discussion", "Discussion", "britannica", "Britannica",
                    "ict360", "ICT 360", "PYP", "PYP", "IB", "IB", "oa", "Digital Books"},
            {"teacher_elearning", "E-Learning", "teacher_econtent", "E-Content", "quiz_teacher", "Quiz",
                    "teacher_econnect", "E-Connect", "discussion", "Discussion", "britannica", "Britannica",
                    "ict360", "ICT 360", "PYP", "PYP", "IB", "IB", "oa", "Digital Books"},
            {"britannica", "Britannica", "ict360", "ICT 360", "PYP", "PYP", "IB", "IB"},
            {}};
    /**
     * Any user type that role() does not recognise, or a missing one, falls to row 0 and sees
     * these student communication modules.
     */
    private static final String[][] COMMUNICATION = {
            {"circulars", "Circulars", "communication", "Communication", "school_news", "School News",
                    "event_calender", "Calendar", "complaint", "Complaint", "consent_form", "Consent Form",
                    "student_feedback", "Feedback", "visit_request", "Visit Request"},
            {"teacher_circulars", "Circulars", "teacher_communicate", "Communication", "teacher_news", "School News",
                    "teacher_calendar", "Calendar", "teacher_complaint", "Complaint", "teacher_birthday", "Birthdays",
                    "teacher_staff_birthday", "Staff Birthdays"},
            {"admin_circular", "Circulars", "admin_communication", "Communication", "admin_school_news", "School News",
                    "admin_calendar", "Calendar", "admin_complaint", "Complaint", "admin_birthday", "Birthdays",
                    "admin_staff_birthday", "Staff Birthdays", "admin_schoolmailbox", "School Mails",
                    "admin_visitors", "Visitors", "admin_userlogininfo", "Login Info"},
            {"school_news", "School News", "event_calender", "Calendar"}};
    /**
     * Some app ids, such as location and imprest_account, appear in several rows; each row is read
     * on its own, so editing one row leaves the others unchanged.
     */
    private static final String[][] OTHER = {
            {"transport", "Transport", "bustraking1", "Bus Tracking", "location", "School Location",
                    "image_gallary", "Image Gallery", "meal_menu", "Meal Menu", "my_profile", "My Profile",
                    "event_registration", "Event Registration", "infirmary_visits", "Infirmary Visits",
                    "student_salesItem", "Sales Items", "imprest_account", "Imprest Account"},
            {"teacher_transport", "Transport", "teacher_bustraking", "Bus Tracking", "location", "School Location",
                    "teacher_image_gallary", "Image Gallery", "staff_meal_menu", "Meal Menu", "teachr_profile", "My Profile",
                    "teacher_mytask", "My Tasks", "teacher_assignedtask", "Assigned Tasks", "start_my_day", "Start My Day",
                    "inspection", "Inspection", "teacher_updatestudentlocation", "Student Location",
                    "imprest_account", "Imprest Account"},
            {"lattitude_langtitude", "Vehicle Tracking", "location", "School Location", "attender", "Attender",
                    "admin_image_gallary", "Image Gallery", "admin_meeting_remark", "Meeting Remarks",
                    "admin_mytask", "My Tasks", "admin_assignedtask", "Assigned Tasks", "admin_inspection", "Inspection",
                    "admin_updatestudentlocation", "Student Location", "admin_studentdocumentupdate", "Student Documents",
                    "admin_manage_website", "Manage Website", "imprest_account", "Imprest Account"},
            {"image_gallary", "Image Gallery", "my_profile", "My Profile", "location", "School Location"}};
    /**
     * Teachers and alumni get no transaction modules; their empty rows leave that section empty
     * and add nothing in getMoreItems.
     */
    private static final String[][] TRANSACTION = {
            {"fee", "Fee", "fee_url", "Online Fee"},
            {},
            {"admin_fee", "Fee"},
            {}};
    /**
     * One flat row shared by every role; getSocialItems never consults role().
     */
    private static final String[] SOCIAL = {"facebook", "Facebook", "twitter", "Twitter", "instagram", "Instagram",
            "youtube_url", "YouTube", "web", "Website"};

    /**
     * Each section getter indexes its table with role(), so UserType is read again on every call
     * and a changed user type shows on the next call.
     */
    public static List<DashboardItem> getAcademicItems(Context context) {
        return items(ACADEMIC[role()]);
    }

    public static List<DashboardItem> getDigitalLearningItems(Context context) {
        return items(DIGITAL_LEARNING[role()]);
    }

    public static List<DashboardItem> getCommunicationItems(Context context) {
        return items(COMMUNICATION[role()]);
    }

    public static List<DashboardItem> getOtherItems(Context context) {
        return items(OTHER[role()]);
    }

    public static List<DashboardItem> getTransactionItems(Context context) {
        return items(TRANSACTION[role()]);
    }

    /** Every module the user's role can open, section by section. */
    public static List<DashboardItem> getMoreItems(Context context) {
        // Appends to the academic list itself, which works because items returns a new ArrayList
        // each time. For a student the five sections give 12, 11, 8, 10 and 2 items, 43 in all;
        // for alumni 2, 0, 2, 3 and 0, so 7.
        List<DashboardItem> list = getAcademicItems(context);
        list.addAll(getDigitalLearningItems(context));
        list.addAll(getCommunicationItems(context));
        list.addAll(getOtherItems(context));
        list.addAll(getTransactionItems(context));
        return list;
    }

    public static List<DashboardItem> getSocialItems(Context context) {
        // The same five social entries whatever the role.
        return items(SOCIAL);
    }

    /** The first five modules of the role's academic and communication sections. */
    public static List<DashboardItem> getDefaultRecentItems(Context context) {
        // For a student this gives Homework, Attendance, Time Table, Syllabus and Results; alumni
        // have only four (Jobs, My Batchmates, School News, Calendar), and Math.min keeps the
        // sublist in range.
        List<DashboardItem> list = getAcademicItems(context);
        list.addAll(getCommunicationItems(context));
        // The sublist is only a view of the longer list, so it is copied to give the caller a list
        // of its own.
        return new ArrayList<>(list.subList(0, Math.min(5, list.size())));
    }

    /**
     * Maps the stored UserType to a row index, ignoring case: "Transport_Incharge" gives 1,
     * "ADMIN" gives 2. Calling equalsIgnoreCase on the literals lets a null type through, and it,
     * like any other value, gives 0.
     */
    private static int role() {
        String userType = PreferenceService.getInstance().getString("UserType");
        if ("teacher".equalsIgnoreCase(userType) || "transport_incharge".equalsIgnoreCase(userType)) {
            return 1;
        } else if ("admin".equalsIgnoreCase(userType)) {
            return 2;
        } else if ("alumni".equalsIgnoreCase(userType)) {
            return 3;
        }
        return 0;
    }

    /**
     * Reads the row two entries at a time, id then display name: {"fee", "Fee", "fee_url", "Online
     * Fee"} gives two items. Every row must have an even length so that each i + 1 exists; an
     * empty row gives an empty list.
     */
    private static List<DashboardItem> items(String[] idsAndNames) {
        List<DashboardItem> list = new ArrayList<>();
        for (int i = 0; i < idsAndNames.length; i += 2) {
            list.add(new DashboardItem(idsAndNames[i], idsAndNames[i + 1]));
        }
        return list;
    }

    /**
     * Each typeface getter asks the platform for a system font family and style by name; no font
     * files from the app are involved.
     */
    public static Typeface getRegularTypeface(Context context) {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public static Typeface getTitleTypeface(Context context) {
        return Typeface.create("sans-serif-medium", Typeface.BOLD);
    }

    public static Typeface getOptionTypeface(Context context) {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public static Typeface getNameTypeface(Context context) {
        return Typeface.create("sans-serif", Typeface.BOLD);
    }

    public static Typeface getSubtitleTypeface(Context context) {
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    public static Typeface getHeaderTypeface(Context context) {
        return Typeface.create("sans-serif-medium", Typeface.BOLD);
    }

    /** Trims the text and starts each word with a capital letter: "ravi kumar" gives "Ravi Kumar". */
    public static String formatText(String text) {
        // Uppercases the first character and each character right after whitespace; the others
        // keep their case, so "aNIL kumar" gives "ANIL Kumar", and runs of inner spaces stay. The
        // text must not be null; blank text gives "".
        StringBuilder builder = new StringBuilder();
        boolean wordStart = true;
        for (char c : text.trim().toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : c);
            // The flag is recomputed for every character, so it only ever covers the one character
            // that follows whitespace.
            wordStart = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    /** A media kind as shown in a row: "videos" gives "Videos"; null gives "". */
    public static String formatType(String type) {
        // TextUtils.isEmpty covers both null and "".
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        // Only the first character changes: "VIDEOS" stays "VIDEOS" and "e-books" gives "E-books".
        return Character.toUpperCase(type.charAt(0)) + type.substring(1);
    }

    /** The school server's base url (the "BaseUrl" setting) followed by the path. */
    public static String getFullUrl(String path) {
        // BaseUrl must be set; a null setting fails at endsWith.
        String baseUrl = PreferenceService.getInstance().getString("BaseUrl");
        if (baseUrl.endsWith("/") && path.startsWith("/")) {
            return baseUrl + path.substring(1);
        }
        return baseUrl + path;
    }

    /**
     * Uses the long toast duration.
     */
    public static void showMessage(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * The choice dialog with fixed OK and Cancel labels.
     */
    public static void showConfirmDialog(Context context, Listeners.DialogListener listener, String text, boolean cancelable) {
        showChoiceDialog(context, listener, text, cancelable, "OK", "Cancel");
    }

    public static void showChoiceDialog(Context context, final Listeners.DialogListener listener, String text,
                                        boolean cancelable, String positive, String negative) {
        // The listener is called on a click and the dialog then closes by itself; with cancelable
        // false the back key and touches outside do not close it, so one button must be chosen.
        // The context must be able to host a dialog, such as an activity.
        new AlertDialog.Builder(context)
                .setMessage(text)
                .setCancelable(cancelable)
                .setPositiveButton(positive, (dialog, which) -> listener.onPositiveClick(dialog))
                .setNegativeButton(negative, (dialog, which) -> listener.onNegativeClick(dialog))
                .show();
    }

    /**
     * Online only when a connectivity service exists and its active network reports connected; a
     * network that is still connecting gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Looks at the GPS provider alone, so location through the network provider only still reads
     * as off.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Checks only fine location; a grant of coarse location alone answers false.
     */
    public static boolean checkLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** True when location may be used; otherwise asks the user for it and answers false. */
    public static boolean checkPermissions(Context context) {
        if (checkLocationPermission(context)) {
            return true;
        }
        // The cast needs an activity. The request shows the system prompt and returns at once; the
        // answer comes later to the activity's onRequestPermissionsResult with
        // LOCATION_PERMISSION_REQUEST, and this call has already answered false even if the user
        // then grants it.
        ActivityCompat.requestPermissions((Activity) context, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        return false;
    }

    /** Registers the user for the school's notifications with the school server. */
    public static void registerUser(Context context, final String userId, final String tag) {
        // Runs in the background, and its callbacks run on the main thread through the executor
        // set in OtherService.create; the result is only logged, so nothing waits on it.
        OtherService.getApi().registerUser(userId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Every HTTP reply lands here, error statuses such as 404 or 500 included; only
                // the status code is logged.
                LogUtils.log(tag, "registration of user " + userId + ": " + response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when no reply arrives or it cannot be read, for example without a
                // network.
                LogUtils.log(tag, "registration of user " + userId + " failed: " + t.getMessage());
            }
        });
    }

    /**
     * Copies what the dashboard reads later from the stored user record into the settings: the
     * pending fee block and its message, the password change flag and the profile ids.
     */
    public static void initDashboard(Context context) {
        // Reads the database on the calling thread; with no stored user the settings stay as they
        // were.
        List<User> users = AppDatabase.getInstance().userDao().getAll();
        if (users.isEmpty()) {
            return;
        }
        // When several users are stored, only the first row returned is used.
        User user = users.get(0);
        PreferenceService preferences = PreferenceService.getInstance();
        // Each value overwrites the setting of the same key; a null string removes the key, so it
        // reads back as null.
        preferences.putString("pendingFee", user.getPendingfeeLoginBlock());
        preferences.putString("pendingFeeMsg", user.getPendingfeeLoginBlockMsg());
        preferences.putBoolean("IS_PASSWORD_CHANGE", user.isPwdChange());
        // The ids are stored as int entries, so they must be read with getInt; getString on them
        // would throw a ClassCastException.
        preferences.putInt("StudentProfileId", user.getStudentprofileid());
        preferences.putInt("EmployeeId", user.getEmployeeid());
        preferences.putString("ALUMNI_PROFILEID", user.getAlumniProfileid());
    }
}
