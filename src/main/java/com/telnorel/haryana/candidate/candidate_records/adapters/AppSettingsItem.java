/*
 * Keeps one shared list of settings rows and seeds it with three default rows. The single instance
 * is created when the class loads, and its constructor runs initSettings, so getInstance hands out
 * an already filled list. setSettingMap swaps the list, and a later initSettings call refills it
 * only when the new list is null or empty.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import com.telnorel.haryana.candidate.utils.AppProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppSettingsItem
{
    private static AppSettingsItem ourInstance = new AppSettingsItem();

    /**
     * Package-private, and getSettingMap returns this same object, so a caller that changes the
     * returned list changes the shared state.
     */
    List<SettingsItem> settingMap = new ArrayList<>();


    public static AppSettingsItem getInstance()
    {
        if (ourInstance == null)
        {
            ourInstance = new AppSettingsItem();
        }
        return ourInstance;
    }

    private static final String TAG = AppProvider.class.getSimpleName();

    private AppSettingsItem()
    {
        initSettings();
    }

    public void initSettings()
    {
        if (settingMap==null)
        {
            settingMap = new ArrayList<>();
        }
        // Seeding only an empty list keeps repeated calls from adding the defaults twice.
        if (settingMap.isEmpty())
        {
            //Application Settings
            settingMap.add(new SettingsItem("Language Setting", "Application language changes ", new ArrayList<>((Arrays.asList("English", "Hindi"))), 1, 99));
            settingMap.add(new SettingsItem("Content Update", "Background App update Type ", new ArrayList<>((Arrays.asList("Auto", "Manual"))), 1, 98));
            settingMap.add(new SettingsItem("Subsription Role", "Applications feature subscription  ", new ArrayList<>((Arrays.asList("News", "Events", "Video", "Social Media"))), 2, 98));

        }
    }

    public List<SettingsItem> getSettingMap()
    {
        return settingMap;
    }

    public void setSettingMap(List<SettingsItem> settingMap)
    {
        this.settingMap = settingMap;
    }
}
