/*
 * Checks the candidate's worker map by logging in, tapping the reporting tile and opening the maps
 * activity that tap starts. No marker can be drawn, so the tests read private fields by
 * reflection. Marker requests are paged: the canned answer reports last_page 2, so each fetch asks
 * for page 1 and then page 2, while the person and village filters start a new fetch from page 1.
 * Requests are inspected in the order they arrived, so request indexes count every earlier fetch
 * in the same test.
 */
package com.telnorel.haryana.candidate.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.VoterBasicInfoItem;
import com.telnorel.haryana.candidate.launcher.AppHost;
import com.telnorel.haryana.candidate.ui_pack.AgentActivity;
import com.telnorel.haryana.candidate.ui_pack.MapsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;
import telnorel.inc.mofar.R;

/**
 * The candidate's map of workers and influencers. Without Google Play services the map itself
 * is never ready (onMapReady is not called), so no marker is drawn; the tests show what reaches the
 * marker code: every page the API returns, handed to updateAllMarkerOnMap.
 */
public class PublicMapJobsTest extends PublicTestCase {

    /**
     * Two-page worker answer; the second worker has no latitude or longitude, so items without
     * coordinates must still pass through to the marker list.
     */
    private static final String WORKERS = "{\"last_page\":2,\"data\":[{\"id\":1,\"name\":\"Suresh\",\"village\":\"Rampur\","
            + "\"latitude\":\"29.05\",\"longitude\":\"76.08\"},{\"id\":2,\"name\":\"Bimla\",\"village\":\"Rampur\"}]}";

    private MapsActivity openMap() {
        api.answer("POST /emsapi/get/worker/marker", WORKERS);
        api.answer("/api/village/by/assembly", "{\"data\":[{\"id\":4101,\"village\":\"Rampur\"}]}");
        AgentActivity agent = loginAs(example("examples/login-candidate.json"));
        click(agent, R.id.candidate_reporting);
        // The reporting tap only starts the activity; AppHost.startNext launches it, and settle
        // lets its first page requests finish before the test reads them.
        MapsActivity maps = (MapsActivity) AppHost.startNext(agent);
        settle();
        return maps;
    }

    private static Object field(MapsActivity maps, String name) throws Exception {
        Field field = MapsActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(maps);
    }

    private List<String> pages(String path) {
        // Yields the page query parameter of each request to the path, in the order the server
        // received them; a request without that parameter gives null.
        return api.requests(path).stream().map(RecordedRequest::getRequestUrl).map(u -> u.queryParameter("page")).toList();
    }

    @Test
    public void candidateOpensTheMapAndEveryPageOfMarkersReachesTheMarkerCode() throws Exception {
        MapsActivity maps = openMap();
        assertEquals(List.of("1", "2"), pages("/emsapi/get/worker/marker"));
        assertEquals("Bearer standin-token-candidate", api.requests("/emsapi/get/worker/marker").get(0).getHeader("Authorization"));
        assertEquals("assembly_id=41", api.requests("/api/village/by/assembly").get(0).getRequestUrl().query());
        @SuppressWarnings("unchecked")
        List<VoterBasicInfoItem> markers = (List<VoterBasicInfoItem>) field(maps, "resultList");
        assertEquals(List.of("Suresh", "Bimla"), markers.stream().map(VoterBasicInfoItem::getName).toList());
        assertEquals("29.05", markers.get(0).getLatitude());
        // The map field stays null because the map never becomes ready, while the map view shows
        // the notice text in its place.
        assertNull(field(maps, "mMap"));
        assertTrue(AppHost.visibleTexts(maps.findViewById(R.id.map)).stream()
                .anyMatch(t -> t.contains("won't run without Google Play services")));
    }

    @Test
    public void personAndVillageFiltersFetchTheirMarkersFromTheFirstPage() {
        api.answer("/emsapi/get/political/influencers", "{\"last_page\":1,\"data\":[]}");
        MapsActivity maps = openMap();
        shadowOf(maps).clickMenuItem(R.id.menu_person_filter);
        settle();
        assertEquals(List.of("1"), pages("/emsapi/get/political/influencers"));

        shadowOf(maps).clickMenuItem(R.id.menu_village_filter);
        settle();
        RecyclerView villages = ShadowDialog.getLatestDialog().findViewById(R.id.card_recycler_view);
        assertTrue(AppHost.visibleTexts(villages).contains("Rampur"));
        villages.getChildAt(0).performClick();
        settle();
        // Indexes 2 and 3 are the village fetch, because indexes 0 and 1 were the two pages loaded
        // when the map opened; its body carries the village id 4101 from the village list answer.
        List<RecordedRequest> byVillage = api.requests("/emsapi/get/worker/marker").subList(2, 4);
        assertEquals("villageId=4101", byVillage.get(0).getBody().readUtf8());
        assertEquals(List.of("1", "2"), pages("/emsapi/get/worker/marker").subList(2, 4));
    }
}
