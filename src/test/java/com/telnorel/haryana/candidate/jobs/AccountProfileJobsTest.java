package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentProfileUpdateFragment;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;
import com.telnorel.haryana.candidate.ui_pack.HomeActivity;

import org.junit.Test;
import org.robolectric.fakes.BaseCursor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import telnorel.inc.mofar.R;

/** Changing the password, the own profile, and updating it with and without a photo. */
public class AccountProfileJobsTest extends ManageTestCase {

    @Test
    public void ownProfileShowsTheServersProfile() {
        AgentActivity agent = loginWith("candidate");
        openDrawerItem(agent, "My profile");
        assertEquals("Kavita Sample|Rampur School (10)|Block 1 Rampur|Zone 2 North", text(agent, R.id.name) + "|"
                + text(agent, R.id.booth_location) + "|" + text(agent, R.id.block_name) + "|" + text(agent, R.id.zone_name));
    }

    @Test
    public void volunteerProfileShowsItsBoothIncharge() {
        AgentActivity agent = loginWith("volunteer");
        openDrawerItem(agent, "My profile");
        assertEquals("Kavita Sample|Booth Incharge Example", text(agent, R.id.name) + "|" + text(agent, R.id.booth_incharge_name));
    }

    @Test
    public void passwordIsChanged() {
        api.answer("/emsapi/change/password", "{\"data\":\"Password changed\"}");
        Dialog dialog = changePassword();
        assertEquals("current_password=old123&new_password=new1234&new_password_confirmation=new1234",
                api.requests("/emsapi/change/password").get(0).getBody().readUtf8());
        assertEquals("Password changed", lastToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeDrawersPasswordFormSendsTheCurrentPasswordFirst() {
        api.answer("/emsapi/change/password", "{\"data\":\"Password changed\"}");
        HomeActivity home = launch(HomeActivity.class);
        openDrawerItem(home, "Update Password");
        type(home, R.id.old_password, "old123");
        type(home, R.id.password, "new1234");
        type(home, R.id.cnfpassword, "new1234");
        click(home, R.id.updatePassword);
        assertEquals("current_password=old123&new_password=new1234&new_password_confirmation=new1234",
                api.requests("/emsapi/change/password").get(0).getBody().readUtf8());
    }

    @Test
    public void homeDrawersPasswordFormCancelGoesBack() {
        HomeActivity home = launch(HomeActivity.class);
        Class<?> before = screen(home).getClass();
        openDrawerItem(home, "Update Password");
        click(home, R.id.cancelUpdate);
        assertEquals(before, screen(home).getClass());
        assertFalse(home.isFinishing());
    }

    @Test
    public void refusedPasswordChangeShowsTheServersText() {
        api.answer("/emsapi/change/password", 422, "{\"error\":\"invalid\",\"error_msg\":\"Current password is wrong\"}");
        changePassword();
        assertEquals("Current password is wrong", lastToast());
    }

    @Test
    public void profileIsUpdatedWithoutAPhoto() {
        api.answer("/emsapi/update/profile", "{\"msg\":\"Profile updated\"}");
        AgentActivity agent = openProfileUpdate();
        type(agent, R.id.edit_address, "New Street 5, Rampur");
        click(agent, R.id.postChanges);
        String sent = api.requests("/emsapi/update/profile").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("Kavita Sample") && sent.contains("New Street 5, Rampur"));
        assertFalse(sent, sent.contains("name=\"photo\""));
        assertEquals("Profile updated", lastToast());
    }

    @Test
    public void profileUpdateAnsweredWithoutABodyKeepsTheForm() {
        api.answer("/emsapi/update/profile", "");
        AgentActivity agent = openProfileUpdate();
        click(agent, R.id.postChanges);
        assertEquals(1, api.requests("/emsapi/update/profile").size());
        assertEquals("Kavita Sample", text(agent, R.id.edit_name));
    }

    @Test
    public void profileIsUpdatedWithAGalleryPhoto() throws IOException {
        api.answer("/emsapi/update/profile", "{\"msg\":\"Profile updated\"}");
        AgentActivity agent = openProfileUpdate();
        type(agent, R.id.edit_address, "New Street 5, Rampur");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "example.gallery";
        gallery.activityInfo.name = "example.gallery.Pick";
        shadowOf(agent.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        click(agent, R.id.profilePhoto);
        ((AlertDialog) topDialog()).getListView().performItemClick(null, 1, 1);
        settle();
        Intent pick = shadowOf(agent).getNextStartedActivityForResult().intent;
        AppHost.leaveAndReturn(agent);
        // The gallery answers with a picture its provider knows by its file path.
        File picture = new File(agent.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri uri = Uri.parse("content://example.gallery/images/5");
        shadowOf(agent.getContentResolver()).registerInputStream(uri, new FileInputStream(picture));
        shadowOf(agent.getContentResolver()).setCursor(new BaseCursor() {
            @Override public int getColumnCount() { return 1; }
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndexOrThrow(String column) { return 0; }
            @Override public String getString(int column) { return picture.getAbsolutePath(); }
            @Override public void close() { }
        });
        shadowOf(agent).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
        click(agent, R.id.postChanges);
        String sent = api.requests("/emsapi/update/profile").get(0).getBody().readUtf8();
        assertTrue("photo part", sent.contains("name=\"photo\"; filename=\"picked.jpg\""));
        assertTrue("typed address", sent.contains("New Street 5, Rampur"));
        assertEquals("Profile updated", lastToast());
    }

    private Dialog changePassword() {
        AgentActivity agent = loginWith("candidate");
        openDrawerItem(agent, "My profile");
        click(agent, R.id.change_password);
        Dialog dialog = topDialog();
        type(dialog, R.id.old_password, "old123");
        type(dialog, R.id.password, "new1234");
        type(dialog, R.id.cnfpassword, "new1234");
        click(dialog, R.id.updatePassword);
        return dialog;
    }

    private AgentActivity openProfileUpdate() {
        AgentActivity agent = loginWith("candidate");
        openDrawerItem(agent, "My profile");
        click(agent, R.id.modify_details);
        assertTrue(screen(agent) instanceof AgentProfileUpdateFragment);
        assertEquals("Kavita Sample", text(agent, R.id.edit_name));
        return agent;
    }
}
