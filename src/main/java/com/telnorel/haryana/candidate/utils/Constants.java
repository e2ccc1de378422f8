/*
 * Gathers app-wide constants, most of them read once from system properties when the class is
 * initialised, and derives the three flavour package names from the chosen flavour. Every field
 * except currentUserId is final and set during class initialisation, so a property set after the
 * class is first used has no effect.
 */
package com.telnorel.haryana.candidate.utils;

/**
 * App-wide settings. The server addresses, the debug switch and the build flavour come from system
 * properties, so a build or a test can point the app elsewhere without code changes; each default
 * is the value the app uses when the property is not set.
 */
public class Constants {

    /**
     * Verbose logging and test shortcuts; off unless the property app.debug is "true".
     */
    public static final boolean isDebug = Boolean.getBoolean("app.debug");

    /**
     * Base URL of the management (software) API. Retrofit needs the trailing slash.
     */
    public static final String BASE_URL_SW = System.getProperty("api.sw.url", "https://sw.example/");

    /**
     * Base URL of the candidate API.
     */
    public static final String BASE_URL_CANDIDATE = System.getProperty("api.candidate.url", "https://api.example/");

    /**
     * Folder URL that photo file names of incharges and volunteers are appended to.
     */
    public static final String BASE_URL_SW_INCHARGE_PIC = System.getProperty("api.sw.pic.url", BASE_URL_SW + "uploads/");

    /**
     * Key handed to the YouTube player and thumbnail views.
     */
    public static final String DEVELOPER_KEY = System.getProperty("youtube.developer.key", "");

    /**
     * Build flavour: "candidate" (default), "employee", "farmer" or "dummy".
     */
    private static final String APP_FLAVOUR = System.getProperty("app.flavour", "candidate");

    /**
     * The package name SplashActivity compares each flavour flag with; the flag of the chosen
     * flavour holds it, the others hold "".
     */
    private static final String FLAVOUR_APP_PACKAGE_NAME = "com.nextcm.voterplus";

    /**
     * These must stay below APP_FLAVOUR, which flavourPackageName reads during class
     * initialisation. Example: with app.flavour set to farmer, only FARMER_APP_PACKAGE_NAME gets
     * the package name and the other two are empty.
     */
    public static final String EMPLOYEE_APP_PACKAGE_NAME = flavourPackageName("employee");
    public static final String FARMER_APP_PACKAGE_NAME = flavourPackageName("farmer");
    public static final String DUMMY_APP_PACKAGE_NAME = flavourPackageName("dummy");

    /**
     * When true, CandidateApp starts the connectivity checker and releases its listeners on low
     * memory.
     */
    public static final boolean IS_REMOVE_NW_LISTENER = true;

    /**
     * Message key an adapter uses to pass a filter text back to its fragment.
     */
    public static final String CONSTRAINTS = "constraints";

    /**
     * Preference keys of the last recorded call.
     */
    public static final String RECORDING_CALL_NUMBER = "recording_call_number";
    /**
     * The four keys together describe one recording, so renaming a key leaves values already saved
     * under the old name unread.
     */
    public static final String RECORDING_CALL_TIME = "recording_call_time";
    public static final String RECORDING_DURATION = "recording_duration";
    public static final String RECORDING_FILE_NAME = "recording_file_name";

    /**
     * Login id of the signed-in user; set when a chat screen opens.
     */
    public static int currentUserId;

    /**
     * Matching ignores case, so Farmer and farmer both pick the farmer build; a flavour that
     * matches none, such as the default candidate, leaves all three names empty.
     */
    private static String flavourPackageName(String flavour) {
        return flavour.equalsIgnoreCase(APP_FLAVOUR) ? FLAVOUR_APP_PACKAGE_NAME : "";
    }
}
